/*
 * Timeout bound to one socket. When it expires it closes the socket, logging close failures
 * instead of throwing them, and it builds the SocketTimeoutException handed to callers.
 */
package okio;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final  class SocketAsyncTimeout extends AsyncTimeout {
   public final Socket socket;

   public SocketAsyncTimeout(Socket socket) {
      this.socket = socket;
   }

   @Override
   public final IOException newTimeoutException(IOException cause) {
      SocketTimeoutException ioe = new SocketTimeoutException("timeout");
      // The cause is attached only when one is given; initCause works here because the exception
      // was just created.
      if (cause != null) {
         ioe.initCause(cause);
      }

      return ioe;
   }

   @Override
   public final void timedOut() {
      // Closing the socket makes any I/O blocked on it fail. Any Exception from close is only
      // logged at WARNING; an AssertionError is logged only when isAndroidGetsocknameError matches
      // it, and is rethrown otherwise.
      try {
         this.socket.close();
      } catch (Exception e) {
         Okio.logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
      } catch (AssertionError e) {
         if (Util.isAndroidGetsocknameError(e)) {
            Okio.logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
         } else {
            throw e;
         }
      }

   }
}

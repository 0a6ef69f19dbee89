package w3;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final  class w_2 extends a_2 {
   public final Socket k;

   public w_2(Socket socket) {
      this.k = socket;
   }

   @Override
   public final IOException j(IOException cause) {
      SocketTimeoutException ioe = new SocketTimeoutException("timeout");
      if (cause != null) {
         ioe.initCause(cause);
      }

      return ioe;
   }

   @Override
   public final void k() {
      try {
         this.k.close();
      } catch (Exception e) {
         Logger logger = n_2.a;
         Level level = Level.WARNING;
         StringBuilder message = (new StringBuilder()).append("Failed to close timed out socket ");
         Socket socket = this.k;
         logger.log(level, message.append(socket).toString(), e);
      } catch (AssertionError e) {
         if (a4.c.v(e)) {
            Logger logger = n_2.a;
            Level level = Level.WARNING;
            StringBuilder message = (new StringBuilder()).append("Failed to close timed out socket ");
            Socket socket = this.k;
            logger.log(level, message.append(socket).toString(), e);
         } else {
            throw e;
         }
      }

   }
}

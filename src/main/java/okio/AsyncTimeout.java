/*
 * Subclasses override timedOut to react; newTimeoutException returns, rather than throws, an
 * InterruptedIOException with the message "timeout".
 */
package okio;

import java.io.IOException;
import java.io.InterruptedIOException;

/** Timeout that acts when it runs out: timedOut() reacts, newTimeoutException(cause) makes the exception to throw. */
public class AsyncTimeout extends Timeout {
    public IOException newTimeoutException(IOException cause) {
        InterruptedIOException e = new InterruptedIOException("timeout");
        // A null cause leaves the exception without a cause.
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }

    public void timedOut() {
    }
}

package w3;

import java.io.IOException;
import java.io.InterruptedIOException;

/** Timeout that acts when it runs out: k() reacts, j(cause) makes the exception to throw. */
public class a_2 extends y_2 {
    public IOException j(IOException cause) {
        InterruptedIOException e = new InterruptedIOException("timeout");
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }

    public void k() {
    }
}

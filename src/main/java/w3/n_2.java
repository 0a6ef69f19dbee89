package w3;

import java.util.logging.Logger;

/** Holds the logger of w3. */
public final class n_2 {
    public static final Logger a = Logger.getLogger("w3");
}

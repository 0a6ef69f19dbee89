package okio;

import java.util.logging.Logger;

/** Holds the logger of okio. */
public final class Okio {
    public static final Logger logger = Logger.getLogger("okio.Okio");
}

package p2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Inline parser factory: the escapable-character pattern and the builder of processors.
 */
public class i_2 {
    public static final Pattern k = Pattern.compile("^[!\"#$%&'()*+,./:;<=>?@\\[\\\\\\]^_`{|}~-]");

    /** Builder: inline processors, delimiter processors, references on. */
    public static class c {
        public final List<h_2> a = new ArrayList<>();
        public final List<z3.b_2> b = new ArrayList<>();
        public boolean c;
    }
}

package androidx.activity;

// Debug strings: value@hexIdentity.
public final class k_2 {
    public static String E(Object value) {
        return value + "@" + Integer.toHexString(System.identityHashCode(value));
    }
}

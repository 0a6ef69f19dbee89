/*
 * Gives the value's text plus its identity hash in hex; null gives "null@0".
 */
package app.scheduling;

// Debug strings: value@hexIdentity.
public final class DebugStrings {
    public static String toDebugString(Object value) {
        return value + "@" + Integer.toHexString(System.identityHashCode(value));
    }
}

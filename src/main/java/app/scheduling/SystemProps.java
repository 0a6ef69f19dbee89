/*
 * Reads the processor count once, when the class is first initialized.
 */
package app.scheduling;

// System settings for the dispatchers.
public final class SystemProps {
    public static final int defaultValue = Runtime.getRuntime().availableProcessors();
}

/*
 * One shared instance serves as the fallback delay support.
 */
package coroutines;

// The delay support used when a dispatcher has none.
public final class DefaultDelay implements DelaySupport {
    public static final DefaultDelay instance = new DefaultDelay();
}

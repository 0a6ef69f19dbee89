package coroutines;

// A dispatcher that can run blocks after a delay.
public interface DelaySupport {
}

package coroutines;

// A dispatcher onto the main thread.
public abstract class MainDispatcher extends Dispatcher {
}

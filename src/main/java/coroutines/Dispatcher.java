/*
 * Subclasses choose where blocks run; isDispatchNeeded returns true unless overridden, so every
 * block is dispatched by default.
 */
package coroutines;

import coroutinecontext.ExecContext;

// Runs blocks on some threads of its choice.
public abstract class Dispatcher implements ExecContext {
    public abstract void dispatch(ExecContext context, Runnable block);

    public boolean isDispatchNeeded() {
        return true;
    }
}

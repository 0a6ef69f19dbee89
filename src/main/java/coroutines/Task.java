/*
 * A task hands back, through getDelegate, the computation it resumes.
 */
package coroutines;

import coroutinecontext.Continuable;

// A task dispatched to run its delegate.
public abstract class Task<T> {
    public abstract Continuable<T> getDelegate();
}

/*
 * Gives the ExecContext that the computation resumes in.
 */
package coroutinecontext;

// A suspended computation that can be resumed in its context.
public interface Continuable<T> {
    ExecContext getContext();
}

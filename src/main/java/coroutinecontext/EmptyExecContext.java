/*
 * One shared instance stands for the context without elements.
 */
package coroutinecontext;

// The context that holds nothing.
public final class EmptyExecContext implements ExecContext {
    public static final EmptyExecContext instance = new EmptyExecContext();
}

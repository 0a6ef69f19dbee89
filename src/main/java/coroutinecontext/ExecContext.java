package coroutinecontext;

// A context that tasks run in.
public interface ExecContext {
}

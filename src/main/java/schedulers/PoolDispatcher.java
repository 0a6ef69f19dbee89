/*
 * Dispatcher that hands every block to a fixed-size thread pool and ignores the context, so at
 * most threads blocks run at once.
 */
package schedulers;

import coroutinecontext.ExecContext;
import coroutines.Dispatcher;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// Runs blocks on a pool of threads.
public class PoolDispatcher extends Dispatcher {
    public final Executor pool;

    public PoolDispatcher(int threads) {
        pool = Executors.newFixedThreadPool(threads);
    }

    public void dispatch(ExecContext context, Runnable block) {
        pool.execute(block);
    }
}

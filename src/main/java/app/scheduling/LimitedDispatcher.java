/*
 * Limits how many copies of itself run on the underlying dispatcher at the same time. Each
 * dispatch appends the task to a shared queue and starts a new worker only while fewer than
 * maxWorkers are running. Each worker drains the queue and stops once it finds the queue empty.
 * The worker count is changed only while holding lock.
 */
package app.scheduling;

import coroutinecontext.EmptyExecContext;
import coroutinecontext.ExecContext;
import coroutines.DefaultDelay;
import coroutines.DelaySupport;
import coroutines.Dispatcher;
import exceptions.ExceptionHandling;
import schedulers.PoolDispatcher;

// 限制并发数的调度器：最多 maxWorkers 个工作者在底层调度器上从队列取任务执行
@SuppressWarnings("NonAtomicOperationOnVolatileField")
public final class LimitedDispatcher extends Dispatcher implements Runnable, DelaySupport {
	private volatile int runningWorkers;
	public final Dispatcher dispatcher;
	public final int maxWorkers;
	public final DelaySupport fallbackDispatcher;
	public final TaskQueue<Runnable> queue;
	public final Object lock;
	public LimitedDispatcher(PoolDispatcher dispatcher, int parallelism) {
		this.dispatcher = dispatcher;
		this.maxWorkers = parallelism;
		final DelaySupport delay;
		if (dispatcher instanceof DelaySupport) {
			delay = (DelaySupport) dispatcher;
		} else {
			delay = null;
		}
		// The wrapped dispatcher serves as the delay source when it implements DelaySupport;
		// otherwise the default delay is used.
		this.fallbackDispatcher = delay == null ? DefaultDelay.instance : delay;
		this.queue = new TaskQueue<Runnable>();
		this.lock = new Object();
	}
	@Override
	public final void dispatch(ExecContext context, final Runnable block) {
		queue.addLast(block);
		// This unlocked check is a fast path: with all worker slots taken, a running worker will
		// pick up the task already queued.
		if (runningWorkers >= maxWorkers) {
			return;
		}
		boolean started = true;
        synchronized (lock) {
			// The count is checked again under the lock because another thread may have taken the
			// last slot after the first check.
			if (runningWorkers >= maxWorkers) {
				started = false;
			} else {
				runningWorkers++;
			}
		}
		if (started) {
			dispatcher.dispatch(this, this);
		}
	}
	public final void run() {
		while (true) {
			int executed = 0;
			while (true) {
				Runnable task = queue.removeFirstOrNull();
				if (task == null) {
					break;
				}
				try {
					task.run();
				} catch (Throwable e) {
					ExceptionHandling.handle(EmptyExecContext.instance, e);
				}
				// 连续执行 16 个任务后让出线程，重新分派自身
				if (++executed >= 16 && dispatcher.isDispatchNeeded()) {
					dispatcher.dispatch(this, this);
					return;
				}
			}
			// The decrement and the emptiness check share the lock that dispatch uses. A task
			// added while the count was still at the maximum is therefore seen here, and this
			// worker takes its slot back and keeps draining.
			synchronized (lock) {
				runningWorkers--;
				if (queue.size() == 0) {
					return;
				}
				runningWorkers++;
			}
		}
	}
}

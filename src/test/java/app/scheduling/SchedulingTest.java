/*
 * Tests the task queues and LimitedDispatcher. It checks FIFO order, checks that a closed
 * lock-free queue refuses elements, and checks that a dispatcher limited to two blocks on a
 * four-thread pool never exceeds two and still passes a thrown exception to the uncaught handler.
 */
package app.scheduling;

import static org.junit.Assert.*;

import java.util.concurrent.*;
import java.util.concurrent.atomic.*;
import java.util.concurrent.locks.LockSupport;
import org.junit.Test;
import schedulers.PoolDispatcher;

public class SchedulingTest {
    @Test
    public void queue() {
        TaskQueue<Integer> q = new TaskQueue<>();
        for (int i = 0; i < 100; i++) q.addLast(i);
        assertEquals(100, q.size());
        for (int i = 0; i < 100; i++) assertEquals(i, (int) q.removeFirstOrNull());
        // An empty queue gives null, not an exception.
        assertNull(q.removeFirstOrNull());
        LockFreeTaskQueue<Integer> core = new LockFreeTaskQueue<>(8, false);
        core.addLast(1);
        core.close();
        // After close, the add reports 2 and the size stays 1, so the element was refused.
        assertEquals(2, core.addLast(2));
        assertEquals(1, core.size());
    }

    @Test
    public void limitedDispatcher() throws Exception {
        CountDownLatch done = new CountDownLatch(50);
        Throwable[] caught = {null};
        AtomicInteger running = new AtomicInteger(), max = new AtomicInteger();
        RuntimeException boom = new RuntimeException();
        // The handler also counts down. The latch of 50 therefore reaches zero only after all 49
        // normal blocks finish and the failing block's exception has arrived.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            caught[0] = e;
            done.countDown();
        });
        LimitedDispatcher d = new LimitedDispatcher(new PoolDispatcher(4), 2);
        d.dispatch(null, () -> {
            throw boom;
        });
        for (int i = 1; i < 50; i++) d.dispatch(null, () -> {
            max.accumulateAndGet(running.incrementAndGet(), Math::max);
            // Each block parks about one millisecond, so blocks overlap and the limit is actually
            // exercised.
            LockSupport.parkNanos(1000000);
            running.decrementAndGet();
            done.countDown();
        });
        assertTrue(done.await(9, TimeUnit.SECONDS));
        Thread.setDefaultUncaughtExceptionHandler(null);
        // Four pool threads are available, yet no more than two blocks may have run together.
        assertTrue(max.get() <= 2);
        assertSame(boom, caught[0]);
    }
}

/*
 * Wraps LockFreeTaskQueue behind an AtomicReference, starting with one of capacity 8. When the
 * current queue answers addLast with 1, or removeFirst with REMOVED_FROZEN, the queue from
 * allocateNext is installed by compare-and-set and the call retries. A lost race only rereads cur.
 * addLast gives true for 0 and false for any result other than 0 or 1.
 */
package app.scheduling;

import java.util.concurrent.atomic.AtomicReference;

// A growable queue over LockFreeTaskQueue.
@SuppressWarnings("unchecked")
public final class TaskQueue<E> {
    private final AtomicReference<LockFreeTaskQueue<E>> cur = new AtomicReference<>(new LockFreeTaskQueue<>(8, false));

    public final boolean addLast(E element) {
        while (true) {
            LockFreeTaskQueue<E> q = cur.get();
            int r = q.addLast(element);
            if (r != 1) {
                return r == 0;
            }
            cur.compareAndSet(q, q.allocateNext());
        }
    }

    public final E removeFirstOrNull() {
        while (true) {
            LockFreeTaskQueue<E> q = cur.get();
            Object e = q.removeFirst();
            if (e != LockFreeTaskQueue.REMOVED_FROZEN) {
                return (E) e;
            }
            cur.compareAndSet(q, q.allocateNext());
        }
    }

    public final int size() {
        return cur.get().size();
    }
}

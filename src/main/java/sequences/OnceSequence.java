/*
 * Sequence that yields its wrapped sequence's iterator at most once, even across threads.
 */
package sequences;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

// A sequence that can be iterated only once.
public final class OnceSequence<T> implements ValueSequence<T> {
    private final AtomicReference<ValueSequence<T>> sequence;

    public OnceSequence(ValueSequence<T> sequence) {
        this.sequence = new AtomicReference<>(sequence);
    }

    public Iterator<T> iterator() {
        // The atomic swap to null lets exactly one caller win; every later call throws, even if
        // the first iterator was never consumed.
        ValueSequence<T> s = sequence.getAndSet(null);
        if (s == null) {
            throw new IllegalStateException("already iterated");
        }
        return s.iterator();
    }
}

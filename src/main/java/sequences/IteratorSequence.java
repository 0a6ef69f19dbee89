/*
 * Wraps one iterator. Every iterator() call returns that same object, so a second pass resumes
 * where the first stopped.
 */
package sequences;

import java.util.Iterator;

// A sequence over an iterator.
public final class IteratorSequence<T> implements ValueSequence<T> {
    private final Iterator<T> iterator;

    public IteratorSequence(Iterator<T> iterator) {
        this.iterator = iterator;
    }

    public Iterator<T> iterator() {
        return iterator;
    }
}

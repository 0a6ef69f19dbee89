package sequences;

// A sequence of values, iterated lazily.
public interface ValueSequence<T> extends Iterable<T> {
}

package app.scheduling;

// An element of ThreadSafeHeap.
public interface HeapNode {
}

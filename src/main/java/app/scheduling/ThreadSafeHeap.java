/*
 * A heap whose elements are both HeapNode and Comparable, and which tracks its element count in a
 * volatile field that isEmpty reads.
 */
package app.scheduling;

public class ThreadSafeHeap<T extends HeapNode & Comparable<? super T>> {
	private volatile int _size;
	public final boolean isEmpty() {
		return _size == 0;
	}
	public final T removeAt(int index) {
		// Decrementing first makes _size the index of the last element, which is swapped into the
		// removed position.
		_size--;
		if (index < _size) {
			swap(index, _size);
			// Index i has its parent at (i - 1) / 2 and its children at 2i + 1 and 2i + 2; for
			// example, index 4 has parent 1 and children 9 and 10.
			int parentIndex = (index - 1) / 2;
			if (index > 0) {
				throw null;
			}
			int leftChildIndex = index * 2 + 1;
			if (leftChildIndex < _size) {
				leftChildIndex++;
				if (leftChildIndex < _size) {
					throw null;
				}
				throw null;
			}
		}
		throw null;
	}
	public final void siftUp(int index) {
		if (index > 0) {
			int parentIndex = (index - 1) / 2;
			throw null;
		}
	}
	public final void swap(int i, int j) {
		throw null;
	}
}

/*
 * A bounded lock-free ring buffer whose head, tail and two flags are packed into one long that is
 * only changed by compare-and-set. When it is full, or a slot is still occupied, addLast returns 1
 * and the caller must move to a larger queue. allocateNext freezes this queue and copies pending
 * entries into one of double capacity, linked through _next. Placeholder marks slots a producer
 * has reserved but not yet filled, so that producer can finish its write in the new queue.
 * removeFirst returns REMOVED_FROZEN after a freeze so consumers move on too, and close sets a
 * flag that makes addLast return 2.
 */
package app.scheduling;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import markers.Marker;

// _state 布局：低 30 位为 head，30~59 位为 tail，第 60 位为冻结标志，第 61 位为关闭标志
@SuppressWarnings({"unchecked", "UNCHECKED_CAST"})
public final class LockFreeTaskQueue<E> {
	public static final Marker REMOVED_FROZEN = new Marker("REMOVE_FROZEN");
	public static final AtomicReferenceFieldUpdater NEXT_UPDATER =
        AtomicReferenceFieldUpdater.newUpdater(LockFreeTaskQueue.class, Object.class, "_next");
	public static final AtomicLongFieldUpdater STATE_UPDATER =
			AtomicLongFieldUpdater.newUpdater(LockFreeTaskQueue.class, "_state");
	// Must be a power of two whose mask fits in 30 bits; the constructor enforces both.
	public final int capacity;
	// When true, removeFirst assumes only one thread removes, and addLast skips the check for a
	// slot not yet cleared.
	public final boolean singleConsumer;
	public final int mask;
	@SuppressWarnings("FieldName")
	private volatile Object _next;
	private volatile long _state;
	// A slot goes back to null after removal; a null between head and tail means a producer has
	// reserved the slot but not stored yet.
	public AtomicReferenceArray buffer;
	public LockFreeTaskQueue(int capacity, boolean singleConsumer) {
		{
            this.capacity = capacity;
            this.singleConsumer = singleConsumer;
            this.mask = capacity - 1;
            this._next = null;
            this._state = 0L;
            this.buffer = new AtomicReferenceArray<>(capacity);
            // Head and tail are 30-bit counters, so the mask must fit in the same 30 bits.
            if (!(this.mask <= 0x3fffffff)) {
                throw new IllegalStateException("Check failed.");
            }
            // 容量必须是 2 的幂
            if (!((this.capacity & this.mask) == 0)) {
                throw new IllegalStateException("Check failed.");
            }
        }
	}
    // 返回 0 表示成功，1 表示需要冻结扩容，2 表示队列已关闭
    public final int addLast(E element) {
        LockFreeTaskQueue<E> current = this;
        while (true) {
            long state = _state;
            // With the closed bit set the result is 2; with only the frozen bit set it is 1.
            if ((state & 0x3000000000000000L) != 0L) {
                return (state & 0x2000000000000000L) != 0L ? 2 : 1;
            }

            int head = (int) (state & 0x3fffffffL);
            int tail = (int) ((state & 0xfffffffc0000000L) >> 30);

            // The queue counts as full when tail + 2 meets head, so it holds at most capacity - 2
            // elements. For example, with capacity 8, head 0 and tail 6, (6 + 2) & 7 == 0 and the
            // call returns 1.
            if ((tail + 2 & mask) == (head & mask)) {
                return 1;
            }

            // A non-null slot at tail means a consumer has moved head past it but not cleared it
            // yet. Queues of 1024 or more that are at most half full retry; smaller or fuller ones
            // ask for a resize.
            if (!singleConsumer && buffer.get(tail & mask) != null) {
                if (capacity >= 1024 && (tail - head & 0x3fffffff) <= capacity >> 1) {
                    continue;
                }
                return 1;
            }

            int newTail = tail + 1 & 0x3fffffff;
            // The compare-and-set reserves the slot by advancing tail while keeping head and the
            // flag bits; the element is stored only after that succeeds.
            if (STATE_UPDATER.compareAndSet(this, state, state & 0xf00000003fffffffL | (long) newTail << 30)) {
                buffer.set(tail & mask, element);

                // 队列已冻结时，把元素写入新队列中对应的占位位置
                while ((current._state & 0x1000000000000000L) != 0L) {
                    current = current.allocateNext();
                    // The freeze copied a Placeholder carrying this unmasked tail into the slot,
                    // and only that exact placeholder may be replaced; any other value means the
                    // element is already present or has been consumed.
                    Object maybePlaceholder = current.buffer.get(current.mask & tail);
                    if (maybePlaceholder instanceof Placeholder
                            && ((Placeholder) maybePlaceholder).index == tail) {
                        current.buffer.set(current.mask & tail, element);
                    } else {
                        break;
                    }
                }

                return 0;
            }
        }
    }
	// Returns true when the queue is closed now or was closed before, and false when it is already
	// frozen, so the caller must close the next queue.
	public final boolean close() {
        long state;
        do {
            state = _state;
            if ((state & 0x2000000000000000L) != 0L) {
                return true;
            }
            if ((state & 0x1000000000000000L) != 0L) {
                return false;
            }
        } while (!STATE_UPDATER.compareAndSet(this, state, state | 0x2000000000000000L));
        return true;
	}
	public final int size() {
	    long state = _state;
	    // Masking the difference to 30 bits handles wraparound: head 0x3ffffffe and tail 1 give (1
	    // - 0x3ffffffe) & 0x3fffffff == 3.
	    return ((int) ((state & 0xfffffffc0000000L) >> 30) - (int) (state & 0x3fffffffL)) & 0x3fffffff;
	}
	public final boolean isEmpty() {
	    long state = _state;
	    return (int) (state & 0x3fffffffL) == (int) ((state & 0xfffffffc0000000L) >> 30);
	}
	// 冻结当前队列并返回（必要时创建）容量翻倍的新队列
	public final LockFreeTaskQueue<E> allocateNext() {
	    while (true) {
	        long state = _state;
	        // The frozen bit is set first, so from then on addLast and removeFirst stop changing
	        // this queue and the copied range cannot move.
	        if ((state & 0x1000000000000000L) == 0L) {
	            long frozen = state | 0x1000000000000000L;
	            if (!STATE_UPDATER.compareAndSet(this, state, frozen)) {
	                continue;
	            }
	            state = frozen;
	        }
	        while (true) {
	            LockFreeTaskQueue<E> next = (LockFreeTaskQueue<E>) _next;
	            if (next != null) {
	                return next;
	            }
	            LockFreeTaskQueue<E> newQueue = new LockFreeTaskQueue<>(capacity * 2, singleConsumer);
	            int head = (int) (state & 0x3fffffffL);
	            int tail = (int) ((state & 0xfffffffc0000000L) >> 30);
	            // Entries keep their unmasked position. For example, growing from capacity 4 to 8,
	            // head 5 reads old slot 1 and writes new slot 5, so the new queue can keep the
	            // same head and tail.
	            while (true) {
	                int index = head & mask;
	                if (index == (mask & tail)) {
	                    break;
	                }
	                Object value = buffer.get(index);
	                if (value == null) {
	                    // A reserved but empty slot becomes Placeholder(head), so the late
	                    // producer in addLast can find it and write there.
	                    value = new Placeholder(head);
	                }
	                newQueue.buffer.set(newQueue.mask & head, value);
	                head++;
	            }
	            // Clears only the frozen bit, so the new queue starts with the same head, tail and
	            // closed flag.
	            newQueue._state = 0xefffffffffffffffL & state;
	            // 发布新队列，失败时重新读取 _next
	            while (!NEXT_UPDATER.compareAndSet(this, null, newQueue) && NEXT_UPDATER.get(this) == null) {}
	        }
	    }
	}
	// 队列冻结时返回 REMOVED_FROZEN，为空时返回 null
	public final Object removeFirst() {
        long newHead;
        Object element;
        while (true) {
            long state = _state;
            if ((state & 0x1000000000000000L) != 0L) {
                return REMOVED_FROZEN;
            }
            int head = (int) (state & 0x3fffffffL);
            int index = mask & head;
            // Head and tail at the same index mean the queue is empty.
            if (((int) ((state & 0xfffffffc0000000L) >> 30) & mask) == index) {
                return null;
            }
            element = buffer.get(index);
            // The slot is reserved but not written yet. A single consumer reports the queue as
            // empty, and several consumers retry until the producer stores.
            if (element == null) {
                if (singleConsumer) {
                    return null;
                }
                continue;
            }
            // A Placeholder means the value is still to be written through a frozen older queue,
            // so the queue is reported as empty for now.
            if (element instanceof Placeholder) {
                return null;
            }
            newHead = head + 1 & 0x3fffffff;
            if (STATE_UPDATER.compareAndSet(this, state, newHead | state & ~0x3fffffffL)) {
                // The slot is cleared after head has moved, and that clearing lets addLast use the
                // slot again.
                buffer.set(this.mask & head, null);
                return element;
            }
            // With a single consumer the compare-and-set fails only because a producer or a freeze
            // changed the state. The element stays claimed, and the loop below advances head in
            // whichever queue is current, following frozen queues forward.
            if (singleConsumer) {
                break;
            }
        }
        LockFreeTaskQueue<E> current = this;
        while (true) {
            long state = current._state;
            int head = (int) (state & 0x3fffffffL);
            if ((state & 0x1000000000000000L) != 0L) {
                current = current.allocateNext();
            } else {
                if (!STATE_UPDATER.compareAndSet(current, state, state & ~0x3fffffffL | newHead)) {
                    continue;
                }
                current.buffer.set(current.mask & head, null);
                return element;
            }
        }
	}
	public static final class Placeholder {
		public final int index;
		public Placeholder(int index) {
			this.index = index;
		}
	}
}

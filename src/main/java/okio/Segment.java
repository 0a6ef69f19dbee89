/*
 * Node of a Buffer's doubly linked ring; push is how ByteString.write appends to it.
 */
package okio;

/** Buffer segment: bytes data[pos..limit), shared when the array is shared; next and prev in the ring. */
public final class Segment {
    public final byte[] data;
    public int pos;
    public int limit;
    public boolean shared;
    public Segment next;
    public Segment prev;

    public Segment(byte[] data, int pos, int limit, boolean shared) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
    }

    /**
     * Inserts segment right after this node and returns it; this.next must be non-null, so this
     * node must already be in a ring.
     */
    public final Segment push(Segment segment) {
        segment.prev = this;
        segment.next = this.next;
        this.next.prev = segment;
        this.next = segment;
        return segment;
    }
}

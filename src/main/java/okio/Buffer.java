/*
 * ByteString.write appends segments to this ring and adds to size.
 */
package okio;

/** Buffer: a ring of segments starting at head, holding size bytes. */
public final class Buffer {
    public Segment head;
    public long size;
}

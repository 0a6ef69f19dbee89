/*
 * Presents bytes spread over several arrays as one ByteString without joining them. Comparisons,
 * hashing, digests and Buffer writes walk the segments in place through the directory, while
 * base64, hex, lowercasing, toString and toByteArray first join them through copySegments, which
 * allocates size() bytes on every call.
 */
package okio;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Byte string whose content is spread over several arrays and read through the directory, so
 * the segments need not be joined into one array.
 */
public final class SegmentedByteString extends ByteString {

        // byte arrays holding the data of each segment
        public final transient byte[][] segments;
        // first half: cumulative end position of each segment; second half: start offset inside each array
        public final transient int[] directory;

    /**
     * Both arrays are kept by reference. directory needs 2 * segments.length entries, and its first
     * half must not decrease.
     */
    public SegmentedByteString(byte[][] segments, int[] directory){
        // The inherited data array is empty, so the content lives only in segments; each content
        // method of ByteString is overridden here to read the segments instead.
        super(ByteString.EMPTY.data)     ;
         this.segments = segments;
         this.directory = directory;

    }

    @Override
    public final String base64() {
        // Base64 needs the bytes in one array, so the whole content is copied first.
        return new ByteString(this.copySegments()).base64();
    }
    @Override
    public final ByteString digest(String algorithm) throws NoSuchAlgorithmException {
        // The digest is fed the same bytes in the same order as a flat string of equal content, so
        // both give the same result.
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        int pos = 0;
        for (int s = 0; s < this.segments.length; s++){
            int segmentOffset = this.directory[this.segments.length + s];
            int segmentSize = this.directory[s];
            // pos is the end of the previous segment, so this is the segment's own length. With
            // directory = {3, 8, 0, 2}, segment 0 gives 3 bytes from offset 0 and segment 1 gives 5
            // bytes from offset 2.
            int byteCount = segmentSize - pos;
            digest.update(this.segments[s], segmentOffset, byteCount);
            pos = segmentSize;

        }
        byte [] digestBytes=digest.digest();
        Intrinsics.checkNotNullExpressionValue(digestBytes, "digestBytes");
        return new ByteString(digestBytes);
    }

    /**
     * With directory {3, 8, 0, 2}, size returns 8.
     */
    @Override
    public final int size() {
        // The last cumulative end is the total size. Empty segments make this index -1,
        // which throws.
        return this.directory[this.segments.length - 1];
    }

    @Override
    public final String hex() {
        // Joins the segments into one array and lets ByteString do the work. hex,
        // toAsciiLowercase and toString each copy the whole content.
        return  new ByteString(this.copySegments()).hex();
    }

    @Override
    public final byte[] toByteArray() {
        // copySegments allocates a new array on each call, so callers can change the result
        // without affecting this string.
        return this.copySegments();
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns at once, without walking the segments.
        if(other==this){
            return true;
        }
        // Any ByteString of the same size can be equal, whatever its layout, because rangeEquals
        // compares by content.
        if(other instanceof ByteString && ((ByteString) other).size()==this.size() && this.rangeEquals((ByteString) other,this.size())){
            return  true;
        }else{
            return  false;
        }


    }

    @Override
    public final byte getByte(int pos) {
        // The total size, pos and a count of 1 go to Util.checkOffsetAndCount before any array is
        // indexed; Util.segment's result then serves as the index of the segment holding pos.
        Util.checkOffsetAndCount(this.directory[this.segments.length - 1], pos, 1);
    int segment = Util.segment(this, pos);
    // The logical start of a segment is the end of the one before it, or 0 for the first.
    int segmentPos = segment == 0 ? 0 : this.directory[segment - 1];
    int nextSegmentOffset = this.directory[this.segments.length + segment];
    // Converts to an index inside the array. With directory = {3, 8, 0, 2}, pos 5 in segment 1
    // reads segments[1][5 - 3 + 2], which is segments[1][4].
    return this.segments[segment][pos - segmentPos + nextSegmentOffset];
    }

    @Override
    public final boolean rangeEquals(
         int offset,
             byte[] other,
         int otherOffset,
         int byteCount
    )
    {

        // A null other throws NullPointerException here, before any range check.
        Intrinsics.checkNotNullParameter(other, "other");
        boolean result;
        // Out-of-range spans on either side return false instead of throwing.
        if (offset >= 0 && offset <= this.size() - byteCount && otherOffset >= 0 && otherOffset <= other.length - byteCount) {
            int endOffset = offset + byteCount;
            // The walk starts at the segment Util.segment gives for offset, not at segment 0.
            int segment = Util.segment(this, offset);

            int currentOffset;
            // Each pass handles only the part of the span that lies in one segment, then moves
            // both offsets forward by that count.
            for(currentOffset = offset; currentOffset < endOffset; ++segment) {
                int segmentStart;
                if (segment == 0) {
                    segmentStart = 0;
                } else {
                    segmentStart = this.directory[segment - 1];
                }

                int segmentLength = this.directory[segment] - segmentStart;
                int arrayStart = this.directory[this.segments.length + segment];
                // Bytes taken from this segment, capped at the span end. With directory =
                // {3, 8, 0, 2}, offset 2 and byteCount 4, the first pass takes 1 byte and the second takes 3.
                int count = Math.min(endOffset, segmentLength + segmentStart) - currentOffset;
                // Converts the logical position to an index in the segment's array; in the example
                // above, the first pass compares from segments[0][2] and the second from
                // segments[1][2].
                int segmentOffset = arrayStart + (currentOffset - segmentStart);
                if (!Util.arrayRangeEquals(segmentOffset, otherOffset, count, this.segments[segment], other)) {
                    result = false;
                    return result;
                }

                currentOffset += count;
                // otherOffset moves with currentOffset so the two arrays stay aligned across
                // segment boundaries.
                otherOffset += count;
            }

            result = true;
        } else {
            result = false;
        }

        return result;
    }


    @Override
    public final boolean rangeEquals(ByteString other, int byteCount) {
        Intrinsics.checkNotNullParameter(other, "other");
        boolean result;
        // Compares this string's first byteCount bytes with other's. Asking other.rangeEquals per
        // segment lets other keep any layout. A byteCount above the size returns false.
        if (this.size() - byteCount >= 0) {
            int endOffset = byteCount;
            // This walk always starts at logical position 0; with byteCount 0 the loop does not
            // run and the result is true.
            int segment = Util.segment(this, 0);

            int currentOffset;
            for(currentOffset = 0; currentOffset < endOffset; ++segment) {
                int segmentStart;
                if (segment == 0) {
                    segmentStart = 0;
                } else {
                    segmentStart = this.directory[segment - 1];
                }

                int segmentLength = this.directory[segment] - segmentStart;
                int arrayStart = this.directory[this.segments.length + segment];
                int count = Math.min(endOffset, segmentLength + segmentStart) - currentOffset;
                int segmentOffset = arrayStart + (currentOffset - segmentStart);
                // Both rangeEquals(int, byte[], int, int) versions shown check their own bounds
                // and return false, so a range past other's end ends the comparison instead of
                // throwing.
                if (!other.rangeEquals(currentOffset, this.segments[segment], segmentOffset, count)) {
                    result = false;
                    return result;
                }

                currentOffset += count;
            }

            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // 0 in hashCode means not yet computed, so content that hashes to 0 is walked again on every
        // call.
        int result = this.hashCode;
        if (result == 0){
            int pos = 0;
            result = 1;
            for (int s = 0; s < this.segments.length; s++) {
                int segmentOffset = this.directory[this.segments.length + s];
                int segmentSize = this.directory[s];
                byte[] segment =this.segments[s];
                // i runs over the segment's own slice; with directory {3, 8, 0, 2}, segment 0
                // feeds indexes 0 to 2 and segment 1 indexes 2 to 6.
                for (int i = segmentOffset; i < (segmentSize - pos)+segmentOffset; ++i) {
                    // Starting at 1 with factor 31 gives the same value as Arrays.hashCode over
                    // copySegments(), which keeps it consistent with a flat string of equal content.
                    result = 31 * result + segment[i];
                }
                pos = segmentSize;


            }
            // The cached value lives in the field inherited from ByteString.
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public final ByteString toAsciiLowercase() {
        return new ByteString(this.copySegments()).toAsciiLowercase();
    }

    @Override
    public final void write(Buffer buffer, int byteCount) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");

        // Only the first byteCount bytes are written, so byteCount must not exceed size(); with
        // byteCount 0 no node is added and size stays the same.
        int endOffset = byteCount;
        int segment = Util.segment(this, 0);

        for(int currentOffset = 0; currentOffset < endOffset; ++segment) {
            int segmentStart;
            if (segment == 0) {
                segmentStart = 0;
            } else {
                segmentStart = this.directory[segment - 1];
            }

            int segmentLength = this.directory[segment] - segmentStart;
            int arrayStart = this.directory[this.segments.length + segment];
            // Same per-segment split as rangeEquals: with directory {3, 8, 0, 2} and byteCount 5,
            // one node covers segments[0][0..3) and a second covers segments[1][2..4).
            int count = Math.min(endOffset, segmentLength + segmentStart) - currentOffset;
            int segmentOffset = arrayStart + (currentOffset - segmentStart);
            // Each new node points into this.segments at the segment's own offsets instead of copying
            // the bytes.
            Segment tail = new Segment(this.segments[segment], segmentOffset, segmentOffset + count, true);

            // The buffer keeps a ring in which head.prev is the last node. The first node links to
            // itself both ways, and later ones go after the old tail.
            Segment head = buffer.head;
            if (head == null) {
                tail.prev = tail;
                tail.next = tail;
               buffer.head= tail;
            } else {
                Segment previousTail = head.prev;
                Intrinsics.checkNotNull(previousTail);
                previousTail.push(tail);
            }

            currentOffset += count;
        }

        // The buffer's size grows by byteCount once, after all nodes are linked.
        buffer.size += byteCount;
    }
    /**
     * Copies the segments back to back. resultPos advances by each segment's length, so the result
     * holds size() bytes in order.
     */
    public final byte[] copySegments(){
        byte[] result = new byte[this.size()];
        int resultPos = 0;
        int pos = 0;

        for (int s = 0; s < this.segments.length; s++){
            int segmentOffset = this.directory[this.segments.length + s];
            int segmentSize = this.directory[s];
            int byteCount = segmentSize - pos;
            byte [] data = this.segments[s];
            // copyInto takes the source, the destination, the destination offset and the source
            // range [start, end). With directory {3, 8, 0, 2}, segments[0][0..3) goes to
            // result[0..3) and segments[1][2..7) to result[3..8).
            ArraysKt.copyInto(data, result, resultPos, segmentOffset, byteCount + segmentOffset);
            resultPos += byteCount;
            pos = segmentSize;

        }
        return result;


    }
    @Override
    public final String toString(){
        // The text is ByteString's "[hex=...]" form of the joined bytes.
        return  new ByteString(this.copySegments()).toString();
    }

}

package w3;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Byte string whose content is spread over several arrays and read through the directory in g, so
 * the segments need not be joined into one array.
 */
public final class u extends g_2 {

        // byte arrays holding the data of each segment
        public final transient byte[][] f;
        // first half: cumulative end position of each segment; second half: start offset inside each array
        public final transient int[] g;

    /**
     * Both arrays are kept by reference. g needs 2 * f.length entries, and its first half must not
     * decrease.
     */
    public u(byte[][] segments, int[] directory){
        super(g_2.e.b)     ;
         this.f = segments;
         this.g = directory;

    }

    @Override
    public final String a() {
        return new g_2(this.l()).a();
    }
    @Override
    public final g_2 b(String algorithm) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        int pos = 0;
        for (int s = 0; s < this.f.length; s++){
            int segmentOffset = this.g[this.f.length + s];
            int segmentSize = this.g[s];
            // pos is the end of the previous segment, so this is the segment's own length. With g
            // = {3, 8, 0, 2}, segment 0 gives 3 bytes from offset 0 and segment 1 gives 5 bytes
            // from offset 2.
            int byteCount = segmentSize - pos;
            digest.update(this.f[s], segmentOffset, byteCount);
            pos = segmentSize;

        }
        byte [] digestBytes=digest.digest();
        y2.d_2.d("digestBytes", digestBytes);
        return new g_2(digestBytes);
    }

    @Override
    public final int c() {
        // The last cumulative end is the total size. An empty f makes this index -1 and throws.
        return this.g[this.f.length - 1];
    }

    @Override
    public final String d() {
        // Joins the segments into one array and lets g_2 do the work. d, i and toString each copy
        // the whole content.
        return  new g_2(this.l()).d();
    }

    @Override
    public final byte[] e() {
        return this.l();
    }

    @Override
    public final boolean equals(Object other) {
        if(other==this){
            return true;
        }
        // Any g_2 of the same size can be equal, whatever its layout, because h compares by
        // content.
        if(other instanceof g_2 && ((g_2) other).c()==this.c() && this.h((g_2) other,this.c())){
            return  true;
        }else{
            return  false;
        }


    }

    @Override
    public final byte f(int pos) {
        a4.c.l((long) this.g[this.f.length - 1], pos, (long) 1);
    int segment = a4.c.D(this, pos);
    // The logical start of a segment is the end of the one before it, or 0 for the first.
    int segmentPos = segment == 0 ? 0 : this.g[segment - 1];
    int nextSegmentOffset = this.g[this.f.length + segment];
    // Converts to an index inside the array. With g = {3, 8, 0, 2}, pos 5 in segment 1 reads
    // f[1][5 - 3 + 2], which is f[1][4].
    return this.f[segment][pos - segmentPos + nextSegmentOffset];
    }

    @Override
    public final boolean g(
         int offset,
             byte[] other,
         int otherOffset,
         int byteCount
    )
    {

        y2.d_2.e("other", other);
        boolean result;
        // Out-of-range spans on either side return false instead of throwing.
        if (offset >= 0 && offset <= this.c() - byteCount && otherOffset >= 0 && otherOffset <= other.length - byteCount) {
            int lastPageOffset = offset + byteCount;
            int tpIndex = a4.c.D(this, offset);

            int currentOffset;
            // Each pass handles only the part of the span that lies in one segment, then moves
            // both offsets forward by that count.
            for(currentOffset = offset; currentOffset < lastPageOffset; ++tpIndex) {
                int tpOffset;
                if (tpIndex == 0) {
                    tpOffset = 0;
                } else {
                    tpOffset = this.g[tpIndex - 1];
                }

                int tpLimit = this.g[tpIndex] - tpOffset;
                int tpStart = this.g[this.f.length + tpIndex];
                // Bytes taken from this segment, capped at the span end. With g = {3, 8, 0, 2},
                // offset 2 and byteCount 4, the first pass takes 1 byte and the second takes 3.
                int toDebt = Math.min(lastPageOffset, tpLimit + tpOffset) - currentOffset;
                int segmentOffset = tpStart + (currentOffset - tpOffset);
                if (!a4.c.g(segmentOffset, otherOffset, toDebt, this.f[tpIndex], other)) {
                    result = false;
                    return result;
                }

                currentOffset += toDebt;
                otherOffset += toDebt;
            }

            result = true;
        } else {
            result = false;
        }

        return result;
    }


    @Override
    public final boolean h(g_2 other, int byteCount) {
        y2.d_2.e("other", other);
        boolean result;
        // Compares this string's first byteCount bytes with other's. Asking other.g per segment
        // lets other keep any layout. A byteCount above the size returns false.
        if (this.c() - byteCount >= 0) {
            int lastPageOffset = 0 + byteCount;
            int tpIndex = a4.c.D(this, 0);

            int currentOffset;
            for(currentOffset = 0; currentOffset < lastPageOffset; ++tpIndex) {
                int tpOffset;
                if (tpIndex == 0) {
                    tpOffset = 0;
                } else {
                    tpOffset = this.g[tpIndex - 1];
                }

                int tpLimit = this.g[tpIndex] - tpOffset;
                int tpStart = this.g[this.f.length + tpIndex];
                int toDebt = Math.min(lastPageOffset, tpLimit + tpOffset) - currentOffset;
                int segmentOffset = tpStart + (currentOffset - tpOffset);
                if (!other.g(currentOffset, this.f[tpIndex], segmentOffset, toDebt)) {
                    result = false;
                    return result;
                }

                currentOffset += toDebt;
            }

            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // 0 in c_3 means not yet computed, so content that hashes to 0 is walked again on every
        // call.
        int result = this.c_3;
        if (result == 0){
            int pos = 0;
            result = 1;
            for (int s = 0; s < this.f.length; s++) {
                int segmentOffset = this.g[this.f.length + s];
                int segmentSize = this.g[s];
                byte[] segment =this.f[s];
                for (int i = segmentOffset; i < (segmentSize - pos)+segmentOffset; ++i) {
                    // Starting at 1 with factor 31 gives the same value as Arrays.hashCode over
                    // l(), which keeps it consistent with a flat string of equal content.
                    result = 31 * result + segment[i];
                }
                pos = segmentSize;


            }
            this.c_3 = result;
        }
        return result;
    }

    @Override
    public final g_2 i() {
        return new g_2(this.l()).i();
    }

    @Override
    public final void k(d_2 buffer, int byteCount) {
        y2.d_2.e("buffer", buffer);

        int lastPageOffset = 0 + byteCount;
        int tpIndex = a4.c.D(this, 0);

        for(int currentOffset = 0; currentOffset < lastPageOffset; ++tpIndex) {
            int tpOffset;
            if (tpIndex == 0) {
                tpOffset = 0;
            } else {
                tpOffset = this.g[tpIndex - 1];
            }

            int tpLimit = this.g[tpIndex] - tpOffset;
            int tpStart = this.g[this.f.length + tpIndex];
            int toDebt = Math.min(lastPageOffset, tpLimit + tpOffset) - currentOffset;
            int segmentOffset = tpStart + (currentOffset - tpOffset);
            // Each new node points into this.f at the segment's own offsets instead of copying the
            // bytes.
            s tail = new s(this.f[tpIndex], segmentOffset, segmentOffset + toDebt, true);

            // The buffer keeps a ring in which head.g is the last node. The first node links to
            // itself both ways, and later ones go after the old tail.
            s head = buffer.b;
            if (head == null) {
                tail.g = tail;
                tail.f = tail;
               buffer.b= tail;
            } else {
                s previousTail = head.g;
                y2.d_2.b(previousTail);
                previousTail.b(tail);
            }

            currentOffset += toDebt;
        }

        // The buffer's size grows by byteCount once, after all nodes are linked.
        buffer.c_3 += (long)byteCount;
    }
    /**
     * Copies the segments back to back. resultPos advances by each segment's length, so the result
     * holds c() bytes in order.
     */
    public final byte[] l(){
        byte[] result = new byte[this.c()];
        int resultPos = 0;
        int pos = 0;

        for (int s = 0; s < this.f.length; s++){
            int segmentOffset = this.g[this.f.length + s];
            int segmentSize = this.g[s];
            int byteCount = segmentSize - pos;
            byte [] data = this.f[s];
            r2.d_2.H(resultPos,segmentOffset,byteCount+segmentOffset,data,result);
            resultPos += byteCount;
            pos = segmentSize;

        }
        return result;


    }
    @Override
    public final String toString(){
        return  new g_2(this.l()).toString();
    }

}

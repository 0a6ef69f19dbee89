/*
 * Tests SegmentedByteString against a flat ByteString holding the same bytes. It also tests buffer
 * writes that share segment arrays, and SocketAsyncTimeout's closing, logging and exception
 * building.
 */
package okio;

import static org.junit.Assert.*;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import org.junit.Test;

public class SegmentedByteStringTest {
    private final byte[][] parts = {"#HeLL".getBytes(), "o, W".getBytes(), "--orld!".getBytes()};
    /**
     * The first three directory entries are running ends 4, 8, 13; the last three are start
     * offsets 1, 0, 2, which skip the leading "#" and "--". The parts thus contribute 4, 4 and 5
     * bytes, 13 in all.
     */
    private final SegmentedByteString seg = new SegmentedByteString(parts, new int[] {4, 8, 13, 1, 0, 2});
    private final byte[] flat = "HeLLo, World!".getBytes();

    @Test
    public void readsAndComparesAcrossSegments() throws Exception {
        // Equality and hash must agree in both directions across the two representations.
        assertEquals(new ByteString(flat), seg);
        assertEquals(seg, new ByteString(flat));
        assertEquals(new ByteString(flat).hashCode(), seg.hashCode());
        // Index 3 is the last byte of the first segment, and index 4 the first byte of the second.
        assertEquals('L', seg.getByte(3));
        assertEquals('o', seg.getByte(4));
        // Offset 2 for 4 bytes spans the boundary at 4; the other array is read from its index 1.
        assertTrue(seg.rangeEquals(2, "xLLo,".getBytes(), 1, 4));
        assertFalse(seg.rangeEquals(2, "LLx,".getBytes(), 0, 4));
        // Offset 11 plus 3 bytes passes the size of 13, which yields false rather than an
        // exception.
        assertFalse(seg.rangeEquals(11, "d!?".getBytes(), 0, 3));
        assertTrue(seg.rangeEquals(ByteString.encodeUtf8("HeLLo"), 5));
        // Fourteen bytes exceed the size of 13, so the result is false.
        assertFalse(seg.rangeEquals(new ByteString(flat), 14));
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(flat), seg.digest("SHA-256").data);
        assertEquals("48654c4c6f2c20576f726c6421", seg.hex());
        assertEquals(ByteString.encodeUtf8("hello, world!"), seg.toAsciiLowercase());
        assertEquals(Base64.getEncoder().encodeToString(flat), seg.base64());
    }

    @Test
    public void linksSharedSegmentsIntoBuffer() {
        Buffer buffer = new Buffer();
        // Two flat bytes fill the head segment. Six segmented bytes then follow, four from the
        // first part and two from the second.
        new ByteString(flat).write(buffer, 2);
        seg.write(buffer, 6);
        Segment first = buffer.head.next, second = first.next;
        // The buffer's new segments hold the original arrays, not copies, with pos and limit
        // selecting bytes 1 to 5 and 0 to 2.
        assertSame(parts[0], first.data);
        assertEquals(1, first.pos);
        assertEquals(5, first.limit);
        assertSame(parts[1], second.data);
        assertEquals(0, second.pos);
        assertEquals(2, second.limit);
        // The list is circular: the second segment links back to head.
        assertSame(buffer.head, second.next);
        assertSame(second, buffer.head.prev);
        assertEquals(8, buffer.size);
    }

    @Test
    public void socketTimeoutClosesAndLogs() throws Exception {
        Socket open = new Socket();
        new SocketAsyncTimeout(open).timedOut();
        assertTrue(open.isClosed());
        IOException failure = new IOException("busy");
        ArrayList<LogRecord> logged = new ArrayList<>();
        Handler handler = new Handler() {
            public void publish(LogRecord r) { logged.add(r); }
            public void flush() {}
            public void close() {}
        };
        Okio.logger.addHandler(handler);
        // A socket whose close fails must not make timedOut throw; the failure is logged instead.
        new SocketAsyncTimeout(new Socket() {
            public void close() throws IOException { throw failure; }
        }).timedOut();
        Okio.logger.removeHandler(handler);
        // The handler was removed first; the first record must carry the exact exception thrown by
        // close.
        assertSame(failure, logged.get(0).getThrown());
        IOException cause = new IOException();
        IOException timeout = new SocketAsyncTimeout(open).newTimeoutException(cause);
        assertTrue(timeout instanceof SocketTimeoutException);
        assertEquals("timeout", timeout.getMessage());
        assertSame(cause, timeout.getCause());
    }
}

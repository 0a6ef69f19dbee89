package w3;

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
    private final u seg = new u(parts, new int[] {4, 8, 13, 1, 0, 2});
    private final byte[] flat = "HeLLo, World!".getBytes();

    @Test
    public void readsAndComparesAcrossSegments() throws Exception {
        assertEquals(new g_2(flat), seg);
        assertEquals(seg, new g_2(flat));
        assertEquals(new g_2(flat).hashCode(), seg.hashCode());
        assertEquals('L', seg.f(3));
        assertEquals('o', seg.f(4));
        assertTrue(seg.g(2, "xLLo,".getBytes(), 1, 4));
        assertFalse(seg.g(2, "LLx,".getBytes(), 0, 4));
        assertFalse(seg.g(11, "d!?".getBytes(), 0, 3));
        assertTrue(seg.h(g_2.a_2.b("HeLLo"), 5));
        assertFalse(seg.h(new g_2(flat), 14));
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(flat), seg.b("SHA-256").b);
        assertEquals("48654c4c6f2c20576f726c6421", seg.d());
        assertEquals(g_2.a_2.b("hello, world!"), seg.i());
        assertEquals(Base64.getEncoder().encodeToString(flat), seg.a());
    }

    @Test
    public void linksSharedSegmentsIntoBuffer() {
        d_2 buffer = new d_2();
        new g_2(flat).k(buffer, 2);
        seg.k(buffer, 6);
        s first = buffer.b.f, second = first.f;
        assertSame(parts[0], first.a);
        assertEquals(1, first.b);
        assertEquals(5, first.c);
        assertSame(parts[1], second.a);
        assertEquals(0, second.b);
        assertEquals(2, second.c);
        assertSame(buffer.b, second.f);
        assertSame(second, buffer.b.g);
        assertEquals(8, buffer.c_3);
    }

    @Test
    public void socketTimeoutClosesAndLogs() throws Exception {
        Socket open = new Socket();
        new w_2(open).k();
        assertTrue(open.isClosed());
        IOException failure = new IOException("busy");
        ArrayList<LogRecord> logged = new ArrayList<>();
        Handler handler = new Handler() {
            public void publish(LogRecord r) { logged.add(r); }
            public void flush() {}
            public void close() {}
        };
        n_2.a.addHandler(handler);
        new w_2(new Socket() {
            public void close() throws IOException { throw failure; }
        }).k();
        n_2.a.removeHandler(handler);
        assertSame(failure, logged.get(0).getThrown());
        IOException cause = new IOException();
        IOException timeout = new w_2(open).j(cause);
        assertTrue(timeout instanceof SocketTimeoutException);
        assertEquals("timeout", timeout.getMessage());
        assertSame(cause, timeout.getCause());
    }
}

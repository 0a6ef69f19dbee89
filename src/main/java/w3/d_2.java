package w3;

/** Buffer: a ring of segments starting at head b, holding c_3 bytes. */
public final class d_2 {
    public s b;
    public long c_3;
}

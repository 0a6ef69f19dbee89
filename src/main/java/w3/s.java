package w3;

/** Buffer segment: bytes a[b..c), d when the array is shared; f next and g previous in the ring. */
public final class s {
    public final byte[] a;
    public int b;
    public int c;
    public boolean d;
    public s f;
    public s g;

    public s(byte[] data, int pos, int limit, boolean shared) {
        this.a = data;
        this.b = pos;
        this.c = limit;
        this.d = shared;
    }

    public final s b(s segment) {
        segment.g = this;
        segment.f = this.f;
        this.f.g = segment;
        this.f = segment;
        return segment;
    }
}

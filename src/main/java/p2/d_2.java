package p2;

/**
 * The bang inline processor.
 */
public class d_2 extends h_2 {
}

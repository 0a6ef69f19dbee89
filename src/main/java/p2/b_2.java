package p2;

/**
 * The backslash inline processor.
 */
public class b_2 extends h_2 {
}

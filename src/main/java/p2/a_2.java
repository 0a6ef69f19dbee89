package p2;

/**
 * The autolink inline processor.
 */
public class a_2 extends h_2 {
}

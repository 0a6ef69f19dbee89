package p2;

/**
 * The entity inline processor.
 */
public class f_2 extends h_2 {
}

package p2;

/**
 * The newline inline processor.
 */
public class l_2 extends h_2 {
}

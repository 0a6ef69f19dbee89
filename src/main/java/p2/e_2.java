package p2;

/**
 * The close bracket inline processor.
 */
public class e_2 extends h_2 {
}

package o2;

/**
 * Image destination slot of the configuration; no image is drawn.
 */
public class a_2 {
    /** Default destination. */
    public static class a_3 extends a_2 {
    }
}

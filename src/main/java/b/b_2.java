package b;

/**
 * Image size slot of the configuration; no image is drawn.
 */
public class b_2 {
}

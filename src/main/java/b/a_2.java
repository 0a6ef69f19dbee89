package b;

/**
 * Image loader slot of the configuration; no image is drawn.
 */
public class a_2 {
}

package p2;

/**
 * Inline processor base; commonmark's parser does the inline parsing itself.
 */
public abstract class h_2 {
}

package z3;

/**
 * Emphasis delimiter processor base; commonmark parses emphasis itself.
 */
public abstract class b_2 {
}

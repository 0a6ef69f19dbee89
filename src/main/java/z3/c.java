package z3;

/**
 * The underscore delimiter processor.
 */
public class c extends b_2 {
}

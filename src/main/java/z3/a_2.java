package z3;

/**
 * The asterisk delimiter processor.
 */
public class a_2 extends b_2 {
}

package w3;

/** Timeout of a source or sink. */
public class y_2 {
}

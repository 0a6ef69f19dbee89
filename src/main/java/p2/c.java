package p2;

/**
 * The backticks inline processor.
 */
public class c extends h_2 {
}

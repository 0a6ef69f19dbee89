package okio;

/** Timeout of a source or sink. */
public class Timeout {
}

package io.noties.markwon.syntax;

/**
 * Syntax highlight slot of the configuration; code is shown as it is.
 */
public class SyntaxHighlightNoOp {
}

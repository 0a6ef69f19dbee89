package io.noties.markwon.inlineparser;

/**
 * The inline HTML inline processor.
 */
public class HtmlInlineProcessor extends InlineProcessor {
}

package io.noties.markwon.inlineparser;

/**
 * The entity inline processor.
 */
public class EntityInlineProcessor extends InlineProcessor {
}

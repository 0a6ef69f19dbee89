/*
 * FactoryBuilder only gathers settings: both processor lists start empty and are filled in place,
 * and referencesEnabled starts false.
 */
package io.noties.markwon.inlineparser;

import java.util.ArrayList;
import java.util.List;

import org.commonmark.parser.delimiter.DelimiterProcessor;

/**
 * Inline parser factory: the builder of processors.
 */
public class MarkwonInlineParser {

    /** Builder: inline processors, delimiter processors, references on. */
    public static class FactoryBuilder {
        public final List<InlineProcessor> inlineProcessors = new ArrayList<>();
        public final List<DelimiterProcessor> delimiterProcessors = new ArrayList<>();
        public boolean referencesEnabled;
    }
}

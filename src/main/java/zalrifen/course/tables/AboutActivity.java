/*
 * Shows the app's about page by building a Markwon renderer by hand and rendering the bundled
 * asset about.md into a TextView. Plugins go into a registry, and the registry's list drives five
 * configuration hooks that fill shared parser, visitor and spans-factory builders. The theme,
 * configuration and renderer are built only after those hooks have run. The renderer then parses
 * the asset text and sets it on the view, while any read error is printed and leaves the view as
 * the layout defines it.
 */
package zalrifen.course.tables;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.LinkResolverDef;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonImpl;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.MarkwonVisitorFactory;
import io.noties.markwon.RegistryImpl;
import io.noties.markwon.core.CorePlugin;
import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.image.AsyncDrawableLoader;
import io.noties.markwon.image.ImageSizeResolverDef;
import io.noties.markwon.image.destination.ImageDestinationProcessor;
import io.noties.markwon.inlineparser.AutolinkInlineProcessor;
import io.noties.markwon.inlineparser.BackslashInlineProcessor;
import io.noties.markwon.inlineparser.BackticksInlineProcessor;
import io.noties.markwon.inlineparser.BangInlineProcessor;
import io.noties.markwon.inlineparser.CloseBracketInlineProcessor;
import io.noties.markwon.inlineparser.EntityInlineProcessor;
import io.noties.markwon.inlineparser.HtmlInlineProcessor;
import io.noties.markwon.inlineparser.InlineProcessor;
import io.noties.markwon.inlineparser.MarkwonInlineParser;
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin;
import io.noties.markwon.inlineparser.NewLineInlineProcessor;
import io.noties.markwon.inlineparser.OpenBracketInlineProcessor;
import io.noties.markwon.syntax.SyntaxHighlightNoOp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import org.commonmark.internal.inline.AsteriskDelimiterProcessor;
import org.commonmark.internal.inline.UnderscoreDelimiterProcessor;
import org.commonmark.parser.Parser;
import org.commonmark.parser.delimiter.DelimiterProcessor;

public class AboutActivity extends Activity {

    /**
     * Looked up in onCreate. It receives the rendered, styled text from the renderer's setMarkdown
     * call.
     */
    public TextView markdownView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        markdownView = findViewById(R.id.textView);
        setTitle("关于软件");

        // Capacity 3 matches the three add calls below.
        ArrayList<AbstractMarkwonPlugin> plugins = new ArrayList<>(3);
        // SPANNABLE is handed to the renderer, which sets the text with this buffer type so the
        // spans it builds stay on the view's text.
        TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;

        plugins.add(new CorePlugin());

        plugins.add(new CorePlugin());

        // inline parsing setup: inline processors and delimiter processors
        MarkwonInlineParser.FactoryBuilder factoryBuilder = new MarkwonInlineParser.FactoryBuilder();
        // Lets the inline parser resolve links written as reference definitions elsewhere in the
        // document.
        factoryBuilder.referencesEnabled = true;
        // These processors handle autolinks, escapes, code spans, images, link brackets, entities,
        // inline HTML and line breaks. Emphasis is absent here because the delimiter processors on
        // the next line handle it.
        factoryBuilder.inlineProcessors.addAll(Arrays.asList(new InlineProcessor[]{new AutolinkInlineProcessor(), new BackslashInlineProcessor(), new BackticksInlineProcessor(), new BangInlineProcessor(), new CloseBracketInlineProcessor(), new EntityInlineProcessor(), new HtmlInlineProcessor(), new NewLineInlineProcessor(), new OpenBracketInlineProcessor()}));
        // The asterisk and underscore processors give the parser *emphasis* and _emphasis_ with
        // either marker.
        factoryBuilder.delimiterProcessors.addAll(Arrays.asList(new DelimiterProcessor[]{new AsteriskDelimiterProcessor(), new UnderscoreDelimiterProcessor()}));
        plugins.add(new MarkwonInlineParserPlugin(factoryBuilder));

        if (plugins.isEmpty()) {
            throw new IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them");
        } else {

            // The list built above is both passed to the constructor and fed in one plugin at a
            // time.
            RegistryImpl registry = new RegistryImpl(plugins);
            // Every plugin passes through the registry. The hooks below run on registry.plugins,
            // not on the original list.
            for (AbstractMarkwonPlugin plugin : plugins) {
                registry.add(plugin);
            }

            // This list, not the local one, feeds the hook loop and is later handed to the
            // renderer.
            ArrayList<AbstractMarkwonPlugin> pluginList = registry.plugins;
            Parser.Builder parserBuilder = new Parser.Builder();
            // The factor from dp to pixels for this screen. Each size below is dp × density + 0.5
            // truncated, i.e. rounded to the nearest pixel.
            float density = getResources().getDisplayMetrics().density;

            // sizes converted from dp to pixels
            MarkwonTheme.Builder themeBuilder = new MarkwonTheme.Builder();
            // At density 2.75, 8 dp gives (int)(22 + 0.5) = 22 px, and 24 dp below gives
            // (int)(66.5) = 66 px.
            themeBuilder.codeBlockMargin = (int)(8.0F * density + 0.5F);
            themeBuilder.blockMargin = (int)(24.0F * density + 0.5F);
            int fourDp = (int)(4.0F * density + 0.5F);
            themeBuilder.blockQuoteWidth = fourDp;
            // Rounding keeps 1 dp from truncating to 0. At density 0.75 it is (int)(0.75 + 0.5) =
            // 1 px.
            int oneDp = (int)(1.0F * density + 0.5F);
            themeBuilder.bulletListItemStrokeWidth = oneDp;
            // The heading break reuses the 1 dp value, and the quote width and thematic break
            // share the 4 dp value.
            themeBuilder.headingBreakHeight = oneDp;
            themeBuilder.thematicBreakHeight = fourDp;


            // These three builders are shared: each plugin's hooks may write into them, so they
            // must exist before the loop.
            MarkwonConfiguration.Builder configurationBuilder = new MarkwonConfiguration.Builder();
            MarkwonVisitor.Builder visitorBuilder = new MarkwonVisitor.Builder();
            MarkwonSpansFactory.Builder spansFactoryBuilder = new MarkwonSpansFactory.Builder();
            Iterator<AbstractMarkwonPlugin> iterator = pluginList.iterator();


            // Every plugin runs all five hooks in list order. Anything it puts into
            // spansFactoryBuilder.factories must be there before the spans factory is built below.
            while(iterator.hasNext()) {
                AbstractMarkwonPlugin plugin = iterator.next();
                plugin.configureParser(parserBuilder);
                plugin.configureTheme();
                plugin.configureConfiguration();
                plugin.configureVisitor(visitorBuilder);
                plugin.configureSpansFactory(spansFactoryBuilder);
            }

            // The theme is built only from the dp values set above, since configureTheme receives
            // no builder.
            MarkwonTheme theme = new MarkwonTheme(themeBuilder);
            Map<Class<?>, MarkwonSpansFactory.SpanFactory> spanFactories = spansFactoryBuilder.factories;
            // unmodifiableMap is a read-only view, so later changes to spansFactoryBuilder.factories
            // still show through.
            MarkwonSpansFactory spansFactory = new MarkwonSpansFactory(Collections.unmodifiableMap(spanFactories));
            configurationBuilder.theme = theme;
            configurationBuilder.spansFactory = spansFactory;
            // These fallbacks fill only what no plugin set, so a plugin's choice made in the loop
            // is kept.
            if (configurationBuilder.asyncDrawableLoader == null) {
                configurationBuilder.asyncDrawableLoader = new AsyncDrawableLoader();
            }

            if (configurationBuilder.syntaxHighlight == null) {
                configurationBuilder.syntaxHighlight = new SyntaxHighlightNoOp();
            }

            if (configurationBuilder.linkResolver == null) {
                configurationBuilder.linkResolver = new LinkResolverDef();
            }

            if (configurationBuilder.imageDestinationProcessor == null) {
                configurationBuilder.imageDestinationProcessor = new ImageDestinationProcessor.NoOp();
            }

            if (configurationBuilder.imageSizeResolver == null) {
                configurationBuilder.imageSizeResolver = new ImageSizeResolverDef();
            }

            // Built after every default is filled, so it holds a theme, spans factory, loader,
            // highlighter, link resolver and image helpers.
            MarkwonConfiguration configuration = new MarkwonConfiguration(configurationBuilder);
            MarkwonVisitorFactory visitor = new MarkwonVisitorFactory(visitorBuilder, configuration);
            // The parser is built here, after every plugin has configured parserBuilder, so the
            // inline-parser plugin's setup is included.
            MarkwonImpl renderer = new MarkwonImpl(bufferType, parserBuilder.build(), visitor, Collections.unmodifiableList(pluginList), true);

            // Both start as null so the finally block can tell which of them were actually opened.
            InputStream inputStream = null;
            BufferedReader reader = null;
            try {
                inputStream = getAssets().open("about.md");
                // Without an explicit charset the reader uses the platform default, which is UTF-8
                // on Android.
                reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                String line;
                // readLine drops each line terminator, and appending "\n" restores it. A file
                // using CRLF therefore arrives as LF, and the text always ends with a newline.
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                    sb.append("\n");
                }
                // Runs only after the whole file has been read, so the view never shows a partial
                // document.
                renderer.setMarkdown(markdownView, sb.toString());
            } catch (IOException e) {
                // The error is only printed, so the activity stays open with whatever text the
                // layout gave the view.
                e.printStackTrace();
            } finally {
                // Closing the buffered reader also closes the InputStreamReader and the asset
                // stream beneath it.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // This covers the case where open succeeded but the reader was never created, so
                // the stream is still closed.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }
}

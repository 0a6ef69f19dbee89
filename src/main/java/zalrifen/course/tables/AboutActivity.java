package zalrifen.course.tables;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import j2.o_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import k2.p_2;
import k2.r_2;

import p2.b_2;
import p2.f_2;
import p2.g_2;
import p2.h_2;
import p2.i_2;
import p2.k_2;
import p2.l_2;
import p2.m_2;

/**
 * Renders the bundled about.md as markdown into the text view.
 */
public class AboutActivity extends Activity {

    public TextView markdownView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        markdownView = findViewById(R.id.textView);
        setTitle("关于软件");

        markdownView.getTextSize();

        Executors.newCachedThreadPool();

        new Handler(Looper.getMainLooper());

        new HashMap<>(3);

        markdownView.getTextSize();
        if (Executors.newCachedThreadPool() == null) {
            Executors.newCachedThreadPool();
        }

        new Handler(Looper.getMainLooper());

        new HashMap<>(3);
        ArrayList plugins = new ArrayList<>(3);
        TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;

        plugins.add(new p_2());

        plugins.add(new p_2());

        // inline parsing setup: inline processors and delimiter processors
        Pattern pattern = i_2.k;
        i_2.c inlineBuilder = new i_2.c();
        inlineBuilder.c = true;
        inlineBuilder.a.addAll(Arrays.asList(new h_2[]{new p2.a_2(), new b_2(), new p2.c(), new p2.d_2(), new p2.e_2(), new f_2(), new g_2(), new l_2(), new m_2()}));
        inlineBuilder.b.addAll(Arrays.asList(new z3.b_2[]{new z3.a_2(), new z3.c()}));
        plugins.add(new k_2(inlineBuilder));

        if (plugins.isEmpty()) {
            throw new IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them");
        } else {

            o_2 registry = new o_2(plugins);
            // Every plugin passes through the registry. The hooks below run on registry.a, not on
            // the original list.
            for (j2.g_2 plugin : (ArrayList<j2.g_2>) plugins) {
                registry.a(plugin);
            }

            ArrayList pluginList = registry.a;
            c4.d_2.a_2 parserBuilder = new c4.d_2.a_2();
            float density = getResources().getDisplayMetrics().density;

            // sizes converted from dp to pixels
            r_2.a_2 paraSpan = new r_2.a_2();
            // Each size is rounded to the nearest pixel by adding 0.5 before truncating. At
            // density 1.5, 8 dp gives 12 px and 1 dp gives 2 px.
            paraSpan.d = (int)(8.0F * density + 0.5F);
            paraSpan.a = (int)(24.0F * density + 0.5F);
            int verticalPadding = (int)(4.0F * density + 0.5F);
            paraSpan.b = verticalPadding;
            int oneDp = (int)(1.0F * density + 0.5F);
            paraSpan.c = oneDp;
            // The border width reuses the 1 dp value, and b and f share the 4 dp padding.
            int borderWidth = oneDp;
            paraSpan.e = borderWidth;
            paraSpan.f = verticalPadding;


            j2.e_2.a_2 coreProps = new j2.e_2.a_2();
            j2.m_2.a_2 builder = new j2.m_2.a_2();
            j2.i_2.a_2 context = new j2.i_2.a_2();
            Iterator iterator = pluginList.iterator();


            // Every plugin runs all five hooks in list order. Anything it puts into context.a must
            // be there before props are built below.
            while(iterator.hasNext()) {
                j2.g_2 plugin = (j2.g_2) iterator.next();
                plugin.k(parserBuilder);
                plugin.f();
                plugin.j();
                plugin.a(builder);
                plugin.c(context);
            }

            r_2 theme = new r_2(paraSpan);
            Map propsMap = context.a;
            // unmodifiableMap is a read-only view, so later changes to context.a still show
            // through.
            j2.i_2 props = new j2.i_2(Collections.unmodifiableMap(propsMap));
            coreProps.a = theme;
            coreProps.g = props;
            // Only slots still null get a default. Values already set are kept.
            if (coreProps.b == null) {
                coreProps.b = new b.a_2();
            }

            if (coreProps.c == null) {
                coreProps.c = new io.noties.markwon.syntax.SyntaxHighlightNoOp();
            }

            if (coreProps.d == null) {
                coreProps.d = new j2.d_2();
            }

            if (coreProps.e == null) {
                coreProps.e = new o2.a_2.a_3();
            }

            if (coreProps.f == null) {
                coreProps.f = new b.b_2();
            }

            j2.e_2 configuration = new j2.e_2(coreProps);
            j2.k_2 visitor = new j2.k_2(builder, configuration);
            j2.f_2 renderer = new j2.f_2(bufferType, new c4.d_2(parserBuilder), visitor, Collections.unmodifiableList(pluginList), true);

            InputStream inputStream = null;
            BufferedReader reader = null;
            try {
                // Read with the platform default charset. readLine strips line ends, so every
                // line, the last included, ends with a single \n.
                inputStream = getAssets().open("about.md");
                reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                    sb.append("\n");
                }
                renderer.u(markdownView, sb.toString());
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Each close has its own try, so a failure on the reader still lets the stream
                // close.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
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

package j2;

import java.util.ArrayList;
import java.util.List;

/**
 * Plugin registry: the plugins in the order they were added, each once.
 */
public class o_2 {
    public final ArrayList<g_2> a;

    public o_2(List<g_2> plugins) {
        this.a = new ArrayList<>(plugins.size());
    }

    public void a(g_2 plugin) {
        if (!a.contains(plugin)) {
            a.add(plugin);
        }
    }
}

/*
 * add skips a plugin equal, by equals, to one already held, using a linear contains scan, so
 * adding n plugins takes time growing with n squared.
 */
package io.noties.markwon;

import java.util.ArrayList;
import java.util.List;

/**
 * Plugin registry: the plugins in the order they were added, each once.
 */
public class RegistryImpl {
    public final ArrayList<AbstractMarkwonPlugin> plugins;

    public RegistryImpl(List<AbstractMarkwonPlugin> plugins) {
        this.plugins = new ArrayList<>(plugins.size());
    }

    public void add(AbstractMarkwonPlugin plugin) {
        if (!plugins.contains(plugin)) {
            plugins.add(plugin);
        }
    }
}

/*
 * Returns a lazy ServiceLoader iterator over DispatcherFactory's own class loader; providers are
 * created, and errors raised, only as it advances.
 */
package app.scheduling;

import java.util.Iterator;
import java.util.ServiceLoader;

// Finds the registered dispatcher factories.
public final class DispatcherFactoryLoader {
    public static Iterator<DispatcherFactory> load() {
        return ServiceLoader.load(DispatcherFactory.class, DispatcherFactory.class.getClassLoader()).iterator();
    }
}

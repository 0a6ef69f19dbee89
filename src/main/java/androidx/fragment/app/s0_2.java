package androidx.fragment.app;

import app.scheduling.DispatcherFactory;

import java.util.Iterator;
import java.util.ServiceLoader;

// Finds the registered dispatcher factories.
public final class s0_2 {
    public static Iterator<DispatcherFactory> b() {
        return ServiceLoader.load(DispatcherFactory.class, DispatcherFactory.class.getClassLoader()).iterator();
    }
}

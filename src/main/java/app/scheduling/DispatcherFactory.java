/*
 * Loaded factories report a priority, build a MainDispatcher given all loaded factories, and may
 * give an error hint.
 */
package app.scheduling;

import coroutines.MainDispatcher;

import java.util.List;

// Makes the main dispatcher; found through ServiceLoader.
public interface DispatcherFactory {
    int getLoadPriority();

    MainDispatcher createDispatcher(List<? extends DispatcherFactory> all);

    String hintOnError();
}

/*
 * Works out the main dispatcher once, during static initialisation. Every DispatcherFactory found
 * by DispatcherFactoryLoader is collected into a list, the one with the highest getLoadPriority is
 * chosen, and that factory creates the dispatcher from the full list. If no factory exists or
 * creation fails, class initialisation throws an IllegalStateException, so main is only assigned a
 * dispatcher that was created successfully.
 */
package app.scheduling;

import coroutines.MainDispatcher;

import java.util.Iterator;
import java.util.List;

import sequences.IteratorSequence;
import sequences.OnceSequence;
import sequences.SequenceUtils;
import sequences.ValueSequence;

// 加载优先级最高的主线程调度器
public final class MainDispatcherLoader {
	public static final MainDispatcher main;
	static {
		int defaultValue = SystemProps.defaultValue;
		MainDispatcher dispatcher = null;
		Throwable cause = null;
		String fastServiceLoader = null;
		try {
			// A SecurityException while reading the property is ignored, leaving the value null.
			fastServiceLoader = System.getProperty("kotlinx.coroutines.fast.service.loader");
		} catch (SecurityException e) {}
		if (fastServiceLoader != null) {
			Boolean.parseBoolean(fastServiceLoader);
		}
		try {
			Iterator<DispatcherFactory> iterator = DispatcherFactoryLoader.load();
			IteratorSequence<DispatcherFactory> iteratorSequence = new IteratorSequence<>(iterator);
			ValueSequence<DispatcherFactory> sequence = iteratorSequence;
			// The iterator-backed sequence is wrapped so it is consumed only once, and toList
			// collects every factory before the priority scan.
			List<DispatcherFactory> factories = SequenceUtils.toList(!(sequence instanceof OnceSequence)
					? new OnceSequence<>(iteratorSequence) : sequence);
			Iterator<DispatcherFactory> factoryIterator = factories.iterator();
			DispatcherFactory best;
			if (!factoryIterator.hasNext()) {
				best = null;
			} else {
				best = factoryIterator.next();
				if (factoryIterator.hasNext()) {
					int bestPriority = best.getLoadPriority();
					do {
						DispatcherFactory candidate = factoryIterator.next();
						int priority = candidate.getLoadPriority();
						// A strict comparison keeps the earliest factory on ties. For example,
						// priorities 0, 2, 2 select the second factory.
						if (bestPriority < priority) {
							best = candidate;
							bestPriority = priority;
						}
					} while (factoryIterator.hasNext());
				}
			}
			DispatcherFactory factory = best;
			if (factory != null) {
				try {
					// The chosen factory receives the full list. If creation throws, hintOnError
					// runs, dispatcher stays null and the failure becomes the cause thrown below.
					dispatcher = factory.createDispatcher(factories);
				} catch (Throwable e) {
					factory.hintOnError();
					cause = e;
				}
			}
			if (cause != null) {
				throw new IllegalStateException("The Main dispatcher failed to initialize", cause);
			}
			// Also reached when the loader found no factory, since best stays null and
			// createDispatcher is never called.
			if (dispatcher == null) {
				throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
			}
		} catch (Throwable t) {
			throw t;
		}
		// Assigned only after both failure checks have passed.
		main = dispatcher;
	}
}

/*
 * A Task that also implements Continuable and returns itself as its own delegate. It keeps a
 * volatile reference field that is named in an atomic field updater, and its string form follows
 * the DispatchedContinuation pattern.
 */
package app.scheduling;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import coroutinecontext.Continuable;
import coroutinecontext.ExecContext;
import coroutines.Task;

@SuppressWarnings("unchecked")
public final class ReusableContinuation<T> extends Task<T> implements Continuable<T> {
	@SuppressWarnings("FieldName")
	private volatile Object _reusableCancellableContinuation;

	static {
		AtomicReferenceFieldUpdater.newUpdater(
            ReusableContinuation.class,
            Object.class,
            "_reusableCancellableContinuation"
        );
	}

	@Override
	public final ExecContext getContext() {
	    throw null;
	}
	public ReusableContinuation() {
		super();
		throw null;
	}
	@Override
	public final Continuable<T> getDelegate() {
		// Code that asks this continuation for its delegate receives this same object.
		return this;
	}
	@Override
	public final String toString() {
		// Prints as "DispatchedContinuation[null, ...]". The second part comes from toDebugString(null).
		return "DispatchedContinuation["
            + null + ", " + DebugStrings.toDebugString(null) + ']';
	}
}

/*
 * Supplies a MainDispatcher backed by a Handler on the main Looper, with load priority 1 and no
 * error hint. Each createDispatcher call makes its own Handler.
 */
package app.scheduling;

import android.os.Handler;
import android.os.Looper;

import coroutinecontext.ExecContext;
import coroutines.MainDispatcher;

import java.util.List;

// Makes the main dispatcher that posts to the main Looper's Handler.
public final class HandlerDispatcherFactory implements DispatcherFactory {
    public int getLoadPriority() {
        return 1;
    }

    public MainDispatcher createDispatcher(List<? extends DispatcherFactory> all) {
        final Handler handler = new Handler(Looper.getMainLooper());
        return new MainDispatcher() {
            public void dispatch(ExecContext context, Runnable block) {
                handler.post(block);
            }

            public boolean isDispatchNeeded() {
                // Dispatch is needed unless the caller runs on the main Looper; a thread without a
                // Looper gets null from myLooper, which also differs, so it dispatches.
                return Looper.myLooper() != handler.getLooper();
            }
        };
    }

    public String hintOnError() {
        return null;
    }
}

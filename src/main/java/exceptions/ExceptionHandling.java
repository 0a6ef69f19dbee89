/*
 * Passes the error to the running thread's handler; getUncaughtExceptionHandler falls back to the
 * thread group when none was set.
 */
package exceptions;

import coroutinecontext.ExecContext;

// Hands errors of tasks to the current thread's uncaught-exception handler.
public final class ExceptionHandling {
    public static void handle(ExecContext context, Throwable e) {
        Thread t = Thread.currentThread();
        t.getUncaughtExceptionHandler().uncaughtException(t, e);
    }
}

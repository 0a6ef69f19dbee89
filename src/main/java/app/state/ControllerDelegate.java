/*
 * Ready only when called on the main Looper's thread; every other thread gets false.
 */
package app.state;

import android.os.Looper;

// Does AppController's work: ready on the main thread only.
public final class ControllerDelegate extends Controller {
    public boolean isReady() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}

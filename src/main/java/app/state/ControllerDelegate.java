package app.state;

import android.os.Looper;

import androidx.activity.result.d_2;

// Does AppController's work: ready on the main thread only.
public final class ControllerDelegate extends d_2 {
    public boolean isReady() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}

package androidx.activity.result;

// Base of the app's controllers.
public abstract class d_2 {
    public abstract boolean isReady();
}

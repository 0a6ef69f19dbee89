/*
 * A lazily created, process-wide singleton whose readiness check is passed to the
 * ControllerDelegate built in its constructor.
 */
package app.state;

public final class AppController extends Controller {
    public     ControllerDelegate  helper;
    public static volatile AppController instance;
    public AppController(){
        this.helper = new ControllerDelegate();
    }

    /**
     * Double-checked locking: once the instance exists, callers take the unlocked path. The
     * volatile field makes the fully built object visible to other threads, and the second check
     * under the lock stops two threads from both creating one.
     */
    public static AppController getInstance(){
        if (instance != null){
            return instance;
        }
        synchronized (AppController.class) {
            if (instance == null) {
                instance = new AppController();
            }
        }
        return instance;
    }

    public final boolean isReady(){
        return this.helper.isReady();
    }
}

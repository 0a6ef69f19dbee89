/*
 * Controllers report through isReady whether they can act now.
 */
package app.state;

// Base of the app's controllers.
public abstract class Controller {
    public abstract boolean isReady();
}

package d;

/**
 * Base class of the app's activities.
 */
public class e_2 extends android.app.Activity {
}

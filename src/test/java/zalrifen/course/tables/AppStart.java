/*
 * Runs MainActivity's setup through JUnit from a plain main method, so that RobolectricTestRunner
 * can host it, and prints the title, the loaded page and the bridge JSON.
 */
package zalrifen.course.tables;

import static org.robolectric.Shadows.shadowOf;

import app.listeners.JsDataBridge;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * The start: launches MainActivity under Robolectric, the Android host here, and prints its screen.
 * Not a test; the README's start command runs its main.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) {
        // runClasses honours @RunWith, so the start test runs inside Robolectric's Android
        // environment rather than on a bare JVM.
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // The exit code is 0 only when the start test passed, so a caller can see a failed launch.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowWebView webView = shadowOf(activity.webView);
        System.out.println("title: " + activity.getTitle());
        System.out.println("page: " + webView.getLastLoadedUrl());
        // The interface registered as AndroidBridge is cast to JsDataBridge; if it is missing or
        // of another type, the failure trace is what main prints.
        System.out.println("AndroidBridge: " + ((JsDataBridge) webView.getJavascriptInterface("AndroidBridge")).getJsonData());
    }
}

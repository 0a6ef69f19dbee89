/*
 * Holds a JSON string and a version string that Java code sets and that pages in a WebView can
 * read or replace through the annotated accessors.
 */
package app.listeners;

import android.webkit.JavascriptInterface;

/*
 * 功能描述：javaScript数据传递
 */
public final class JsDataBridge {

    /**
     * Stays null until setJsonData is called, so a page that reads it too early gets null.
     */
    public String jsonData;
    public String versionData;

    @JavascriptInterface
    public String getJsonData() {
        return jsonData;
    }

    @JavascriptInterface
    public void setJsonData(String data) {
        jsonData = data;
    }

    @JavascriptInterface
    public String getVersionData() {
        return versionData;
    }

    @JavascriptInterface
    public void setVersionData(String data) {
        versionData = data;
    }
}

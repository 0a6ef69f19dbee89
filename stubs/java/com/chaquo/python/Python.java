/*
 * Stand-in for the embedded Python host: modules are run by the machine's python3 (see PyObject).
 */
package com.chaquo.python;

import com.chaquo.python.android.AndroidPlatform;

public final class Python {
    private static Python instance;

    public static synchronized boolean isStarted() {
        return instance != null;
    }

    public static synchronized void start(AndroidPlatform platform) {
        instance = new Python();
    }

    public static synchronized Python getInstance() {
        return instance;
    }

    /**
     * Unlike Chaquopy, no import happens here; a bad name fails only in callAttr.
     */
    public PyObject getModule(String name) {
        return new PyObject(name, null);
    }
}

/*
 * Wraps committed content: impl holds the platform form as an Object, and PlatformImpl wraps an
 * InputContentInfo, forwarding requestPermission to it and handing the same object back from
 * unwrap.
 */
package app.ime;

import android.view.inputmethod.InputContentInfo;

// Content that an input method commits.
public final class InputContent {
    public final Object impl;

    public InputContent(Object impl) {
        this.impl = impl;
    }

    public static final class PlatformImpl {
        public final InputContentInfo info;

        public PlatformImpl(InputContentInfo info) {
            this.info = info;
        }

        public void requestPermission() {
            info.requestPermission();
        }

        public Object unwrap() {
            return info;
        }
    }
}

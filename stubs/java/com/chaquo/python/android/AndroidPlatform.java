/*
 * Stand-in for the embedded Python host's Android platform; it holds the context only.
 */
package com.chaquo.python.android;

import android.content.Context;

public final class AndroidPlatform {
    public final Context context;

    public AndroidPlatform(Context context) {
        this.context = context;
    }
}

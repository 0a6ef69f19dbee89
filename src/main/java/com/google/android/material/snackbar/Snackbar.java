package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Short message bar shown at the bottom of the window's content, removed after a few seconds.
 */
public final class Snackbar {
    public final ViewGroup a;
    public final TextView b;

    private Snackbar(ViewGroup parent, CharSequence text) {
        this.a = parent;
        this.b = new TextView(parent.getContext());
        b.setText(text);
        b.setTextColor(Color.WHITE);
        b.setBackgroundColor(0xFF323232);
        b.setPadding(48, 36, 48, 36);
    }

    public static Snackbar h(View view, CharSequence text) {
        return new Snackbar((ViewGroup) view.getRootView().findViewById(android.R.id.content), text);
    }

    public final void i() {
        a.addView(b, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        b.postDelayed(() -> a.removeView(b), 2750);
    }
}

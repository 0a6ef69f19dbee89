/*
 * Shows text in a dark bar at the bottom of the window's content view. make finds the content
 * frame from any view in that window, and show adds the bar there and schedules its removal 2750
 * ms later.
 */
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
    public final ViewGroup parent;
    public final TextView view;

    private Snackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        this.view = new TextView(parent.getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF323232);
        view.setPadding(48, 36, 48, 36);
    }

    public static Snackbar make(View view, CharSequence text) {
        // The content view must exist and be a ViewGroup; a null result makes the constructor fail
        // at parent.getContext().
        return new Snackbar(view.getRootView().findViewById(android.R.id.content), text);
    }

    public final void show() {
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        view.postDelayed(() -> parent.removeView(view), 2750);
    }
}

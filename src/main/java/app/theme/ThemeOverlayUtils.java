/*
 * Wraps a context in a ThemedContextWrapper carrying the materialThemeOverlay resource found in
 * the view's attributes or default style. The view's android:theme, or the app theme attribute
 * when that is unset, is then applied on top. The original context is returned when there is no
 * overlay or when it already carries the same one.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import themes.ThemedContextWrapper;

import zalrifen.course.tables.R;

/** 主题叠加工具类 */
public final class ThemeOverlayUtils {
	/**
	 * Order matters: the method below reads index 0 as android:theme and index 1 as the app theme
	 * attribute.
	 */
	public static final int[] THEME_ATTRS = new int[] {
            android.R.attr.theme,
            R.attr.theme
    };
	public static final int[] OVERLAY_ATTRS = new int[] { R.attr.materialThemeOverlay };

	/** 应用主题叠加 */
	public static Context applyThemeOverlay(
        Context context,
        AttributeSet set,
        int defStyleAttr,
        int defStyleRes
    ) {
        int themeOverlayResId;
        // 获取 materialThemeOverlay 属性
        {
            TypedArray typedArray = context.obtainStyledAttributes(set, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
            // Yields 0 when no overlay is set anywhere in the attributes, the default style
            // attribute or the default style resource.
            themeOverlayResId = typedArray.getResourceId(0, 0);
            typedArray.recycle();
        }

        // Prevents wrapping a context a second time with the overlay it already has.
        boolean isSameTheme = (context instanceof ThemedContextWrapper
                && ((ThemedContextWrapper) context).themeResId == themeOverlayResId);
        if (themeOverlayResId == 0 || isSameTheme)
            return context;

        // 获取 theme 属性
        ThemedContextWrapper contextWrapper = new ThemedContextWrapper(context, themeOverlayResId);
        {
            // This read uses no default style, so only the theme attributes set on the view itself
            // or supplied by its theme are found.
            TypedArray typedArray = context.obtainStyledAttributes(set, THEME_ATTRS);
            int themeResId = typedArray.getResourceId(0, 0);
            int appThemeResId = typedArray.getResourceId(1, 0);
            typedArray.recycle();

            // android:theme 优先，未设置时使用应用的 theme 属性
            if (themeResId == 0)
                themeResId = appThemeResId;

            // applyStyle with force true lets the view's own theme override matching values from
            // the overlay.
            if (themeResId != 0)
                contextWrapper.getTheme().applyStyle(themeResId, true);
        }
        
        return contextWrapper;
    }
}

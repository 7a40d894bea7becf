package com.fenrivel.android.avatalk.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Status bar styling of a screen: the colour of its icons (light mode = dark icons for light pages,
 * dark mode = light icons for dark pages), a solid bar colour, and the placeholder view that stands in
 * for a transparent bar's height.
 */
public class StatusBarUtil {

    /** Tag of the view that pads a page under a transparent status bar. */
    private static final String FAKE_STATUS_BAR_VIEW_TAG = "statusbarutil_fake_status_bar_view";

    /** Dark status bar icons, for pages with a light top. */
    public static void setLightMode(Activity activity) {
        setStatusBarTextColor(activity, true);
    }

    /** Light status bar icons, for pages with a dark top. */
    public static void setDarkMode(Activity activity) {
        setStatusBarTextColor(activity, false);
    }

    /** darkText: dark icons and text in the status bar (for a light background). */
    public static void setStatusBarTextColor(Activity activity, boolean darkText) {
        Window window = window(activity);
        if (window == null) {
            return;
        }
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(darkText);
    }

    /** A solid status bar of the given colour, the page laid out below it. */
    public static void setColorNoTranslucent(Activity activity, int color) {
        Window window = window(activity);
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        WindowCompat.setDecorFitsSystemWindows(window, true);
        window.setStatusBarColor(color);
        hideFakeStatusBarView(activity);
    }

    /** Hides the placeholder view of a transparent status bar, when the page has one. */
    public static void hideFakeStatusBarView(Activity activity) {
        Window window = window(activity);
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        if (decor instanceof ViewGroup) {
            View fake = decor.findViewWithTag(FAKE_STATUS_BAR_VIEW_TAG);
            if (fake != null) {
                fake.setVisibility(View.GONE);
            }
        }
    }

    private static Window window(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return activity.getWindow();
    }
}

package com.fenrivel.android.avatalk.view.keep.utils;

import android.content.Context;

import com.fenrivel.android.avatalk.base.app.BaseApp;

/**
 * The application context the floating windows are built with, so that one view can move from
 * activity to activity.
 */
public class EnContext {

    private EnContext() {
    }

    public static Context get() {
        return BaseApp.Companion.getContext();
    }
}

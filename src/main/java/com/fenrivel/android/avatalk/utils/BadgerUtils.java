package com.fenrivel.android.avatalk.utils;

import com.fenrivel.android.avatalk.base.app.BaseApp;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * The unread count on the launcher icon.
 */
public class BadgerUtils {

    /** Removes the count (on logout). */
    public static void clearBadger() {
        ShortcutBadger.removeCount(BaseApp.getContext());
    }
}

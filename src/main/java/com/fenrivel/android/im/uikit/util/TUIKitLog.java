/*
 * Forwards log calls to IMLog with every tag prefixed by "TUIKit-", so the tag "Chat" is logged as
 * "TUIKit-Chat".
 */
package com.fenrivel.android.im.uikit.util;

import com.tencent.imsdk.common.IMLog;

public class TUIKitLog extends IMLog {
    private static final String PRE = "TUIKit-";

    private static String mixTag(String tag) {
        return PRE + tag;
    }

    public static void v(String tag, String msg) {
        IMLog.v(mixTag(tag), msg);
    }

    public static void d(String tag, String msg) {
        IMLog.d(mixTag(tag), msg);
    }

    public static void i(String tag, String msg) {
        IMLog.i(mixTag(tag), msg);
    }

    public static void w(String tag, String msg) {
        IMLog.w(mixTag(tag), msg);
    }

    /**
     * The throwable's message is appended to msg with no separator, and its stack trace is not
     * logged; a null tr throws.
     */
    public static void w(String tag, String msg, Throwable tr) {
        IMLog.w(mixTag(tag), msg + tr.getMessage());
    }

    public static void e(String tag, String msg) {
        IMLog.e(mixTag(tag), msg);
    }
}

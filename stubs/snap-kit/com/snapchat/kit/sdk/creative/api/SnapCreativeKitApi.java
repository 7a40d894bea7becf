// Replaces Snap Kit's SnapCreativeKitApi (Snap Kit creative, not served). Share stand-in: a snap
// is never sent from here; the callback hears, on the main thread, that Snapchat is not installed,
// or, where it is, that the user cancelled.
package com.snapchat.kit.sdk.creative.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.snapchat.kit.sdk.creative.models.SnapContent;

public class SnapCreativeKitApi {
    private static final String SNAPCHAT_PACKAGE = "com.snapchat.android";

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SnapCreativeKitApi(Context context) {
        this.context = context;
    }

    public void sendWithCompletionHandler(SnapContent content, SnapCreativeKitCompletionCallback callback) {
        final SnapCreativeKitSendError error = isSnapchatInstalled()
                ? SnapCreativeKitSendError.USER_CANCELLED : SnapCreativeKitSendError.APP_NOT_INSTALLED;
        main.post(() -> {
            if (callback != null) {
                callback.onSendFailed(error);
            }
        });
    }

    private boolean isSnapchatInstalled() {
        try {
            context.getPackageManager().getPackageInfo(SNAPCHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

// Replaces Snap Kit's SnapCreativeKitCompletionCallback (Snap Kit creative, not served).
package com.snapchat.kit.sdk.creative.api;

public interface SnapCreativeKitCompletionCallback {
    void onSendSuccess();

    void onSendFailed(SnapCreativeKitSendError error);
}

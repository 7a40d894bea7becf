// Replaces Snap Kit's SnapCreativeKitSendError (Snap Kit creative, not served).
package com.snapchat.kit.sdk.creative.api;

public enum SnapCreativeKitSendError {
    /** Snapchat is not installed. */
    APP_NOT_INSTALLED,
    /** The user left Snapchat without sending. */
    USER_CANCELLED
}

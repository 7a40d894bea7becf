// Replaces hCaptcha's open listener (hCaptcha Android SDK, not served): the challenge was shown.
package com.hcaptcha.sdk.tasks;

public interface OnOpenListener {
    void onOpen();
}

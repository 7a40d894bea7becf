// Replaces hCaptcha's success listener (hCaptcha Android SDK, not served).
package com.hcaptcha.sdk.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}

// Replaces hCaptcha's HCaptchaException (hCaptcha Android SDK, not served): why a verification
// gave no token.
package com.hcaptcha.sdk;

public class HCaptchaException extends Exception {
    /** The challenge was closed before it was solved. */
    public static final int CHALLENGE_CLOSED = 30;

    private final int statusCode;

    public HCaptchaException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}

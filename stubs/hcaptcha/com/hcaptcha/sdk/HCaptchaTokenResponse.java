// Replaces hCaptcha's HCaptchaTokenResponse (hCaptcha Android SDK, not served): the token of a
// passed challenge.
package com.hcaptcha.sdk;

public class HCaptchaTokenResponse {
    private final String tokenResult;

    public HCaptchaTokenResponse(String tokenResult) {
        this.tokenResult = tokenResult;
    }

    public String getTokenResult() {
        return tokenResult;
    }
}

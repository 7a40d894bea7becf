// Replaces hCaptcha's HCaptchaConfig (hCaptcha Android SDK, not served): the site key the
// verification is for. The app's HCaptchaUtil builds it.
package com.hcaptcha.sdk;

public class HCaptchaConfig {
    private final String siteKey;

    private HCaptchaConfig(String siteKey) {
        this.siteKey = siteKey;
    }

    public String getSiteKey() {
        return siteKey;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String siteKey;

        public Builder siteKey(String siteKey) {
            this.siteKey = siteKey;
            return this;
        }

        public HCaptchaConfig build() {
            return new HCaptchaConfig(siteKey);
        }
    }
}

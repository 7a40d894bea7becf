// Replaces the MNScan ZXing module's com.google.zxing.client.android.model.MNScanConfig (module not
// in the tree): the scanner's settings, passed between activities as a Serializable extra.
package com.google.zxing.client.android.model;

import java.io.Serializable;

public class MNScanConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean showVibrate = true;
    private boolean showResultPoint = false;
    private String scanColor = "#00FF38";
    private String scanHintText = "";
    private boolean supportZoom = true;
    private boolean fullScreenScan = false;
    private boolean supportMultiQRCode = false;

    public boolean isShowVibrate() {
        return showVibrate;
    }

    public boolean isShowResultPoint() {
        return showResultPoint;
    }

    public String getScanColor() {
        return scanColor;
    }

    public String getScanHintText() {
        return scanHintText;
    }

    public boolean isSupportZoom() {
        return supportZoom;
    }

    public boolean isFullScreenScan() {
        return fullScreenScan;
    }

    public boolean isSupportMultiQRCode() {
        return supportMultiQRCode;
    }

    public static class Builder {
        private final MNScanConfig config = new MNScanConfig();

        public Builder isShowVibrate(boolean value) {
            config.showVibrate = value;
            return this;
        }

        public Builder isShowResultPoint(boolean value) {
            config.showResultPoint = value;
            return this;
        }

        /** Colour of the scan frame, e.g. "#00FF38". */
        public Builder setScanColor(String value) {
            config.scanColor = value;
            return this;
        }

        public Builder setScanHintText(String value) {
            config.scanHintText = value;
            return this;
        }

        public Builder setSupportZoom(boolean value) {
            config.supportZoom = value;
            return this;
        }

        /** Decode the whole preview instead of only the frame in the middle. */
        public Builder setFullScreenScan(boolean value) {
            config.fullScreenScan = value;
            return this;
        }

        public Builder setSupportMultiQRCode(boolean value) {
            config.supportMultiQRCode = value;
            return this;
        }

        public MNScanConfig builder() {
            return config;
        }
    }
}

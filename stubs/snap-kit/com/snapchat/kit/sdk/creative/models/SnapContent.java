// Replaces Snap Kit's SnapContent (Snap Kit creative, not served): what a snap carries besides its
// media.
package com.snapchat.kit.sdk.creative.models;

public abstract class SnapContent {
    private String captionText;
    private String attachmentUrl;

    public String getCaptionText() {
        return captionText;
    }

    public void setCaptionText(String captionText) {
        this.captionText = captionText;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }
}

// Replaces Snap Kit's SnapPhotoContent (Snap Kit creative, not served): a photo snap.
package com.snapchat.kit.sdk.creative.models;

import com.snapchat.kit.sdk.creative.media.SnapPhotoFile;

public class SnapPhotoContent extends SnapContent {
    private final SnapPhotoFile photo;

    public SnapPhotoContent(SnapPhotoFile photo) {
        this.photo = photo;
    }

    public SnapPhotoFile getSnapPhoto() {
        return photo;
    }
}

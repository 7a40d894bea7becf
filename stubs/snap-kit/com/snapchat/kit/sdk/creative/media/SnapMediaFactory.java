// Replaces Snap Kit's SnapMediaFactory (Snap Kit creative, not served).
package com.snapchat.kit.sdk.creative.media;

import java.io.File;

public class SnapMediaFactory {
    public SnapPhotoFile getSnapPhotoFromFile(File file) {
        if (file == null) {
            throw new IllegalArgumentException("file must not be null");
        }
        return new SnapPhotoFile(file);
    }
}

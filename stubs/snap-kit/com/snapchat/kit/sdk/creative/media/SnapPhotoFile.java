// Replaces Snap Kit's SnapPhotoFile (Snap Kit creative, not served): a photo to send.
package com.snapchat.kit.sdk.creative.media;

import java.io.File;

public class SnapPhotoFile {
    private final File file;

    SnapPhotoFile(File file) {
        this.file = file;
    }

    public File getPhotoFile() {
        return file;
    }
}

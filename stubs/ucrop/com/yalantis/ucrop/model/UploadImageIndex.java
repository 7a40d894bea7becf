// Replaces com.yalantis.ucrop.model.UploadImageIndex of the app's uCrop fork (not in the uCrop
// bundled with the served io.github.lucksiege:pictureselector): an image to upload and its place
// in the post.
package com.yalantis.ucrop.model;

public class UploadImageIndex {

    private final int index;
    private final String path;

    public UploadImageIndex(int index, String path) {
        this.index = index;
        this.path = path;
    }

    public int getIndex() {
        return index;
    }

    public String getPath() {
        return path;
    }
}

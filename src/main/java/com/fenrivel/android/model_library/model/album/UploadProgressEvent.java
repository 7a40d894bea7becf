/*
 * Describes one feed upload as a serializable event: an id, an UploadState, the post text and, for
 * image posts, the first image path, the image count and a percentage. Each constructor fills the
 * fields for one kind of report and leaves the rest at their defaults. updateUploadPregress then
 * advances the number of finished images and recomputes progress from it.
 */
package com.fenrivel.android.model_library.model.album;

import java.io.Serializable;

public class UploadProgressEvent implements Serializable {
    private String firstImagePath = "";
    private int uploadCount = 0;
    private int uploadSuccessIndex = 0;
    private int progress = 0;
    private String fid;
    private UploadState uploadState;
    private String feedContent;
    private boolean isImageTextModel = false;
    private String wordTextBgUrl;
    private String uploadErrorInfo;

    /**
     * Reports an upload in progress: the state is UPLOADING and index is the number of images
     * already finished. uploadCount stays 0 here, so it must be set before updateUploadPregress is
     * called.
     */
    public UploadProgressEvent(String fid, int index) {
        this.fid = fid;
        uploadState = UploadState.UPLOADING;
        this.uploadSuccessIndex = index;
    }

    /**
     * Sets only the id and state and marks the event as image-text; the text, path and counts keep
     * their defaults.
     */
    public UploadProgressEvent(String fid, UploadState uploadState) {
        this.fid = fid;
        this.uploadState = uploadState;
        isImageTextModel = true;
    }

    /**
     * For a post without images: keeps the text and background URL and clears the image-text flag.
     */
    public UploadProgressEvent(String fid, String feedContent, String wordTextBgUrl, UploadState uploadState) {
        this.fid = fid;
        this.feedContent = feedContent;
        this.wordTextBgUrl = wordTextBgUrl;
        this.isImageTextModel = false;
        this.uploadState = uploadState;
    }

    /**
     * Starts an image upload in the NORMAL state with count images, the first image's path and
     * progress 0.
     */
    public UploadProgressEvent(String fid, int count, String path, String feedContent) {
        this.fid = fid;
        this.firstImagePath = path;
        this.uploadCount = count;
        this.progress = 0;
        this.isImageTextModel = true;
        this.wordTextBgUrl = null;
        this.uploadState = UploadState.NORMAL;
        this.feedContent = feedContent;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public int getUploadCount() {
        return uploadCount;
    }

    public void setUploadCount(int uploadCount) {
        this.uploadCount = uploadCount;
    }

    public UploadState getUploadState() {
        return uploadState;
    }

    public void setUploadState(UploadState uploadState) {
        this.uploadState = uploadState;
    }

    public int getUploadSuccessIndex() {
        return uploadSuccessIndex;
    }

    public int getProgress() {
        return progress;
    }

    public String getFeedContent() {
        return feedContent;
    }

    public void setFeedContent(String feedContent) {
        this.feedContent = feedContent;
    }

    public boolean isImageTextModel() {
        return isImageTextModel;
    }

    public void setImageTextModel(boolean imageTextModel) {
        isImageTextModel = imageTextModel;
    }

    public String getWordTextBgUrl() {
        return wordTextBgUrl;
    }

    public void setWordTextBgUrl(String wordTextBgUrl) {
        this.wordTextBgUrl = wordTextBgUrl;
    }

    public String getUploadErrorInfo() {
        return uploadErrorInfo;
    }

    public void setUploadErrorInfo(String uploadErrorInfo) {
        this.uploadErrorInfo = uploadErrorInfo;
    }

    /**
     * Counts one more finished image and sets progress to that count times 100 divided by
     * uploadCount in integer math. With 3 images the calls give 33, 66 and then 100. uploadCount
     * must be nonzero, or the division throws ArithmeticException.
     */
    public void updateUploadPregress() {
        uploadSuccessIndex++;
        progress = uploadSuccessIndex * 100 / uploadCount;
    }
}

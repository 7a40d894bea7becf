/*
 * Carries the state of one feed post's upload as a serializable event object. Each constructor
 * matches a phase: a new image post starting in NORMAL with its image count and first image path,
 * an in-progress update holding the index already uploaded, a post without image mode that has
 * content and a background URL, and a bare state change in image mode. Progress is only derived
 * through updateUploadPregress, which relies on uploadCount being set beforehand.
 */
package com.fenrivel.android.avatalk.mvvm.album.model;

import java.io.Serializable;

public class UploadProgressEvent implements Serializable {





    private String fid; //feed id
    private String firstImagePath = "";//首张上传的图片地址
    private int uploadCount = 0;      //上传的图片数量
    /**
     * Each updateUploadPregress call increments this counter before computing progress.
     */
    private int uploadSuccessIndex = 0; //已上传成功的图片序号，用于计算进度


    /**
     * Percentage from 0 to 100, with no setter, so it changes only through updateUploadPregress.
     */
    private int progress = 0; //上传进度


    private UploadState uploadState; //上传状态
    private String uploadErrorInfo;  //上传错误的信息


    private String feedContent;  //动态内容
    private boolean isImageTextModel = false;  //是否为图片文本模式
    private String wordTextBgUrl; //上传的背景图片地址

    /**
     * Starts in UPLOADING but leaves uploadCount at 0, so setUploadCount must be called before
     * updateUploadPregress, or the integer division throws ArithmeticException.
     */
    public UploadProgressEvent(String fid,int uploadSuccessIndex) {
        this.fid = fid;
        this.uploadState = UploadState.UPLOADING;
        this.uploadSuccessIndex = uploadSuccessIndex;
    }

    public UploadProgressEvent(String fid,String feedContent, String wordTextBgUrl,UploadState uploadState) {
        this.fid = fid;
        this.feedContent = feedContent;
        this.wordTextBgUrl = wordTextBgUrl;
        this.isImageTextModel = false;
        this.uploadState = uploadState;
    }

    /**
     * Switches on image-text mode and leaves the image count, paths and content at their defaults.
     */
    public UploadProgressEvent(String fid, UploadState uploadState) {
        this.fid = fid;
        this.uploadState = uploadState;
        this.isImageTextModel = true;
    }
    public UploadProgressEvent(String fid,int uploadCount,String firstImagePath,String feedContent) {
        this.fid = fid;
        this.firstImagePath = firstImagePath;
        this.uploadCount = uploadCount;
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

    public void updateUploadPregress() {
        // Pre-increment counts the image that just finished, and multiplying before dividing keeps
        // small fractions from truncating to zero; with 3 images the results are 33, 66, then 100.
        this.progress = ++uploadSuccessIndex * 100 / uploadCount;
    }
}

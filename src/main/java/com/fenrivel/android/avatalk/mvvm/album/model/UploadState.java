package com.fenrivel.android.avatalk.mvvm.album.model;

/**
 * 上传和发表状态
 */
public enum  UploadState {

    /**
     * The state an image feed event starts in.
     */
    NORMAL, //默认状态
    UPLOADING, //上传中

    UPLOAD_SUCCESS, //上传成功
    UPLOAD_FAILURE, //上传失败

    TEXT_FEED_SUCCESS, //纯文字动态发表成功

    TEXT_FEED_FAILURE ,//纯文字动态发表失败

}

package com.androidnetworking.http;

import com.androidnetworking.error.ANError;

/**
 * Download callbacks: progress in bytes, failure, and the path of the finished file.
 */
public interface ProgressResponseListener {

    /**
     * 当前处理的进度
     * @param readByte
     * @param totalByte
     */
    void onProgress(long readByte, long totalByte);

    /**
     * 请求失败后回调处理
     * @param anError
     */
    void onError(ANError anError);

    /**
     * 下载完成
     * @param filePath
     */
    void onDownloadComplete(String filePath);
}

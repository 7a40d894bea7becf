/*
 * Uploads files to Aliyun OSS through one process-wide client. initAliyun must run first: it
 * builds the OSSClient on a background thread, getting temporary credentials from the app's getSts
 * endpoint. Both uploadAliyun overloads build a put request for the configured bucket and hand it
 * to the client's async upload; they differ only in who receives progress. Before the client
 * exists, they report failure through the completion callback instead.
 */
package com.fenrivel.android.avatalk.utils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.fenrivel.android.avatalk.app.WecoApp;
import com.fenrivel.android.avatalk.base.app.BaseApp;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.model_library.config.CommConfig;

import java.io.File;

public class OssManager {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed instance.
     */
    private static volatile OssManager sInstance;
    public static final String ACTION_SEND_REBOOT = "ACTION_SEND_REBOOT";
    private final String TAG ="OssManager";
    private OSSClient oss;

    public static OssManager getInstance() {
        if (sInstance == null) {
            synchronized (OssManager.class) {
                if (sInstance == null) {
                    sInstance = new OssManager();
                }
            }
        }
        return sInstance;
    }

    //初始化原阿里云
    public void initAliyun(){
        // Builds the client on a new thread, and oss stays null until that thread finishes. An
        // upload started earlier reports a failure through its callback.
        try {
            new Thread(() -> {
                try {
                    // The base URL is read when the thread runs, so it has to be set before then.
                    String str = BaseApp.Companion.getBaseUrl() + "v1/getSts";
                    OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(str);
                    ClientConfiguration conf = new ClientConfiguration();
                    // Values are in milliseconds, so 60 * 1000 is 60 seconds.
                    conf.setConnectionTimeout(60 * 1000);
                    conf.setSocketTimeout(60 * 1000);
                    conf.setMaxConcurrentRequest(5);
                    conf.setMaxErrorRetry(3);
                    // Calling initAliyun again builds a new client on a new thread and replaces
                    // the field when that thread finishes.
                    oss = new OSSClient(WecoApp.getContext(), CommConfig.INSTANCE.getOSS_ENDPOINT(), credentialProvider, conf);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }).start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Progress is only logged here; the other overload passes it to the caller.
     */
    public void uploadAliyun(String file_all_name, File file, OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback){
        try {
            // 构造上传请求。
            PutObjectRequest put = new PutObjectRequest(CommConfig.INSTANCE.getOSS_BUCKET(), file_all_name, file.getAbsolutePath());
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    LogUtils.d("currentSize: " + currentSize + " totalSize: " + totalSize);
                }
            });
            if (oss == null) {
                // Delivered on another thread, as the client does, so a caller that retries from
                // onFailure does not recurse.
                new Thread(() -> completedCallback.onFailure(put, new ClientException("OSS client not initialized"), null)).start();
                return;
            }
            // From here completedCallback reports success or failure; the returned task is not
            // kept, so this class offers no way to cancel the upload.
            oss.asyncPutObject(put, completedCallback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //向阿里云普通上传文件
    public void uploadAliyun(String file_all_name, File file, OSSProgressCallback<PutObjectRequest> progressCallback,
                             OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback){
        try {
            // 构造上传请求。
            PutObjectRequest put = new PutObjectRequest(CommConfig.INSTANCE.getOSS_BUCKET(), file_all_name, file.getAbsolutePath());
            put.setProgressCallback(progressCallback);
            if (oss == null) {
                // Delivered on another thread, as the client does, so a caller that retries from
                // onFailure does not recurse.
                new Thread(() -> completedCallback.onFailure(put, new ClientException("OSS client not initialized"), null)).start();
                return;
            }
            oss.asyncPutObject(put, completedCallback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

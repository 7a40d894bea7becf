/*
 * Collects log files from several fixed folders under BaseApp.BasePath and uploads each one to
 * OSS, then reports the uploaded path to the app server and deletes the local file once the server
 * accepts it. uploadLocalIMLogFile picks folders by type, getLogFiles lists the plain files in a
 * folder, and uploadFile builds a per-user, per-date remote name and starts the upload through
 * OssManager. The upload callback calls reportFilePath, whose server callback does the deletion,
 * so a file stays on disk when either step fails and can be picked up again by a later call.
 * Instances hold no state; newInstance just creates one.
 */
package com.fenrivel.android.avatalk.log;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.fenrivel.android.avatalk.base.app.BaseApp;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.utils.TimeUtils;
import com.fenrivel.android.avatalk.http.HttpUtils;
import com.fenrivel.android.avatalk.http.ResponseListener;
import com.fenrivel.android.avatalk.user.UserInfoManager;
import com.fenrivel.android.avatalk.utils.FileUtils;
import com.fenrivel.android.avatalk.utils.OssManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class OssUploadLogManager {
    private static final String TAG = "OssUploadLog";

    private static final String REMOTE_PATH_USER_LOGS = "weco/userLog/";  // 用户日志上传路径

    public static final String BASE_PATH = BaseApp.BasePath;
    public static final String LOCAL_PATH_IM_LOG = BASE_PATH + "/log/tencent/imsdk";
    public static final String LOCAL_PATH_LAV_LOG = BASE_PATH + "/log/liteav";
    public static final String LOCAL_PATH_AGORA_LOG = BASE_PATH + "/log/agora";
    public static final String LOCAL_PATH_AGORA_RTC_LOG_FILE = LOCAL_PATH_AGORA_LOG + "/agorasdk.log";
    public static final String LOCAL_PATH_AGORA_RTM_LOG_FILE = LOCAL_PATH_AGORA_LOG + "/agorartm.log";
    public static final String LOCAL_PATH_APP_LOG = BASE_PATH + "/log/xlog";

    public static OssUploadLogManager newInstance() {
        return new OssUploadLogManager();
    }

    /**
     * 按类型将本地日志上传到oss
     */
    public void uploadLocalIMLogFile(final String type) {
        // A null or empty type uploads nothing, not even the liteav logs.
        if (TextUtils.isEmpty(type)) {
            return ;
        }
        // Type matching is exact and case-sensitive; an unknown value such as "tim" reaches only
        // the liteav block below.
        if ("TIM".equals(type) || "ALL".equals(type)) {
            LogUtils.d(TAG, "上传TIM日志");
            List<File> imlogs = getLogFiles(LOCAL_PATH_IM_LOG);
            if (imlogs != null && imlogs.size() > 0) {
                for (File log : imlogs) {
                    uploadFile(type, log);
                }
            }
        }
        // liteav日志不论类型都上传
        List<File> lavlogs = getLogFiles(LOCAL_PATH_LAV_LOG);
        if (lavlogs != null && lavlogs.size() > 0) {
            for (File log : lavlogs) {
                // The caller's type is reported for these files too, so with type AGORA a liteav
                // log is sent to the server under AGORA.
                uploadFile(type, log);
            }
        }

        if ("AGORA".equals(type) || "ALL".equals(type)) {
            LogUtils.d(TAG, "上传声网日志");
            List<File> agoralogs = getLogFiles(LOCAL_PATH_AGORA_LOG);
            if (agoralogs != null && agoralogs.size() > 0) {
                for (File log : agoralogs) {
                    uploadFile(type, log);
                }
            }
        }
        if ("APP".equals(type) || "ALL".equals(type)) {
            LogUtils.d(TAG, "上传APP日志");
            List<File> applogs = getLogFiles(LOCAL_PATH_APP_LOG);
            if (applogs != null && applogs.size() > 0) {
                for (File log : applogs) {
                    // Files in the app log folder whose names end in .mmap3 are left out of the
                    // upload and so are never deleted by this class.
                    if (!log.getName().endsWith(".mmap3")) {
                        uploadFile(type, log);
                    }
                }
            }
        }
    }

    /**
     * 获取目录下的所有文件（不含子目录）
     * @param filePath 目录路径
     * @return 文件列表，路径为空时返回null
     */
    private List<File> getLogFiles(String filePath) {
        List<File> tempFiles = new ArrayList<>();
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File temp = new File(filePath);
        // A missing path or a path to a plain file yields an empty list rather than null; only an
        // empty path string returns null.
        if (temp.exists() && temp.isDirectory()) {
            File[] files = temp.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (file != null && file.exists() && file.isFile()) {
                        tempFiles.add(file);
                    }
                }
            }
        }
        return tempFiles;
    }

    /**
     * 向oss上传文件
     *
     * @param type : 日志类型：TIM、AGORA、APP、ALL
     * @param file : 本地日志文件
     */
    public void uploadFile(final String type, final File file) {
        //文件名称格式: 远程路径 + "android_" + 日志文件名（扩展名前插入时间戳）
        StringBuilder nameBuilder = new StringBuilder();
        nameBuilder.append("android_");
        nameBuilder.append(file.getName());
        // Example: app.log gives android_app.log, whose last dot is at index 11, so the
        // millisecond count is inserted there, giving android_app followed by the millis and then
        // .log. With no dot the millis are appended at the end, and for a.b.log they go before the
        // final .log.
        int pointIndex = nameBuilder.lastIndexOf(".");
        if (pointIndex < 0) {
            pointIndex = nameBuilder.length();
        }
        nameBuilder.insert(pointIndex, System.currentTimeMillis()); //插入时间戳
        // file_all_name is both the OSS object key and the path later reported to the server.
        final String file_all_name = formatRemoteOssPath() + nameBuilder.toString();
        final String localFileName = file.getName();
        LogUtils.d("OssUploadLog-->file_all_name:"+ file_all_name + ", localFileName:" + localFileName);
        OssManager.getInstance().uploadAliyun(file_all_name, file, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtils.d("OssUploadLog-PutObject", "UploadSuccess");
                LogUtils.d("OssUploadLog-ETag", result.getETag());
                LogUtils.d("OssUploadLog-RequestId", result.getRequestId());
                // 将oss路径上传到服务器
                LogUtils.d("OssUploadLog-->UploadSuccess：" + "logFileUrl=" + file_all_name);
                // Reporting happens only after OSS confirms the upload, and the type passed in is
                // forwarded unchanged.
                reportFilePath(type, file_all_name, file);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // A failure is only logged: nothing is reported and the local file stays for a
                // later attempt.
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                    LogUtils.d("OssUploadLog-clientExcepion:" + clientExcepion.getMessage());
                }
                if (serviceException != null) {
                    serviceException.printStackTrace();
                    LogUtils.d("OssUploadLog-serviceException:" + serviceException.getMessage());
                }
                LogUtils.d("OssUploadLog-request:" + request.getBucketName());
                LogUtils.d("OssUploadLog-request:" + request.getUploadFilePath());
            }
        });
    }

    /**
     * 远程路径 : weco/userLog/年月/uid/月日/
     * @return 远程目录路径
     */
    private String formatRemoteOssPath() {
        // Locale.US keeps the month and day parts from following the device locale; the date is
        // read at each call, so every file gets the folder for the moment its upload starts.
        return REMOTE_PATH_USER_LOGS + TimeUtils.currentDateToStr(TimeUtils.DATE_FORMAT_YYMM, Locale.US) + "/" + UserInfoManager.getInstance().getUid() + "/" + TimeUtils.currentDateToStr(TimeUtils.DATE_FORMAT_MMDD, Locale.US) + "/";
    }


    /**
     * 将已上传日志的oss路径上报到服务器，成功后删除本地文件
     * @param type : 日志类型：TIM、AGORA、APP、ALL
     * @param remotePath : oss服务器路径
     * @param file : 本地日志文件
     */
    private void reportFilePath(final String type, final String remotePath, final File file) {
        try {
            LogUtils.d("OssUploadLog-request:upload Log start");
            // path is sent as a one-element array even though each call reports a single file.
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("type", type);
            JSONArray array = new JSONArray();
            array.put(remotePath);
            jsonParams.put("path", array);
            HttpUtils.post(BaseApp.Companion.getContext(), "user/log/upload", jsonParams, new ResponseListener() {
                @Override
                public void onSuccess(String url, String content, Object... args) {
                    LogUtils.d("OssUploadLog-request:upload log success ,delete file");
                    // 本地日志上传成功之后删除
                    FileUtils.deleteFile(file);
                }

                @Override
                public void onFailure(String url, String errCode, String errMsg, String retBody, Object... args) {
                    // On server failure the OSS copy remains but the local file is kept, so a
                    // later run uploads it again under a new timestamped name.
                    LogUtils.d("OssUploadLog-request:upload log failure");
                }
            });
        } catch (Exception e){
            // A JSON or request setup error is swallowed here, leaving the file in place just as a
            // server failure does.
            e.printStackTrace();
        }
    }
}

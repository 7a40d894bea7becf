/*
 * Keeps a JSON config model in sync with a server, using a local file as cache. getJsonConfig
 * loads the model from the file, or from the in-memory copy when there is no file, and then posts
 * the cached config_version to the subclass's URL. A response with data is passed to the callback
 * and saved to the file; otherwise the callback receives the cached model. Subclasses supply the
 * file name, the URL and the model class.
 */
package com.fenrivel.android.avatalk.base;

import com.fenrivel.android.avatalk.app.WecoApp;
import com.fenrivel.android.avatalk.base.model.Result;
import com.fenrivel.android.avatalk.base.utils.JsonUtils;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.utils.TimeUtils;
import com.fenrivel.android.avatalk.http.HttpUtils;
import com.fenrivel.android.avatalk.http.ResponseListener;
import com.fenrivel.android.avatalk.model.BaseConfigModel;
import com.fenrivel.android.avatalk.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseConfigManager<T extends BaseConfigModel> {

    /**
     * Minute stamp of the last request; a second call within the same minute skips the request.
     */
    private String lastCallTime;//避免重复点击会多次请求，把并发控制在分钟层次
    private T model;

    public String BASE_LOCAL_PATH_CONFIG = WecoApp.BasePath;
    /**
     * Built during field initialization, which calls the subclass's getFileName before the
     * subclass's own fields are set.
     */
    public String LOCAL_PATH_CONFIG_JSON = BASE_LOCAL_PATH_CONFIG + File.separator + getFileName();
    /**
     * Model class used both for parsing the file and for parsing the server response.
     */
    private Class<T> clazz;

    public BaseConfigManager(Class<T> clazz) {
        this.clazz = clazz;
    }

    abstract String getFileName();

    abstract String getConfigUrl();

    public void getJsonConfig(ConfigCallback<T> configCallback) {
        // The file takes precedence; without it, the last in-memory model is used.
        this.model = getConfigModel();
        // 是否有本地config文件
        if (this.model != null) {
            String configVersion = this.model.getConfigVersion();
            String time = TimeUtils.getTime(new Date(), TimeUtils.DATE_FORMAT_YYYYMMDD_HM);
            // Example: calls at 10:15:05 and 10:15:50 give the same minute stamp, so only the
            // first posts, and the second invokes no callback at all. A call at 10:16:00 posts
            // again.
            if (!time.equals(lastCallTime)) {
                lastCallTime = time;
                checkNewVersion(configVersion,configCallback);
            }
        }else{
            // With no cached model there is no throttle, so every call posts with an empty
            // version.
            checkNewVersion("",configCallback);
        }
    }

    private void checkNewVersion(String configVersion, ConfigCallback<T> configCallback){
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("config_version", configVersion);

        HttpUtils.post(WecoApp.getContext(), getConfigUrl(), JsonUtils.getJsonParams(dataMap), new ResponseListener() {
            @Override
            public void onSuccess(String tag, String response, Object... objects) {
                LogUtils.d("getJsonConfig-->result=" + response);
                // Responses whose tag does not end with this manager's URL are ignored and trigger
                // no callback.
                if (tag.endsWith(getConfigUrl())) {
                    Result<T> result = JsonUtils.fromResultJson(response, clazz);
                    if (result != null && result.getData() != null) {
                        // The callback sees the new data before it is written to the file.
                        if (configCallback != null) {
                            configCallback.callback(result.getData());
                        }
                        saveConfigJson(result.getData());
                    } else {
                        if (configCallback != null) {
                            // When the result has no data, the callback gets the cached model,
                            // which may be null.
                            configCallback.callback(model);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String tag, String errorCode, String statusCode, String responseStr, Object... objects) {
                // A network failure also falls back to the cached model.
                if (configCallback != null) {
                    configCallback.callback(model);
                }
            }
        });
    }

    public T getConfigModel() {
        File jsonFile = new File(LOCAL_PATH_CONFIG_JSON);
        // A missing file returns the in-memory model; an existing file is parsed on every call,
        // not cached.
        if (!jsonFile.exists()) {
            return model;
        }
        return JsonUtils.fromJsonFile(jsonFile.getPath(), clazz);
    }

    /**
     * 将Config 的json 保存在本地
     */
    public void saveConfigJson(T jsonModel) {
        // The in-memory copy is updated even if the file write below is skipped.
        this.model = jsonModel;
        File jsonFile = new File(LOCAL_PATH_CONFIG_JSON);
        checkAndCreateFile();
        String json = JsonUtils.toJson(jsonModel);
        // Writes only if the file exists, that is, only if creation in checkAndCreateFile did not
        // fail.
        if (jsonFile.exists()) {
            FileUtils.witeJsonFile(jsonFile, json);
        }
    }

    /**
     * 检测存储相关文件，若不存在则创建
     */
    private void checkAndCreateFile() {
        File basePathFile = new File(BASE_LOCAL_PATH_CONFIG);
        // The directory is created first, since createNewFile fails when the parent directory is
        // absent.
        if (!basePathFile.exists()) {
            basePathFile.mkdirs();
        }
        File jsonFile = new File(LOCAL_PATH_CONFIG_JSON);
        if (!jsonFile.exists()) {
            try {
                // An IOException is only logged; saveConfigJson then skips the write because the
                // file is still missing.
                jsonFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public interface ConfigCallback<T> {
        void callback(T t);
    }
}

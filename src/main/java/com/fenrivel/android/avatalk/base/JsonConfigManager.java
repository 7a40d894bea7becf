/*
 * Keeps the app's JSON config and serves it from a local file, falling back to the last model it
 * saved in memory. getJsonConfig gives the callback the local model at once, then asks the server
 * for a newer config, sending the local config_version. A successful reply is passed to the same
 * callback and written back to the file, so a caller can be called twice. When a local model
 * exists, the server check is limited to one per distinct time string at
 * TimeUtils.DATE_FORMAT_YYYYMMDD_HM resolution; when none exists, every call queries the server.
 */
package com.fenrivel.android.avatalk.base;

import com.fenrivel.android.avatalk.app.WecoApp;
import com.fenrivel.android.avatalk.base.model.Result;
import com.fenrivel.android.avatalk.base.utils.JsonUtils;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.utils.TimeUtils;
import com.fenrivel.android.avatalk.http.HttpUtils;
import com.fenrivel.android.avatalk.http.ResponseListener;
import com.fenrivel.android.avatalk.model.config.JsonModel;
import com.fenrivel.android.avatalk.model.config.RotationTips;
import com.fenrivel.android.avatalk.utils.ErrorUtil;
import com.fenrivel.android.avatalk.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class JsonConfigManager {

    /**
     * The config directory and the Config.json path inside it; both are used by the file read, the
     * write and checkAndCreateFile.
     */
    public static String LOCAL_PATH_CONFIG = WecoApp.BasePath;
    public static String LOCAL_PATH_CONFIG_JSON = LOCAL_PATH_CONFIG + "/Config.json";
    private static JsonConfigManager instance;

    /**
     * The time string of the last server check, compared with the current one to throttle
     * checkNewConfig.
     */
    private String lastCallTime;
    /**
     * In-memory copy of the last saved model, returned by getConfigJson only when the config file
     * does not exist.
     */
    private JsonModel jsonModel;

    public static JsonConfigManager getInstance() {
        if (instance == null) {
            synchronized (JsonConfigManager.class) {
                if (instance == null) {
                    instance = new JsonConfigManager();
                }
            }
        }
        return instance;
    }


    /**
     * 入口，保证一分钟之内的操作只会查询一次
     */
    public void getJsonConfig(GetConfigCallback<JsonModel> configCallback) {
        JsonModel jsonModel = getConfigJson();

        if (jsonModel != null) {
            if (configCallback != null) {
                configCallback.callback(jsonModel);
            }
            String config_version = jsonModel.getConfig_version();
            String curTime = TimeUtils.getTime(new Date(), TimeUtils.DATE_FORMAT_YYYYMMDD_HM);
            if (!curTime.equals(lastCallTime)) {
                lastCallTime = curTime;

                checkNewConfig(config_version, configCallback);
            }

        } else {
            // An empty version is sent when no local config exists.
            checkNewConfig("", configCallback);
        }

    }


    /**
     * 查询服务器是否有最新的配置
     *
     * @param config_version 传入当前本地config的版本号
     */
    private void checkNewConfig(String config_version, GetConfigCallback<JsonModel> configCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("config_version", config_version);

        HttpUtils.post(WecoApp.getContext(),"v1/config", JsonUtils.getJsonParams(map), new ResponseListener() {
            @Override
            public void onSuccess(String url, String result, Object... obj) {
                LogUtils.d("getJsonConfig-->result=" + result);

                Result<JsonModel> confingResult = JsonUtils.fromResultJson(result, JsonModel.class);
                // A null result or null data leaves both the callback and the stored config
                // unchanged.
                if (confingResult != null && confingResult.getData() != null) {
                    // get config
                    if (configCallback != null && confingResult.getData() != null) {
                        configCallback.callback(confingResult.getData());
                    }
                    // save config
                    saveGiftConfigJson(confingResult.getData());
                }

            }

            @Override
            public void onFailure(String url, String code, String error, String result, Object... extra) {
                // On failure the callback is never called; the error only goes to ErrorUtil.
                ErrorUtil.handleError(WecoApp.getContext(), url, code, error);
            }
        });

    }

    public JsonModel getConfigJson() {
        // Reads and parses the file on every call, so a file on disk takes priority over the
        // in-memory field.
        File f = new File(LOCAL_PATH_CONFIG_JSON);
        if (!f.exists()) {
            return jsonModel;
        } else {
            JsonModel sdkLocalJson = JsonUtils.fromJsonFile(f.getPath(), JsonModel.class);
            return sdkLocalJson;
        }
    }

    public void saveGiftConfigJson(JsonModel jsonModel) {
        // The field is updated first, so the model is still returned if the file write step is
        // skipped.
        this.jsonModel = jsonModel;
        File f = new File(LOCAL_PATH_CONFIG_JSON);
        checkAndCreateFile();
        String str = JsonUtils.toJson(jsonModel);
        if (f.exists()) {
            FileUtils.witeJsonFile(f, str);
        }
    }


    private void checkAndCreateFile() {
        File f2 = new File(LOCAL_PATH_CONFIG);
        if (!f2.exists()) {
            f2.mkdirs();
        }

        File f = new File(LOCAL_PATH_CONFIG_JSON);
        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when no config is available from either the file or memory.
     */
    public RotationTips getRotationTips() {
        JsonModel jsonModel = getConfigJson();
        if (jsonModel != null) {
            return jsonModel.getRotation_tips();
        }
        return null;
    }

}

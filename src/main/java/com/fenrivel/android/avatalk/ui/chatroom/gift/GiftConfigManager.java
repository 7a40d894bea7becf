/*
 * Supplies the gift config, serving a copy saved as JSON under the app base path and refreshing it
 * from the "v1/gift/config" endpoint. When a usable local copy exists, getGiftConfig answers from
 * it at once and sends a background refresh with the stored version at most once per distinct time
 * string. With no usable copy it requests with an empty version and answers only when the server
 * replies. A successful reply updates the stored version, the in-memory config and the file, and
 * passes the gift list to WeekStarCachedManager.
 */
package com.fenrivel.android.avatalk.ui.chatroom.gift;

import android.text.TextUtils;

import com.fenrivel.android.avatalk.app.WecoApp;
import com.fenrivel.android.avatalk.base.model.Result;
import com.fenrivel.android.avatalk.base.utils.JsonUtils;
import com.fenrivel.android.avatalk.base.utils.SPUtils;
import com.fenrivel.android.avatalk.base.utils.TimeUtils;
import com.fenrivel.android.avatalk.http.HttpUtils;
import com.fenrivel.android.avatalk.http.ResponseListener;
import com.fenrivel.android.avatalk.manager.WeekStarCachedManager;
import com.fenrivel.android.avatalk.model.config.GiftConfig;
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.GiftModel;
import com.fenrivel.android.avatalk.utils.ErrorUtil;
import com.fenrivel.android.avatalk.utils.FileUtils;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftConfigManager {
    public static String LOCAL_PATH_GIFT = WecoApp.BasePath + "/.svga";
    public static String LOCAL_PATH_GIFT_JSON = LOCAL_PATH_GIFT + "/gift_config.json";
    public static String GIFT_CONFIG_VERSION = "GiftConfigVersion"; // 礼物版本号
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile GiftConfigManager instance;
    /**
     * Returned while no JSON file exists; it starts as an empty GiftConfig and saveGiftConfigJson
     * replaces it.
     */
    private GiftConfig giftConfig = new GiftConfig();
    /**
     * Parsed from the file once and then reused; saveGiftConfigJson writes the file and giftConfig
     * but leaves this field unchanged.
     */
    private static GiftConfig localGiftConfig;
    /**
     * Time string of the last background refresh; it starts null, so the first call with a usable
     * local copy always sends one.
     */
    private String lastCallTime;

    //获取管理器实例
    public static GiftConfigManager getInstance() {
        if (instance == null) {
            synchronized (GiftConfigManager.class) {
                if (instance == null) {
                    instance = new GiftConfigManager();
                }
            }
        }
        return instance;
    }

    public void getGiftConfig(GetGiftConfigCallback callback) {
        GiftConfig localGiftConfig = getGiftConfigJson();

        if (localGiftConfig == null || localGiftConfig.getConfig() == null || localGiftConfig.getConfig().isEmpty()) {
            // Here the callback is answered only after the server succeeds; on failure ErrorUtil
            // handles the error and the callback is never called.
            checkNewConfig("", callback);
        }else {
            if (callback != null) {
                WeekStarCachedManager.Companion.getINSTANCE().checkGiftModels(localGiftConfig.getConfig());
                callback.callback(localGiftConfig);
            }

            String version = SPUtils.getInstance().getString(GIFT_CONFIG_VERSION);
            // A refresh goes out only when this formatted time differs from lastCallTime, limiting
            // refreshes to one per distinct value.
            String currentHour = TimeUtils.getTime(new Date(), TimeUtils.DATE_FORMAT_YYYYMMDD_H);

            if (!currentHour.equals(lastCallTime)) {
                lastCallTime = currentHour;
                // The caller was already answered from the local copy, so the refresh only updates
                // storage.
                checkNewConfig(version, null);
            }
        }
    }

    /**
     * 检测最新的礼物配置文件
     */
    private void checkNewConfig(String config_version, GetGiftConfigCallback callback) {
        Map<String, Object> params = new HashMap<>();
        // An empty version is sent on the first fetch, when there is no usable local config.
        params.put("config_version", config_version);
        HttpUtils.post(WecoApp.getContext(), "v1/gift/config", JsonUtils.getJsonParams(params), new ResponseListener() {
            @Override
            public void onSuccess(String url, String result, Object... extra) {
                Result<GiftConfig> res = JsonUtils.fromResultJson(result, GiftConfig.class);
                // A reply without data changes nothing: no version, file or callback.
                if (res != null && res.getData() != null) {
                    if (res.getData().getConfig() != null) {
                        WeekStarCachedManager.Companion.getINSTANCE().checkGiftModels(res.getData().getConfig());
                    }
                    // The version is stored even when the returned config list is null.
                    SPUtils.getInstance().put(GIFT_CONFIG_VERSION, res.getData().getConfig_version());
                    saveGiftConfigJson(res.getData());
                    if (callback != null) {
                        callback.callback(res.getData());
                    }
                }
            }

            @Override
            public void onFailure(String url, String errorCode, String errorMsg, String result, Object... extra) {
                ErrorUtil.handleError(WecoApp.getContext(), url, errorCode, errorMsg);
            }
        });
    }

    /**
     * 获取本地的礼物配置数据
     */
    public GiftConfig getGiftConfigJson() {
        // With no file on disk, the in-memory config is returned: empty at first, or the last
        // saved config.
        File file = new File(LOCAL_PATH_GIFT_JSON);
        if (!file.exists()) {
            return giftConfig;
        }
        if (localGiftConfig == null) {
            // A null parse result leaves the field null, so the next call reads the file again and
            // getGiftConfig treats null as missing and fetches.
            localGiftConfig = JsonUtils.fromJsonFile(file.getPath(), GiftConfig.class);
        }

        return localGiftConfig;
    }

    /**
     * 保存获取的配置文件到本地
     */
    public void saveGiftConfigJson(GiftConfig giftConfig) {
        this.giftConfig = giftConfig;
        File file = new File(LOCAL_PATH_GIFT_JSON);
        // Creates the folder and file if needed; the write below runs only if the file now exists.
        FileUtils.checkAndCreateFile(LOCAL_PATH_GIFT, LOCAL_PATH_GIFT_JSON);
        String json = JsonUtils.toJson(giftConfig);
        if (file.exists()) {
            FileUtils.witeJsonFile(file, json);
        }

    }

    /**
     * Linear search returning the first model whose id equals gift_id; an empty id or list gives
     * null.
     */
    public GiftModel getGiftModelById(List<GiftModel> configs, String gift_id) {
        if (TextUtils.isEmpty(gift_id)) {
            return null;
        }

        if (configs == null || configs.isEmpty()) {
            return null;
        }
        for (GiftModel giftModel : configs) {
            if (giftModel.getGiftId().equals(gift_id)) {
                return giftModel;
            }
        }
        return null;
    }

    public interface GetGiftConfigCallback {
        void callback(GiftConfig giftConfig);
    }
}

/*
 * Keeps a local emoji-pack store in sync with the server and loads emoji GIFs into views.
 * getEmojiConfig sends the locally saved config version to the server. For each group the server
 * returns, downloadEmoji compares it with the local JSON config, saves the new metadata when
 * needed, and downloads the group icon and zip into the base emoji directory. The configVersion
 * field links these steps: it is set from the local file, replaced by the server's version, and
 * written back into the local JSON by saveEmojiGroup. The display methods then look for files
 * under that same directory and fall back to remote URLs.
 */
package com.fenrivel.android.avatalk.im.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import com.fenrivel.android.avatalk.agora.model.PartySendEmojiModel;
import com.fenrivel.android.avatalk.app.WecoApp;
import com.fenrivel.android.avatalk.base.ConfigManager;
import com.fenrivel.android.avatalk.base.download.AndroidDownloadManager;
import com.fenrivel.android.avatalk.base.download.DownloadManagerListener;
import com.fenrivel.android.avatalk.base.model.Result;
import com.fenrivel.android.avatalk.base.utils.JsonUtils;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.utils.ZipUtils;
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil;
import com.fenrivel.android.avatalk.event.MessageEvent;
import com.fenrivel.android.avatalk.http.HttpUtils;
import com.fenrivel.android.avatalk.http.ResponseListener;
import com.fenrivel.android.avatalk.utils.BitmapUtil;
import com.fenrivel.android.avatalk.utils.ErrorUtil;
import com.fenrivel.android.avatalk.utils.FileUtils;
import com.fenrivel.android.avatalk.utils.GifUtils;
import com.fenrivel.android.im.uikit.component.face.FaceManager;
import com.fenrivel.android.model_library.model.im.EmojiGroupConfig.EmojiGroup.Emoji;
import com.fenrivel.android.im.uikit.component.face.data.EmojiConfig;
import com.fenrivel.android.im.uikit.component.face.data.EmojiGroup;
import com.fenrivel.android.im.uikit.component.face.data.EmojiGroupConfig;
import com.fenrivel.android.im.uikit.util.ScreenUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;

public class InputLayoutFaceManager {

    public static String LOCAL_PATH_EMOJI = "/.emoji";
    public static String LOCAL_PATH_EMOJI_JSON = "/emoji_config_v2.json";
    public static String LOCAL_PATH_EMOJI_GROUP_ICON = "/groupIcon.png";

    private static InputLayoutFaceManager instance;

    /**
     * Config version shared by the fetch and save steps. It is seeded from the local JSON and
     * overwritten in checkEmojiConfig before any group is saved, so saveEmojiGroup stamps the
     * server's version into the file.
     */
    private String configVersion;

    /**
     * Lazily created singleton with a double null check, so every caller shares one configVersion.
     */
    public static InputLayoutFaceManager getInstance() {
        if (instance == null) {
            synchronized (InputLayoutFaceManager.class) {
                if (instance == null) {
                    instance = new InputLayoutFaceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the local config first, so the request carries its version. If the local file has no
     * version, the last value held in memory is sent. When the response has data, the downloads
     * start and the callback gets the server config. Otherwise the callback gets the local config,
     * which may be null. On failure the error is only logged and passed to ErrorUtil, and the
     * callback is not called.
     */
    public void getEmojiConfig(GetEmojiConfigCallback callback) {
        EmojiGroupConfig emojiGroupConfig = getEmojiConfigJson();
        if (emojiGroupConfig != null && !TextUtils.isEmpty(emojiGroupConfig.getVersion())) {
            configVersion = emojiGroupConfig.getVersion();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("config_version", configVersion);
        HttpUtils.post(WecoApp.getContext(), "v1/party/getemojis", JsonUtils.getJsonParams(map), new ResponseListener() {
            @Override
            public void onSuccess(String service_name, String result, Object... args) {
                LogUtils.d("getEmojiConfig-->" + "result=" + result);
                Result<EmojiGroupConfig> configResult = JsonUtils.fromResultJson(result, EmojiGroupConfig.class);
                if (configResult != null && configResult.getData() != null) {
                    checkEmojiConfig(configResult.getData());
                    if (callback != null) {
                        callback.callback(configResult.getData());
                    }
                } else {
                    if (callback != null) {
                        callback.callback(emojiGroupConfig);
                    }
                }
            }

            @Override
            public void onFailure(String service_name, String errorCode, String message, String msgId, Object... args) {
                LogUtils.d("getEmojiConfig-->" + "errorCode=" + errorCode + ",error=" + message);
                ErrorUtil.handleError(WecoApp.getContext(), service_name, errorCode, message);
            }
        });
    }

    /**
     * Acts only on a non-empty group list. The version is assigned before the loop because each
     * downloadEmoji may call saveEmojiGroup, which writes configVersion into the local file.
     */
    private void checkEmojiConfig(EmojiGroupConfig groupConfig) {
        if (groupConfig != null && groupConfig.getEmoji_list() != null && groupConfig.getEmoji_list().size() > 0) {
            configVersion = groupConfig.getVersion();
            for (EmojiGroup emojiGroup : groupConfig.getEmoji_list()) {
                downloadEmoji(emojiGroup);
            }
        }
    }

    /**
     * When the group is already stored locally and the server's zip_version is empty or matches
     * (for example local "2" and server "2"), it only re-downloads the pieces missing from disk.
     * Any other case, such as a group new to the device or local "2" versus server "3", saves the
     * new metadata and downloads both the icon and the zip again.
     */
    public void downloadEmoji(EmojiGroup emojiGroup) {
        if (emojiGroup == null) {
            return;
        }
        EmojiGroup group = getEmojiConfigById(emojiGroup.getId());
        if (group != null && (TextUtils.isEmpty(emojiGroup.getZip_version()) || emojiGroup.getZip_version().equals(group.getZip_version()))) {
            if (getGroupIconFile(emojiGroup.getId()) == null) {
                downloadFile(emojiGroup.getIcon_url(), emojiGroup.getId());
            }
            if (getEmojiDirFile(emojiGroup.getId()) == null) {
                downloadZipFile(emojiGroup.getZip_url());
            }
            return;
        } else {
            saveEmojiGroup(emojiGroup);

            // The Handler is bound to the calling thread's Looper, so this needs to be called on a
            // Looper thread. The downloads begin 100 ms after the metadata has been written.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    downloadFile(emojiGroup.getIcon_url(), emojiGroup.getId());
                    downloadZipFile(emojiGroup.getZip_url());
                }
            }, 100);

        }
    }

    /**
     * The URL is resolved through ConfigManager before downloading. The archive is extracted
     * straight into the base emoji directory. If unzipping throws, the exception is printed and no
     * event is posted.
     */
    public void downloadZipFile(String zip_url) {
        if (TextUtils.isEmpty(zip_url)) {
            return;
        }
        zip_url = ConfigManager.newInstance().getResourceUrl(zip_url);
        LogUtils.d("downloadZipFile-->" + "zip_url=" + zip_url);

        AndroidDownloadManager downloadManager = new AndroidDownloadManager(WecoApp.getContext(), zip_url);
        downloadManager.setListener(new DownloadManagerListener() {
            @Override
            public void onPrepare() {

            }

            @Override
            public void onSuccess(String path) {
                LogUtils.d("downloadZipFile-->" + "path=" + path);
                try {
                    ZipUtils.UnZipFolder(path, getBaseEmojiPath());
                    // 12: emojis downloaded event
                    EventBus.getDefault().post(new MessageEvent<>(12, ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Throwable ex) {
                LogUtils.d("downloadZipFile-->" + "onFailed=" + ex.getMessage());
            }
        });
        downloadManager.download();

    }

    /**
     * Downloads a group icon and copies it to <base>/<emojiId>/groupIcon.png. getGroupIconFile
     * later checks for that path.
     */
    private void downloadFile(String file_url, String emojiId) {
        if (TextUtils.isEmpty(file_url)) {
            return;
        }
        file_url = ConfigManager.newInstance().getResourceUrl(file_url);
        LogUtils.d("downloadFile-->" + "file_url=" + file_url);
        AndroidDownloadManager downloadManager = new AndroidDownloadManager(WecoApp.getContext(), file_url);
        downloadManager.setListener(new DownloadManagerListener() {
            @Override
            public void onPrepare() {

            }

            @Override
            public void onSuccess(String path) {
                LogUtils.d("downloadFile-->" + "onSuccess=" + path);
                File file = new File(path);
                FileUtils.copyFile(file, new File(getBaseEmojiPath() + File.separator + emojiId + LOCAL_PATH_EMOJI_GROUP_ICON));
            }

            @Override
            public void onFailed(Throwable ex) {
                LogUtils.d("downloadFile-->" + "onFailed=" + ex.getMessage());
            }
        });
        downloadManager.download();
    }

    /**
     * Looks up a group in the locally saved JSON config by exact id match. It returns null when
     * the file or its list is missing. The id must not be null, because id.equals is called on it.
     */
    public EmojiGroup getEmojiConfigById(String id) {
        EmojiGroupConfig emojiGroupConfig = getEmojiConfigJson();
        if (emojiGroupConfig != null && emojiGroupConfig.getEmoji_list() != null) {
            for (EmojiGroup emojiGroup : emojiGroupConfig.getEmoji_list()) {
                if (id.equals(emojiGroup.getId())) {
                    return emojiGroup;
                }
            }
        }
        return null;
    }

    /**
     * Writes only when a local config with a list already exists. Otherwise the group is not
     * persisted. If several entries share the id, the last one wins. A match gets its icon, name,
     * zip version and zip URL updated in place, and an unknown id is appended to the list.
     */
    public void saveEmojiGroup(EmojiGroup group) {
        EmojiGroupConfig emojiGroupConfig = getEmojiConfigJson();
        if (emojiGroupConfig != null && emojiGroupConfig.getEmoji_list() != null) {
            EmojiGroup emojiGroup = null;
            for (EmojiGroup emoji : emojiGroupConfig.getEmoji_list()) {
                if (emoji.getId().equals(group.getId())) {
                    emojiGroup = emoji;
                }
            }
            if (emojiGroup != null) {
                emojiGroup.setIcon_url(group.getIcon_url());
                emojiGroup.setName(group.getName());
                emojiGroup.setZip_version(group.getZip_version());
                emojiGroup.setZip_url(group.getZip_url());
            } else {
                emojiGroupConfig.getEmoji_list().add(group);
            }
            if (!TextUtils.isEmpty(configVersion)) {
                emojiGroupConfig.setVersion(configVersion);
            }
            saveLocalEmojiConfigJson(emojiGroupConfig);
        }

    }

    /**
     * Returns null when the directory or the config file is missing. Otherwise it parses the JSON
     * file into an EmojiGroupConfig.
     */
    public EmojiGroupConfig getEmojiConfigJson() {
        File dir = new File(getBaseEmojiPath());
        if (!dir.exists()) {
            dir.mkdirs();
            return null;
        }
        File file = new File(getEmojiConfigJsonPath());
        if (!file.exists()) {
            return null;
        }
        return JsonUtils.fromJsonFile(file.getPath(), EmojiGroupConfig.class);
    }

    /**
     * Creates the file if needed and writes the JSON only when the file exists afterwards. If
     * creation fails, nothing is written.
     */
    public void saveLocalEmojiConfigJson(EmojiGroupConfig fmCofig) {
        File file = new File(getEmojiConfigJsonPath());
        FileUtils.checkAndCreateFile(getBaseEmojiPath(), getEmojiConfigJsonPath());
        String jsonStr = JsonUtils.toJson(fmCofig);
        if (file.exists()) {
            FileUtils.witeJsonFile(file, jsonStr);
        }
    }

    private List<EmojiConfig> getEmojiConfig(String emojiId) {
        File file = new File(getBaseEmojiPath() + File.separator + emojiId + File.separator + "config.json");
        if (file.exists()) {
            StringBuilder jsonFileStr = JsonUtils.getJsonFileStr(file.getPath());
            if (jsonFileStr == null) {
                return null;
            }
            return JsonUtils.getList(jsonFileStr.toString(), EmojiConfig.class);
        } else {
            return null;
        }
    }

    /**
     * Returns the folder named after the group id only if it exists. downloadEmoji treats null as
     * a sign that the zip still needs downloading.
     */
    private File getEmojiDirFile(String emojiId) {
        File file = new File(getBaseEmojiPath() + File.separator + emojiId);
        if (file.exists()) {
            return file;
        } else {
            return null;
        }
    }

    /**
     * Decodes the stored icon, down-sampled to a 60dp square. It returns null when the file is
     * absent, which downloadEmoji uses to decide whether to download the icon again.
     */
    public Bitmap getGroupIconFile(String emojiId) {
        String groupIconFilePath = getGroupIconFilePath(emojiId);
        File file = new File(groupIconFilePath);
        int heightWidth = ScreenUtil.getPxByDp(60);
        if (file.exists()) {
            return BitmapUtil.decodeSampledBitmapFromSd(groupIconFilePath, heightWidth, heightWidth);
        }
        return null;
    }

    public String getGroupIconFilePath(String emojiId) {
        return getBaseEmojiPath() + File.separator + emojiId + File.separator + LOCAL_PATH_EMOJI_GROUP_ICON;
    }

    /**
     * Returns the path only if the file is present under the group folder, otherwise null.
     */
    public String getIconFilePath(String emojiId, String iconName) {
        String emojiIDPath = getBaseEmojiPath() + File.separator + emojiId;
        String filePath = emojiIDPath + File.separator + iconName;
        File file = new File(filePath);
        if (file.exists()) {
            return filePath;
        }
        return null;
    }

    /**
     * A local GIF inside the emoji directory takes priority. The remote URL is used only when no
     * such file exists. With both inputs empty, the view is left untouched.
     */
    public void showGiftView(Context context, ImageView mGifImageView, String gif_url, String gif_local_path) {
        if (mGifImageView != null) {
            File file = null;
            if (!TextUtils.isEmpty(gif_local_path)) {
                file = resolveInEmojiDir(gif_local_path);
            }
            if (file != null && file.exists()) {
                GifUtils.setGif(context, file, mGifImageView);
            } else if (!TextUtils.isEmpty(gif_url)) {
                GifUtils.INSTANCE.loadGifImage(context, gif_url, mGifImageView);
            }
        }

    }

    /**
     * For the "Game" type the image comes from the app's assets. The callback fires only if
     * FaceManager finds the emoji. For other types the callback always receives the view, even
     * when neither a local file nor a URL could be loaded.
     */
    public void initGifView(Context context, PartySendEmojiModel emojiModel, Function1<GifImageView, Unit> callback) {
        if (callback != null && emojiModel != null) {
            GifImageView gifImageView = new GifImageView(context);
            if ("Game".equals(emojiModel.getGifType()) && !TextUtils.isEmpty(emojiModel.getGifId())) {
                //通过id获取本地的数据
                Emoji emoji = FaceManager.Companion.getInstance().findEmojiById(emojiModel.getGifId());
                if (emoji != null) {
                    String url = "file:///android_asset/" + emoji.getFilter();
                    GlideUtil.Companion.loadMiddleImage(context, url, null, true, -1, gifImageView, null);
                    callback.invoke(gifImageView);
                }
            } else {
                File giftFile = InputLayoutFaceManager.getInstance().getEmojiFile(emojiModel.getEmoji_local_path());
                if (giftFile != null && giftFile.exists()) {
                    GlideUtil.Companion.loadMiddleImage(context, giftFile, null, true, -1, gifImageView, null);
                } else if (!TextUtils.isEmpty(emojiModel.getEmoji_gif_url())) {
                    GlideUtil.Companion.loadMiddleImage(context, emojiModel.getEmoji_gif_url(), null, true, -1, gifImageView, null);
                }
                callback.invoke(gifImageView);
            }

        }
    }

    /**
     * Returns null for an empty path. Otherwise it resolves the path within the emoji directory.
     */
    public File getEmojiFile(String gif_local_path) {
        if (!TextUtils.isEmpty(gif_local_path)) {
            return resolveInEmojiDir(gif_local_path);
        } else {
            return null;
        }
    }

    /**
     * Canonicalizes both paths and accepts the file only if it lies strictly below the base
     * directory. For example, "123/a.gif" resolves under <base>/123 and is returned, while
     * "../x.gif" resolves outside and gives null. A canonicalization failure also gives null.
     */
    private File resolveInEmojiDir(String relativePath) {
        String baseDir = getBaseEmojiPath();
        File file = new File(baseDir + File.separator + relativePath);
        try {
            String basePath = new File(baseDir).getCanonicalPath();
            String filePath = file.getCanonicalPath();
            if (filePath.startsWith(basePath + File.separator)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Prefers the app's external Downloads files directory and falls back to WecoApp.BasePath when
     * that directory is unavailable. The folder is created on every call if it is missing, so
     * callers can write into it right away.
     */
    public String getBaseEmojiPath() {
        String result = WecoApp.BasePath + LOCAL_PATH_EMOJI;
        File externalFilesDir = WecoApp.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (externalFilesDir != null) {
            result = externalFilesDir.getAbsolutePath() + LOCAL_PATH_EMOJI;
        }
        File basePath = new File(result);
        if (!basePath.exists()) {
            basePath.mkdirs();
        }
        return result;
    }

    public String getEmojiConfigJsonPath() {
        return getBaseEmojiPath() + LOCAL_PATH_EMOJI_JSON;
    }

    public interface GetEmojiConfigCallback {
        void callback(EmojiGroupConfig emojiGroupConfig);
    }

}

/*
 * Reads audio entries from the device's MediaStore and keeps those passing size, duration and
 * file-suffix checks as MusicModel objects. It also stores a user's chosen list of those models as
 * JSON in SharedPreferences under "MusicList". sendBroadcastScanFile asks the media scanner to
 * rescan the external storage root, so newly added files can show up in later queries.
 */
package com.fenrivel.android.avatalk.ui.music;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.fenrivel.android.avatalk.base.app.BaseApp;
import com.fenrivel.android.avatalk.base.utils.JsonUtils;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class MusicUtils {

    /**
     * A track passes only if its MediaStore DURATION value is strictly greater than this.
     */
    private static int musicMinDuration = 1;

    /**
     * Size in bytes, also compared strictly: a 1000-byte file is rejected, a 1001-byte file
     * accepted.
     */
    private static int musicMinSize = 1000;

    /**
     * Compared with the end of the stored file path via endsWith, without a leading dot, so
     * "song.mp3" passes.
     */
    private static String[] filterSuffix = {"mp3", "mp4", "m4a", "aac", "3gp", "mkv", "wav"};

    /**
     * Delegates to the no-argument version, which queries through the application context from
     * BaseApp.
     */
    public static List<MusicModel> getMusicList(Context context) {
        return getMusicList();

    }

    public static List<MusicModel> getMusicList() {
        List<MusicModel> list = new ArrayList<>();
        // Queries every column of external audio with no filter, ordered by the is_music column.
        Cursor cursor = BaseApp.Companion.getContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, "is_music");
        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // getColumnIndexOrThrow throws if a column is absent; the finally block below
                    // still closes the cursor.
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                    int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                    LogUtils.i("MusicTag_All", "地址：" + path + ",音乐时长：" + duration + "秒" + ",    大小：" + size);
                    // Example: a 3 MB "a.mp3" with duration 180000 passes; a 500-byte "b.mp3"
                    // fails on size.
                    if (size > musicMinSize && duration > musicMinDuration && isMusicSupport(path)) {
                        MusicModel musicModel = new MusicModel();
                        musicModel.setSong(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)));
                        musicModel.setSinger(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)));
                        musicModel.setAlbum(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)));
                        musicModel.setPath(path);
                        musicModel.setDuration(duration);
                        musicModel.setSize(size);

                        int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                        // Builds the content URI from the row id; for example, id 42 becomes the
                        // external audio URI followed by "/42".
                        Uri contentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                        if (contentUri != null) {
                            musicModel.setMusicUri(contentUri.toString());
                        }

                        LogUtils.i("MusicTag", "地址：" + musicModel.getPath() + ",音乐时长：" + musicModel.getDuration() + "秒" + ",    大小：" + size);
                        list.add(musicModel);
                    }
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    private static boolean isMusicSupport(String musicName) {
        // A null or empty path is treated as unsupported.
        if (TextUtils.isEmpty(musicName)) {
            return false;
        }
        String lowerName = musicName;
        for (String suffix : filterSuffix) {
            if (lowerName.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }


    public static List<MusicModel> getSelectList() {
        String json = SPUtils.getInstance().getString("MusicList");
        // Nothing stored, or the empty string written by saveSelectList, yields a new empty list.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return parseJson(json);
    }

    public static void saveSelectList(List<MusicModel> list) {
        // A null or empty list is saved as "", which getSelectList reads back as an empty list.
        if (list != null && list.size() != 0) {
            SPUtils.getInstance().put("MusicList", JsonUtils.toJson(list));
        } else {
            SPUtils.getInstance().put("MusicList", "");
        }
    }

    private static List<MusicModel> parseJson(String json) {
        ArrayList<MusicModel> diskModels = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            // The parsed models are copied into a new ArrayList, so callers always get a list they
            // can modify.
            diskModels.addAll(JsonUtils.getList(json, MusicModel.class));
        }
        return diskModels;
    }

    public static void sendBroadcastScanFile(Context context, MediaScannerConnection.OnScanCompletedListener listener) {
        // Only the storage root path is passed, and the listener is called when the scan finishes.
        MediaScannerConnection.scanFile(context, new String[]{Environment.getExternalStorageDirectory().getAbsolutePath()}, null, listener);
    }
}

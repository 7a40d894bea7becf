/*
 * Plays chat-room gift animations in two formats: SVGA files decoded by an SVGAParser into an
 * SVGAImageView, and MP4 files handed to Mp4PlayManager for an EvaAnimView. Each request is keyed
 * by sendGiftId in one of two static concurrent maps, which reject a duplicate id and refuse new
 * requests while three of that format are recorded. An entry is released when playback finishes,
 * fails or cannot be decoded. For SVGA, a pre-downloaded file and song from ResPreDownloadManager
 * are preferred, with the gift's URL as fallback. initSVGAParser must run first, or every SVGA
 * request returns false.
 */
package com.fenrivel.android.avatalk.ui.chatroom.gift;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.http.HttpResponseCache;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.fenrivel.android.avatalk.app.WecoApp;
import com.fenrivel.android.avatalk.base.ConfigManager;
import com.fenrivel.android.avatalk.base.manager.SvgaPlayManager;
import com.fenrivel.android.avatalk.base.model.GiftModel;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.manager.Mp4PlayManager;
import com.fenrivel.android.avatalk.manager.ResPreDownloadManager;
import com.fenrivel.android.avatalk.model.config.SvgaModel;
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.AudioPlayManager;
import com.fenrivel.android.avatalk.utils.SvgaHelper;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.yy.yyeva.view.EvaAnimView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;

public class GiftAnimationHelper {
    /**
     * Created eagerly when the class loads, so getInstance always returns the same object without
     * locking.
     */
    private static GiftAnimationHelper giftAnimationHelper = new GiftAnimationHelper();

    //svga动画解析器
    private SVGAParser svgaParser;
    /**
     * Holds only the callback from the most recent show call; startAnimation and Mp4Callback copy
     * it when they start, so a later request does not change which callback an earlier animation
     * notifies.
     */
    private GiftAnimationCallback giftAnimationCallback;
    /**
     * Static, so the slot count and duplicate check cover every caller in the process; written by
     * the show methods and released by removeSendGiftId.
     */
    private static ConcurrentHashMap<String, SVGAImageView> svgaImageViewMap = new ConcurrentHashMap<>();
    private static ConcurrentHashMap<String, EvaAnimView> evaAnimViewMap = new ConcurrentHashMap<>();


    public static GiftAnimationHelper getInstance() {
        return giftAnimationHelper;
    }

    /**
     * Installs a 512 MiB HttpResponseCache in the external cache dir, or in an "http" subfolder of
     * internal cache when external storage is null, missing or not a directory; an IOException is
     * only printed and no cache is installed.
     */
    public static void initCacheDir() {
        try {
            File httpCacheDir = WecoApp.getContext().getExternalCacheDir();
            long httpCacheSize = 512 * 1024 * 1024; // 512 MiB
            if (httpCacheDir == null || !httpCacheDir.exists() || !httpCacheDir.isDirectory()) {
                httpCacheDir = new File(WecoApp.getContext().getCacheDir(), "http");
            }
            HttpResponseCache.install(httpCacheDir, httpCacheSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes buffered cache entries to disk; does nothing when initCacheDir never installed a
     * cache.
     */
    public static void flushHttpCache() {
        try {
            HttpResponseCache httpCache = HttpResponseCache.getInstalled();
            if (httpCache != null) {
                httpCache.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化svga解析器
     */
    public void initSVGAParser() {
        Context context = WecoApp.getContext();
        // Reuses the parser held by SvgaPlayManager when it has one, so both share it; otherwise
        // builds a new one on the application context.
        svgaParser = SvgaPlayManager.Companion.getINSTANCE().getSvgaParser();
        if (svgaParser == null) {
            svgaParser = new SVGAParser(context);
        }
    }

    /**
     * 添加一个SVGAImageView
     */
    public static SVGAImageView addNewSvgaView(FrameLayout flSVGA) {
        // Returns null for a missing container; otherwise the new view is attached to it and
        // filled to its full size.
        if (flSVGA == null) {
            return null;
        }
        SVGAImageView svgaImageView = new SVGAImageView(WecoApp.getContext());

        //调用了clear当动画停止时会清理画布，否则不会清理，请注意释放内存问题
        svgaImageView.setClearsAfterDetached(true);
        flSVGA.addView(svgaImageView);
        // Read after addView because FrameLayout gives a parentless child default params only when
        // it is added; before that getLayoutParams returns null.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) svgaImageView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            svgaImageView.setLayoutParams(layoutParams);
        }

        // Pins the view to the container's top-left corner so MATCH_PARENT sizing covers the whole
        // container.
        svgaImageView.setX(0);
        svgaImageView.setY(0);
        return svgaImageView;
    }

    /**
     * 添加一个EvaAnimView
     */
    public static EvaAnimView addNewEvaAnimView(FrameLayout flMP4) {
        // Same steps as addNewSvgaView, but no clear-on-detach setting exists for this view type.
        if (flMP4 == null) {
            return null;
        }
        EvaAnimView evaAnimView = new EvaAnimView(WecoApp.getContext());

        flMP4.addView(evaAnimView);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) evaAnimView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            evaAnimView.setLayoutParams(layoutParams);
        }

        evaAnimView.setX(0);
        evaAnimView.setY(0);
        return evaAnimView;
    }

    /**
     * 创建一个SVGAImageView
     */
    public static SVGAImageView createSvgaView() {
        SVGAImageView svgaImageView = new SVGAImageView(WecoApp.getContext());

        //调用了clear当动画停止时会清理画布，否则不会清理，请注意释放内存问题
        svgaImageView.setClearsAfterDetached(true);
        // The view has no parent yet, so this block runs only if params were already set;
        // otherwise its size comes from the container the caller adds it to.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) svgaImageView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            svgaImageView.setLayoutParams(layoutParams);
        }

        svgaImageView.setX(0);
        svgaImageView.setY(0);
        return svgaImageView;
    }

    /**
     * 创建一个EvaAnimView
     */
    public static EvaAnimView createMp4View() {
        // Builds an unattached view; the caller adds it to a container, and sizing works as in
        // createSvgaView.
        EvaAnimView evaAnimView = new EvaAnimView(WecoApp.getContext());

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) evaAnimView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            evaAnimView.setLayoutParams(layoutParams);
        }

        evaAnimView.setX(0);
        evaAnimView.setY(0);
        return evaAnimView;
    }

    /**
     * 显示动画
     */
    public synchronized void showGiftAnimation(String sendGiftId, GiftModel giftModel, SVGAImageView svgaImageView) {
        // The accepted/refused result is dropped here; use an overload that returns boolean to
        // learn it.
        showGiftAnimation(sendGiftId, giftModel, svgaImageView, null);
    }

    /**
     * 显示动画
     */
    public synchronized boolean showGiftAnimation(String sendGiftId, GiftModel giftModel, SVGAImageView svgaImageView, GiftAnimationCallback giftAnimationCallback) {
        return showGiftAnimation(sendGiftId, giftModel, svgaImageView, giftAnimationCallback, null);
    }

    /**
     * 显示动画
     */
    public synchronized boolean showGiftAnimation(String sendGiftId, GiftModel giftModel, SVGAImageView svgaImageView, GiftAnimationCallback giftAnimationCallback, GiftLoadCallback loadCallback) {
        // Fixes the loop count at 1, so the animation plays once before onFinished fires.
        return showGiftAnimation(sendGiftId, giftModel, svgaImageView, 1, giftAnimationCallback, loadCallback);
    }

    /**
     * 显示Mp4动画
     */
    public synchronized boolean showGiftAnimationOfMp4(String sendGiftId, GiftModel giftModel, EvaAnimView evaAnimView) {
        // Leaves both callbacks null and removes the view from its parent when playback ends.
        return showGiftAnimationOfMp4(sendGiftId, giftModel, evaAnimView, null, null, true);
    }

    /**
     * 显示Mp4动画
     */
    public synchronized boolean showGiftAnimationOfMp4(String sendGiftId, GiftModel giftModel, EvaAnimView evaAnimView, GiftAnimationCallback giftAnimationCallback, GiftLoadCallback loadCallback) {
        return showGiftAnimationOfMp4(sendGiftId, giftModel, evaAnimView, giftAnimationCallback, loadCallback, true);
    }

    /**
     * 显示Mp4动画
     *
     * @param isRemoveView 播放结束后是否删除控件
     */
    public synchronized boolean showGiftAnimationOfMp4(String sendGiftId, GiftModel giftModel, EvaAnimView evaAnimView, GiftAnimationCallback giftAnimationCallback, GiftLoadCallback loadCallback, Boolean isRemoveView) {
        // Returns false with no state changed when the model or view is missing; otherwise the
        // result is whatever Mp4PlayManager.playMp4 reports.
        if (giftModel == null || evaAnimView == null) {
            return false;
        }
        //最多同时记录3个动画
        if (evaAnimViewMap.containsKey(sendGiftId) || evaAnimViewMap.size() > 2) {
            // Reached when this id is already recorded or the map holds three entries: with "a",
            // "b" and "c" recorded, size 3 > 2 refuses "d".
            return false;
        }
        //记录
        this.giftAnimationCallback = giftAnimationCallback;
        // Released by Mp4Callback when the video completes or fails.
        evaAnimViewMap.put(sendGiftId, evaAnimView);
        if (this.giftAnimationCallback != null) {
            // The callback's addView is told about the view before playback starts.
            this.giftAnimationCallback.addView(evaAnimView);
        }

        // A null isRemoveView is treated as TRUE.
        return Mp4PlayManager.INSTANCE.playMp4(evaAnimView, giftModel, new Mp4Callback(sendGiftId, evaAnimView, loadCallback, isRemoveView != null ? isRemoveView : Boolean.TRUE));
    }

    /**
     * 显示动画
     */
    public synchronized boolean showGiftAnimation(String sendGiftId, GiftModel giftModel, SVGAImageView svgaImageView, int loop, GiftAnimationCallback giftAnimationCallback,
                                                  GiftLoadCallback loadCallback) {
        // A null parser means initSVGAParser has not run; nothing is recorded in that case.
        if (svgaParser == null || svgaImageView == null || giftModel == null) {
            return false;
        }

        //调用了clear当动画停止时会清理画布，否则不会清理，请注意释放内存问题
        svgaImageView.setClearsAfterDetached(true);

        //最多同时记录3个动画
        if (svgaImageViewMap.containsKey(sendGiftId) || svgaImageViewMap.size() > 2) {
            // Same limit as the MP4 map: a repeated id or three entries already recorded refuses
            // the request.
            return false;
        }

        this.giftAnimationCallback = giftAnimationCallback;
        // Recorded before decoding; released on a null URL, a decode error, a thrown exception or
        // onFinished.
        svgaImageViewMap.put(sendGiftId, svgaImageView);
        if (this.giftAnimationCallback != null) {
            this.giftAnimationCallback.addView(svgaImageView);
        }
        ResPreDownloadManager.Companion.getInstance().checkSvgaFile(giftModel.getGiftId());
        // Worked out up front because it is the fallback whenever no local SVGA stream is
        // available.
        URL url = SvgaHelper.parseSvgaUrl(giftModel.getAnimation());
        //音乐
        SvgaModel svgaModel = ResPreDownloadManager.Companion.getInstance().getSvgaModel(giftModel.getGiftId());
        // With a pre-downloaded model, its song starts at once, before decoding, and playback
        // begins at the model's start frame; without one, the URL is decoded from frame 0.
        if (svgaModel != null) {
            File music = ResPreDownloadManager.Companion.getInstance().getSvgaSong(svgaModel);
            if (music != null && music.exists() && !TextUtils.isEmpty(music.getPath())) {
                // The path's hashCode serves as the effect id given to AudioPlayManager.
                AudioPlayManager.Companion.getInstance().playLocalEffect(music.getPath().hashCode(), music.getPath(), 0);
            }
            InputStream inputStream = ResPreDownloadManager.Companion.getInstance().getSvgaFile(svgaModel);
            if (inputStream != null) {
                startAnimation(sendGiftId, inputStream, svgaImageView, svgaModel.getStart_frames(), loop, null, giftModel.getAudio_effect(), loadCallback);
            } else {
                startAnimation(sendGiftId, url, svgaImageView, svgaModel.getStart_frames(), loop, null, giftModel.getAudio_effect(), loadCallback);
            }
        } else {
            startAnimation(sendGiftId, url, svgaImageView, 0, loop, null, giftModel.getAudio_effect(), loadCallback);
        }
        // True means the request was accepted, not that it played; loadCallback gets
        // onComplete(true) only after a successful decode.
        return true;
    }

    /**
     * 执行动画（ 加载svga文件）
     */
    public void startAnimation(String sendGiftId, InputStream inputStream, SVGAImageView svgaImageView, int start_frames, int loops,
                               MediaPlayer mediaPlayer, String audio_effect, GiftLoadCallback loadCallback) {
        // Captured now because giftAnimationCallback is overwritten by the next show call before
        // decoding finishes.
        final GiftAnimationCallback finishCallback = giftAnimationCallback;
        if (svgaParser == null || svgaImageView == null) {
            return;
        }

        try {
            svgaParser.decodeFromInputStream(inputStream, sendGiftId, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    // Reported before the entity is checked, so it is also sent when the decode
                    // gives a null entity.
                    if (loadCallback != null) {
                        loadCallback.onComplete(true);
                    }
                    //动画播放
                    if (svgaImageView != null && svgaVideoEntity != null) {
                        svgaImageView.setVideoItem(svgaVideoEntity);
                        svgaImageView.setLoops(loops);
                        showAnimation(sendGiftId, svgaImageView, start_frames, mediaPlayer, audio_effect, finishCallback);
                    }
                    // The stream is closed here once decoding ends, on both the success and the
                    // error path.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError() {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // A decode error releases only the map slot; the view stays in its parent and
                    // finishCallback is not called.
                    removeSendGiftId(sendGiftId);
                }
            }, true, null, sendGiftId);
        } catch (Exception e) {
            // Handles exceptions thrown synchronously by the decode call, releasing the slot so a
            // retry with the same id is accepted.
            e.printStackTrace();
            removeSendGiftId(sendGiftId);
        }
    }

    /**
     * 执行动画（ 加载svga文件）
     */
    public void startAnimation(String sendGiftId, URL svgaUrl, SVGAImageView svgaImageView, int start_frames, int loops,
                               MediaPlayer mediaPlayer, String audio_effect, GiftLoadCallback loadCallback) {
        final GiftAnimationCallback finishCallback = giftAnimationCallback;
        if (svgaParser == null || svgaImageView == null) {
            return;
        }
        if (svgaUrl == null) {
            // No URL means nothing can be decoded, so the slot is released at once.
            removeSendGiftId(sendGiftId);
            return;
        }

        try {
            svgaParser.decodeFromURL(svgaUrl, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    if (loadCallback != null) {
                        loadCallback.onComplete(true);
                    }
                    //动画播放
                    if (svgaImageView != null && svgaVideoEntity != null) {
                        svgaImageView.setVideoItem(svgaVideoEntity);
                        svgaImageView.setLoops(loops);
                        showAnimation(sendGiftId, svgaImageView, start_frames, mediaPlayer, audio_effect, finishCallback);
                    }
                }

                @Override
                public void onError() {
                    LogUtils.d("svgaParser.decodeFromURL-->onError");
                    // Same release as the stream path; loadCallback is not told about the failure.
                    removeSendGiftId(sendGiftId);
                }
            }, null);
        } catch (Exception e) {
            e.printStackTrace();
            removeSendGiftId(sendGiftId);
        }
    }

    public void showAnimation(String sendGiftId, SVGAImageView svgaImageView, int start_frames, MediaPlayer mediaPlayer, String audio_effect,
                              GiftAnimationCallback finishCallback) {
        // Starts the optional remote sound effect and playback, then sets the finish handler;
        // onFinished releases the slot, clears the view, removes it from its parent and notifies
        // finishCallback.
        if (svgaImageView == null) {
            return;
        }
        if (audio_effect != null && !TextUtils.isEmpty(audio_effect)) {
            // The effect URL's hashCode is used as the effect id.
            AudioPlayManager.Companion.getInstance().playRemoteEffect(audio_effect.hashCode(), audio_effect, 0);
        }
        if (start_frames > 0) {
            // Jumps to start_frames and plays from there, e.g. start_frames 30 starts the
            // animation at frame 30 instead of 0.
            svgaImageView.stepToFrame(start_frames, true);
        } else {
            svgaImageView.startAnimation();
        }
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                removeSendGiftId(sendGiftId);
                if (svgaImageView != null) {
                    svgaImageView.clear();
                    // Removal is posted to the parent so it runs after this callback returns
                    // rather than while the view is still dispatching it.
                    ViewGroup parent = (ViewGroup) svgaImageView.getParent();
                    if (parent != null) {
                        parent.post(() -> {
                            parent.removeView(svgaImageView);
                        });
                    }

                }
                if (finishCallback != null) {
                    // Receives the view even though the posted removal may not have run yet.
                    finishCallback.onFinish(svgaImageView);
                }
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });

    }

    /**
     * 解析GiftUrl
     */
    public URL parseGiftUrl(String svgaFileUrl) {
        // Empty input gives null; otherwise the string is passed through
        // ConfigManager.getResourceUrl before parsing, and a malformed result also gives null.
        if (TextUtils.isEmpty(svgaFileUrl)) {
            return null;
        }
        svgaFileUrl = ConfigManager.newInstance().getResourceUrl(svgaFileUrl);
        URL url = null;
        try {
            url = new URL(svgaFileUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 根据sendGiftId 移除记录的动画控件
     */
    public void removeSendGiftId(String sendGiftId) {
        // Checked against both maps because callers don't say which format the id belongs to; the
        // empty check also keeps a null key out of ConcurrentHashMap.remove.
        if (!TextUtils.isEmpty(sendGiftId) && !svgaImageViewMap.isEmpty()) {
            svgaImageViewMap.remove(sendGiftId);
        }
        if (!TextUtils.isEmpty(sendGiftId) && !evaAnimViewMap.isEmpty()) {
            evaAnimViewMap.remove(sendGiftId);
        }
    }

    /**
     * Returns the live map, so changes made by callers affect the three-slot limit.
     */
    public ConcurrentHashMap<String, SVGAImageView> getSvgaImageViewMap() {
        return svgaImageViewMap;
    }

    public ConcurrentHashMap<String, EvaAnimView> getEvaAnimViewMap() {
        return evaAnimViewMap;
    }


    /**
     * Frees every SVGA slot without stopping or detaching the views that hold them.
     */
    public void clearSvgaImageViewMap() {
        if (svgaImageViewMap != null) {
            svgaImageViewMap.clear();
        }
    }

    public void clearEvaAnimViewMap() {
        if (evaAnimViewMap != null) {
            evaAnimViewMap.clear();
        }
    }

    /**
     * Turns MP4 playback events into slot release, view removal and callbacks, each posted through
     * view.post so it runs on the UI thread.
     */
    private class Mp4Callback extends Mp4PlayManager.SimpleIEvaAnimListener {
        private final String sendGiftId;
        private final EvaAnimView view;
        private final GiftLoadCallback loadCallback;
        /**
         * A field initializer, so it takes the outer callback's value when showGiftAnimationOfMp4
         * constructs this object, right after setting it.
         */
        private final GiftAnimationCallback finishCallback = giftAnimationCallback;
        public Boolean isRemoveView = true;// 播放结束后是否删除控件

        public Mp4Callback(String sendGiftId, EvaAnimView view, GiftLoadCallback loadCallback) {
            this(sendGiftId, view, loadCallback, true);
        }

        public Mp4Callback(String sendGiftId, EvaAnimView view, GiftLoadCallback loadCallback, Boolean isRemoveView) {
            this.sendGiftId = sendGiftId;
            this.loadCallback = loadCallback;
            this.view = view;
            this.isRemoveView = isRemoveView;
        }

        @Override
        public void onVideoStart() {
            super.onVideoStart();
            if (view != null) {
                // loadCallback fires when the video starts playing, not when loading ends, and
                // always with true.
                view.post(() -> {
                    if (loadCallback != null)
                        loadCallback.onComplete(true);
                });
            }
        }

        @Override
        public void onVideoComplete(boolean isDefaultMedia) {
            super.onVideoComplete(isDefaultMedia);
            if (view != null) {
                view.post(() -> {
                    // Releases the slot first, so a new request with this id can be accepted even
                    // before the view is removed.
                    removeSendGiftId(sendGiftId);
                    if (isRemoveView) {
                        removeOfParent();
                    }
                    if (finishCallback != null) {
                        finishCallback.onFinish(view);
                    }
                });
            }

        }

        @Override
        public void onFailed(int errorType, String errorMsg) {
            super.onFailed(errorType, errorMsg);
            if (view != null) {
                // Failure takes the same steps as completion, so finishCallback.onFinish cannot
                // tell the two apart.
                view.post(() -> {
                    removeSendGiftId(sendGiftId);
                    if (isRemoveView) {
                        removeOfParent();
                    }
                    if (finishCallback != null) {
                        finishCallback.onFinish(view);
                    }
                });
            }
        }

        private void removeOfParent() {
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) parent;

                    // Posted again on the parent, so removal happens one pass after the
                    // already-posted handler.
                    group.post(() -> group.removeView(view));
                }
            }
        }

    }
}

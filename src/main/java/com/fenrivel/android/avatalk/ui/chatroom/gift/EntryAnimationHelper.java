/*
 * Runs two independent one-at-a-time queues for a chat room: entry dialogs and full-screen SVGA
 * gift animations. Entry dialogs are paced at three seconds each, with every timer tick dismissing
 * the current dialog and showing the next until the queue is empty. Gifts are decoded either from
 * a pre-downloaded file or from the gift's animation URL. Each finished or failed animation starts
 * the next, with an optional effect dialog and sound played alongside. initSVGAParser must run
 * first, since it supplies the Activity, parser and target view that the later steps read.
 */
package com.fenrivel.android.avatalk.ui.chatroom.gift;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;

import com.fenrivel.android.avatalk.base.manager.SvgaPlayManager;
import com.fenrivel.android.avatalk.base.model.GiftModel;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.manager.ResPreDownloadManager;
import com.fenrivel.android.avatalk.model.config.SvgaModel;
import com.fenrivel.android.avatalk.ui.chatroom.dialog.MemberEntryBar;
import com.fenrivel.android.avatalk.utils.SvgaHelper;
import com.fenrivel.android.avatalk.utils.sound.MediaPlayerManager;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.LinkedList;
import java.util.Queue;

public class EntryAnimationHelper {

    /**
     * Eagerly created singleton; all queues and flags live in its fields and are shared by every
     * caller.
     */
    private static EntryAnimationHelper enterAnimationHelper = new EntryAnimationHelper();

    /*礼物动画*/
    Queue<GiftModel> giftQueue = new LinkedList<>();
    /**
     * Effect bars queued here are shown only alongside a gift animation, one per started gift, and
     * never by themselves.
     */
    Queue<MemberEntryBar> memberEntryEffectBarQueue = new LinkedList<>();
    /**
     * Plain entry bars, paced by showMemberEntryBar.
     */
    Queue<MemberEntryBar> memberEntryBarQueue = new LinkedList<>();
    /*标识动画是否正在展示*/
    boolean isAnimationShowing,isBarShowing;

    SVGAImageView chatRoomSvgaView;
    SVGAParser svgaParser;
    private File svgaSong;
    private MemberEntryBar memberEntryEffectBar;
    private MemberEntryBar memberEntryBar;
    private SvgaModel svgaModel;
    private Activity mContext;

    public static EntryAnimationHelper getInstance() {
        return enterAnimationHelper;
    }

    /**
     * Reuses the shared parser when one exists, otherwise builds one for this Activity.
     */
    public void initSVGAParser(Activity mContext, SVGAImageView rivChatroomSvga) {
        this.mContext = mContext;
        svgaParser = SvgaPlayManager.Companion.getINSTANCE().getSvgaParser();
        if (svgaParser == null) {
            svgaParser = new SVGAParser(mContext);
        }
        this.chatRoomSvgaView = rivChatroomSvga;
        this.chatRoomSvgaView.setClearsAfterDetached(true);
    }

    public void addMemberEntryBar(MemberEntryBar memberEntryBar) {
        if (memberEntryBarQueue != null) {
            memberEntryBarQueue.offer(memberEntryBar);
        }

        // Only a bar added while idle starts the chain; later ones wait for the running timer.
        if (!isBarShowing){
            showMemberEntryBar();
        }
    }

    private void showMemberEntryBar(){
        try {

            // Dismisses whatever the previous tick showed before choosing the next one.
            if (memberEntryBar != null&&memberEntryBar.isShowing()) {
                //关闭上一次展示的数据
                if (!mContext.isFinishing() || !mContext.isDestroyed()) {
                    memberEntryBar.dismiss();
                }
            }
            // An empty queue ends the chain and clears isBarShowing so the next add restarts it.
            if (memberEntryBarQueue == null || memberEntryBarQueue.isEmpty()) {
                //没有新的数据，初次弹出和结束
                memberEntryBar = null;
                isBarShowing = false;
            }else {
                memberEntryBar = memberEntryBarQueue.poll();
                if (memberEntryBar != null) {
                    // If the Activity is finishing or destroyed, the polled bar is dropped and the
                    // chain stops without scheduling another tick.
                    if (!mContext.isFinishing() && !mContext.isDestroyed()) {
                        isBarShowing = true;
                        memberEntryBar.show();
                        //三秒后弹出新的数据
                        looper();
                    } else {
                        isBarShowing = false;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void looper() {
        // Handler binds to the calling thread's Looper, so this must run on a Looper thread such
        // as the main thread; the tick fires 3000 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showMemberEntryBar();
            }

        }, 3* 1000);
    }

    /**
     * Starts nothing; the bar waits for start() to pair it with the next gift.
     */
    public void addMemberEntryEffectBar(MemberEntryBar memberEntryEffectBar) {
        if (memberEntryEffectBarQueue != null) {
            memberEntryEffectBarQueue.offer(memberEntryEffectBar);
        }
    }

    public void addNewGift(GiftModel giftModel) {
        if (giftQueue != null) {
            giftQueue.offer(giftModel);
        }

        if (!isAnimationShowing) {
            start();
        }
    }

    /**
     * Polls one gift and, at the same time, takes the next queued effect bar, or null, for
     * showAnimation to display with it.
     */
    private void start() {
        if (giftQueue == null || giftQueue.isEmpty()) {
            //没有新的数据，初次弹出和结束
            isAnimationShowing = false;
        }else {
            GiftModel giftModel = giftQueue.poll();
            if (giftModel != null) {
                isAnimationShowing = true;
                startAnimation(giftModel);
            }

            if (memberEntryEffectBarQueue != null && !memberEntryEffectBarQueue.isEmpty()) {
                memberEntryEffectBar = memberEntryEffectBarQueue.poll();
            } else {
                memberEntryEffectBar = null;
            }
        }
    }

    /**
     * Prefers the pre-downloaded SVGA for this gift id and falls back to the gift's animation URL
     * when there is no model or no file stream.
     */
    public void startAnimation(GiftModel giftModel) {
        if (svgaParser == null || chatRoomSvgaView == null || giftModel == null) {
            isAnimationShowing = false;
            return;
        }

        URL memberEntryUrl = SvgaHelper.parseSvgaUrl(giftModel.getAnimation());
        svgaModel = ResPreDownloadManager.Companion.getInstance().getSvgaModel(giftModel.getGiftId());
        if (svgaModel != null) {
            LogUtils.d("svgaModel="+svgaModel.toString());
            svgaSong = ResPreDownloadManager.Companion.getInstance().getSvgaSong(svgaModel);
            InputStream inputStream = ResPreDownloadManager.Companion.getInstance().getSvgaFile(svgaModel);
            if (inputStream != null) {
                svgaParser.decodeFromInputStream(inputStream, svgaModel.getId(), parseCompletion, true, null,svgaModel.getId());
            }else {
                startAnimation(memberEntryUrl);
            }
        }else {
            startAnimation(memberEntryUrl);
        }
    }

    /**
     * If the parser or view is missing the queue halts with isAnimationShowing false; a null URL
     * or a thrown exception skips to the next gift.
     */
    public void startAnimation(URL memberEntryUrl) {
        if (svgaParser == null || chatRoomSvgaView == null) {
            isAnimationShowing = false;
            return;
        }
        if (memberEntryUrl == null) {
            skipCurrentGift();
            return;
        }
        try {
            svgaParser.decodeFromURL(memberEntryUrl, parseCompletion, null);
        } catch (Exception e) {
            e.printStackTrace();
            skipCurrentGift();
        }
    }

    /**
     * Clears the per-gift sound and model so they do not carry into the next gift, then advances
     * the queue.
     */
    private void skipCurrentGift() {
        svgaSong = null;
        svgaModel = null;
        start();
    }


    /**
     * Shared decode callback for both decode paths; a failed decode advances the queue through
     * skipCurrentGift.
     */
    private SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
        @Override
        public void onComplete(SVGAVideoEntity videoItem) {
            try {
                showAnimation(videoItem);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError() {
            skipCurrentGift();
        }
    };

    private void showAnimation(SVGAVideoEntity memberEntrySvgaVideo) {
        if (chatRoomSvgaView == null || memberEntrySvgaVideo == null) {
            return;
        }

        // 兼容在线svga,音乐保存文件路径
        if (svgaSong != null && svgaSong.exists()) {
            // The sound starts only when its file exists on disk and is stopped in onFinished.
            MediaPlayerManager.getInstance().startSound(Uri.fromFile(svgaSong), false);
        }

        // The effect bar chosen in start() stays up for the length of the animation.
        if (memberEntryEffectBar != null) {
            if (!mContext.isFinishing() && !mContext.isDestroyed()) {
                memberEntryEffectBar.show();
            }
        }

        chatRoomSvgaView.setVideoItem(memberEntrySvgaVideo);
        // One loop, so onFinished fires once per gift.
        chatRoomSvgaView.setLoops(1);
        // A positive start frame from the model begins playback from that frame; passing true to
        // stepToFrame also plays it.
        if (svgaModel != null && svgaModel.getStart_frames() > 0) {
            chatRoomSvgaView.stepToFrame(svgaModel.getStart_frames(), true);
        }else {
            chatRoomSvgaView.startAnimation();
        }
        chatRoomSvgaView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                // Tears down this gift's bar, sound and model, then start() picks the next gift or
                // marks the queue idle.
                if (memberEntryEffectBar != null && memberEntryEffectBar.isShowing()) {
                    memberEntryEffectBar.dismiss();
                }
                MediaPlayerManager.getInstance().stopSound();
                svgaSong = null;
                svgaModel = null;
                start();
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });

    }

}

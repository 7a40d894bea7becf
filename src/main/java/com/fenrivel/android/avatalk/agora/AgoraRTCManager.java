package com.fenrivel.android.avatalk.agora;

import android.content.Context;
import android.text.TextUtils;

import com.fenrivel.android.avatalk.agora.listener.RtcAudioQualityListener;
import com.fenrivel.android.avatalk.agora.listener.RtcAudioVolumeListener;
import com.fenrivel.android.avatalk.agora.listener.RtcRemoteAudioStateChangeListener;
import com.fenrivel.android.avatalk.agora.model.AudioVolume;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.user.UserInfoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.agora.mediaplayer.IMediaPlayer;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;

/**
 * The app's one RTC engine for voice rooms and 1v1 calls: joining and leaving a channel as the logged-in
 * user's uid, going on and off the mic, muting, the speaker, the media player for room music, and the
 * engine's volume and remote-audio reports handed to the room's listeners.
 */
public class AgoraRTCManager {

    private static final String TAG = "AgoraRTCManager";
    /** Volume reports every 300 ms, smoothed over 3 reports. */
    private static final int VOLUME_INTERVAL_MS = 300;
    private static final int VOLUME_SMOOTH = 3;

    private static final AgoraRTCManager INSTANCE = new AgoraRTCManager();

    private RtcEngine rtcEngine;
    private IMediaPlayer mediaPlayer;
    /** Muted by a room manager: the user can't unmute until a manager lifts it. */
    private boolean muteProhibited;
    private boolean localMuted;
    private boolean onMic;

    private RtcAudioVolumeListener rtcAudioVolumeListener;
    private RtcRemoteAudioStateChangeListener rtcRemoteAudioStateChangeListener;
    private final List<RtcAudioQualityListener> qualityListeners = new CopyOnWriteArrayList<>();

    private final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            LogUtils.i(TAG, "joined channel " + channel + " as " + uid);
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            LogUtils.i(TAG, "left channel after " + (stats == null ? 0 : stats.totalDuration) + " s");
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            RtcAudioVolumeListener listener = rtcAudioVolumeListener;
            if (listener == null) {
                return;
            }
            List<AudioVolume> volumes = new ArrayList<>();
            if (speakers != null) {
                for (AudioVolumeInfo info : speakers) {
                    volumes.add(new AudioVolume(info.uid, info.volume));
                }
            }
            listener.onAudioVolumeIndication(volumes, totalVolume);
        }

        /**
         * The SDK's last-mile quality report (uid 0 = this user: its send and receive quality; another
         * uid: that user's send quality). Engines that do not report quality never call it.
         */
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            for (RtcAudioQualityListener listener : qualityListeners) {
                if (uid == 0) {
                    listener.onLocalQualityChangeListener(txQuality, rxQuality);
                } else {
                    listener.onRemoteQualityChangeListener(uid, txQuality);
                }
            }
        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            RtcRemoteAudioStateChangeListener listener = rtcRemoteAudioStateChangeListener;
            if (listener != null) {
                listener.remoteAudioStateChange(uid, state);
            }
        }
    };

    public static AgoraRTCManager getInstance() {
        return INSTANCE;
    }

    /** Creates the engine for appId (once; again after onDestory). */
    public synchronized void init(Context context, String appId) {
        if (rtcEngine != null) {
            return;
        }
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = context.getApplicationContext();
            config.mAppId = appId;
            config.mEventHandler = eventHandler;
            config.mChannelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
            rtcEngine = RtcEngine.create(config);
            rtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
            rtcEngine.enableAudioVolumeIndication(VOLUME_INTERVAL_MS, VOLUME_SMOOTH, true);
        } catch (Exception e) {
            LogUtils.e(TAG, "RTC engine could not be created: " + e);
            rtcEngine = null;
        }
    }

    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    /** Joins channelId as the logged-in user, listening only until onMic. 0 on success. */
    public synchronized int joinRtcChannel(String token, String channelId) {
        if (rtcEngine == null || TextUtils.isEmpty(channelId)) {
            return -1;
        }
        rtcEngine.leaveChannel();
        onMic = false;
        rtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
        int uid = UserInfoManager.getInstance().getIntUid();
        return rtcEngine.joinChannel(token, channelId, null, Math.max(uid, 0));
    }

    /** Leaves the channel; the mic goes off. */
    public synchronized void leaveChatRoom() {
        if (rtcEngine == null) {
            return;
        }
        onMic = false;
        muteProhibited = false;
        rtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
        rtcEngine.leaveChannel();
    }

    /** Takes the mic: the user is heard unless muted. 0 on success. */
    public synchronized int onMic() {
        if (rtcEngine == null) {
            return -1;
        }
        int result = rtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        if (result == 0) {
            onMic = true;
            rtcEngine.muteLocalAudioStream(localMuted || muteProhibited);
        }
        return result;
    }

    /** Leaves the mic. 0 on success. */
    public synchronized int offMic() {
        if (rtcEngine == null) {
            return -1;
        }
        onMic = false;
        return rtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
    }

    /**
     * Mutes or unmutes the user's own voice. prohibit marks a mute done by a room manager; while it
     * holds, the user's own unmute is refused (-1).
     */
    public synchronized int muteAudio(boolean mute, boolean prohibit) {
        if (rtcEngine == null) {
            return -1;
        }
        if (!mute && muteProhibited && !prohibit) {
            return -1;
        }
        if (prohibit) {
            muteProhibited = mute;
        }
        localMuted = mute;
        return rtcEngine.muteLocalAudioStream(mute);
    }

    /** Silences (or restores) everyone else in the channel for this user. */
    public synchronized int setAudioMute(boolean isMuteAudio) {
        if (rtcEngine == null) {
            return -1;
        }
        return rtcEngine.muteAllRemoteAudioStreams(isMuteAudio);
    }

    /** Loudspeaker (true) or earpiece. */
    public synchronized void setHandsFree(boolean handsFree) {
        if (rtcEngine != null) {
            rtcEngine.setEnableSpeakerphone(handsFree);
        }
    }

    /** Music can be played into the room only from the mic, unmuted: 0, else -1. */
    public synchronized int playMusicCheck() {
        if (rtcEngine == null || !onMic || localMuted || muteProhibited) {
            return -1;
        }
        return 0;
    }

    /** A new media player for room music (the previous one should be destroyed first). */
    public synchronized IMediaPlayer createMediaPlayer() {
        if (rtcEngine == null) {
            return null;
        }
        mediaPlayer = rtcEngine.createMediaPlayer();
        return mediaPlayer;
    }

    public synchronized void destoryMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.destroy();
            mediaPlayer = null;
        }
    }

    public void setRtcAudioVolumeListener(RtcAudioVolumeListener listener) {
        this.rtcAudioVolumeListener = listener;
    }

    public void setRtcRemoteAudioStateChangeListener(RtcRemoteAudioStateChangeListener listener) {
        this.rtcRemoteAudioStateChangeListener = listener;
    }

    /** Listeners of the link quality reports. */
    public void addListener(RtcAudioQualityListener listener) {
        if (listener != null && !qualityListeners.contains(listener)) {
            qualityListeners.add(listener);
        }
    }

    public void removeListener(RtcAudioQualityListener listener) {
        qualityListeners.remove(listener);
    }

    /**
     * Ends a screen share preview. The app starts no screen share (the engine is used for audio only),
     * so there is none to end.
     */
    public void stopScreenSharePreview(Object view) {
        LogUtils.d(TAG, "stopScreenSharePreview: no screen share running");
    }

    /**
     * Ends the foreground service a screen share needs. No screen share is started, so no such service
     * runs.
     */
    public void stopForegroundService() {
        LogUtils.d(TAG, "stopForegroundService: no screen share service running");
    }

    /** On logout: leaves the channel and frees the engine, its player and listeners. */
    public synchronized void onDestory() {
        destoryMediaPlayer();
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            RtcEngine.destroy();
            rtcEngine = null;
        }
        onMic = false;
        localMuted = false;
        muteProhibited = false;
        rtcAudioVolumeListener = null;
        rtcRemoteAudioStateChangeListener = null;
        qualityListeners.clear();
    }
}

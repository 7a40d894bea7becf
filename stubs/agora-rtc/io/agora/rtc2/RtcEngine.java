// Stand-in for io.agora.rtc2.RtcEngine of the Agora RTC SDK 4.x, which needs its native library and
// Agora's servers. The engines of one JVM meet in RtcChannelHub: a join is recorded at once and reported,
// as the engine would, on the SDK's callback thread: onJoinChannelSuccess and onUserJoined (members already
// there) to this engine, onUserJoined / onUserOffline / onUserMuteAudio / onRemoteAudioStateChanged to the
// other members. Role, mute, volumes and presets are recorded; audio mixing, effects and media players keep
// their play time and report their state changes. No sound is captured or played, so volume indications
// report silence.
package io.agora.rtc2;

import android.content.Context;

import io.agora.mediaplayer.IMediaPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public class RtcEngine {

    /** The SDK's callback thread: every callback of the stand-ins runs here, in order. */
    static final ScheduledExecutorService CALLBACKS = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "agora-rtc-callbacks");
        t.setDaemon(true);
        return t;
    });
    private static final AtomicInteger NEXT_UID = new AtomicInteger(1_000_000);
    private static RtcEngine current;

    private final Context context;
    private final CopyOnWriteArrayList<IRtcEngineEventHandler> handlers = new CopyOnWriteArrayList<>();
    private final List<String> joinedChannels = new ArrayList<>();
    private final List<IMediaPlayer> players = new ArrayList<>();
    private final Effects effects = new Effects();
    private boolean destroyed;

    private int channelProfile;
    private volatile int clientRole = Constants.CLIENT_ROLE_BROADCASTER;
    private volatile boolean localAudioMuted;
    private boolean allRemoteAudioMuted;
    private boolean speakerphone;
    private int recordingVolume = 100;
    private int playbackVolume = 100;
    private int mixingVolume = 100;
    private int audioProfile;
    private int audioScenario;
    private int audioEffectPreset;
    private int voiceBeautifierPreset;

    private volatile String channelId;
    private volatile int uid;
    private long joinedAt;

    private int volumeIntervalMs;
    private ScheduledFuture<?> volumeTask;

    private Playback mixing;
    private ScheduledFuture<?> mixingEnd;

    private RtcEngine(RtcEngineConfig config) {
        context = config.mContext;
        channelProfile = config.mChannelProfile;
        if (config.mEventHandler != null) handlers.add(config.mEventHandler);
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null || config.mAppId == null || config.mAppId.isEmpty()) {
            throw new Exception("RtcEngine: context and appId are required");
        }
        current = new RtcEngine(config);
        return current;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        RtcEngineConfig config = new RtcEngineConfig();
        config.mContext = context;
        config.mAppId = appId;
        config.mEventHandler = handler;
        return create(config);
    }

    /** Destroys the engine made last: it leaves its channel and stops its sounds, without callbacks. */
    public static synchronized void destroy() {
        if (current == null) return;
        current.release();
        current = null;
    }

    private synchronized void release() {
        if (channelId != null) leave(false);
        if (mixing != null) endMixing(0, 0, false);
        effects.stopAllEffects();
        for (IMediaPlayer player : new ArrayList<>(players)) player.destroy();
        handlers.clear();
        destroyed = true;
    }

    public boolean addHandler(IRtcEngineEventHandler handler) {
        return handler != null && handlers.addIfAbsent(handler);
    }

    public boolean removeHandler(IRtcEngineEventHandler handler) {
        return handlers.remove(handler);
    }

    void report(Consumer<IRtcEngineEventHandler> callback) {
        for (IRtcEngineEventHandler h : handlers) CALLBACKS.execute(() -> callback.accept(h));
    }

    // ---- channel ----

    public int joinChannel(String token, String channelId, String optionalInfo, int uid) {
        return joinChannel(token, channelId, uid, null);
    }

    public synchronized int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        if (channelId == null || channelId.isEmpty() || uid < 0) return -Constants.ERR_INVALID_ARGUMENT;
        if (this.channelId != null) return -Constants.ERR_JOIN_CHANNEL_REJECTED;
        if (options != null) {
            if (options.channelProfile != null) channelProfile = options.channelProfile;
            if (options.clientRoleType != null) clientRole = options.clientRoleType;
            if (options.publishMicrophoneTrack != null) localAudioMuted = !options.publishMicrophoneTrack;
            if (options.autoSubscribeAudio != null) allRemoteAudioMuted = !options.autoSubscribeAudio;
        }
        int myUid = uid != 0 ? uid : NEXT_UID.getAndIncrement();
        List<RtcEngine> others = RtcChannelHub.join(channelId, myUid, this);
        if (others == null) return -Constants.ERR_JOIN_CHANNEL_REJECTED;
        this.channelId = channelId;
        this.uid = myUid;
        joinedAt = System.currentTimeMillis();
        joinedChannels.add(channelId);
        report(h -> h.onJoinChannelSuccess(channelId, myUid, 0));
        boolean publishing = publishing();
        for (RtcEngine other : others) {
            int otherUid = other.uid;
            boolean otherPublishing = other.publishing();
            report(h -> h.onUserJoined(otherUid, 0));
            if (otherPublishing) {
                report(h -> h.onRemoteAudioStateChanged(otherUid, Constants.REMOTE_AUDIO_STATE_DECODING,
                        Constants.REMOTE_AUDIO_REASON_INTERNAL, 0));
            }
            other.report(h -> h.onUserJoined(myUid, 0));
            if (publishing) {
                other.report(h -> h.onRemoteAudioStateChanged(myUid, Constants.REMOTE_AUDIO_STATE_DECODING,
                        Constants.REMOTE_AUDIO_REASON_INTERNAL, 0));
            }
        }
        scheduleVolumeIndication();
        return 0;
    }

    public synchronized int leaveChannel() {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        if (channelId != null) leave(true);
        return 0;
    }

    private void leave(boolean reportToSelf) {
        List<RtcEngine> others = RtcChannelHub.leave(channelId, uid, this);
        int myUid = uid;
        for (RtcEngine other : others) {
            other.report(h -> h.onRemoteAudioStateChanged(myUid, Constants.REMOTE_AUDIO_STATE_STOPPED,
                    Constants.REMOTE_AUDIO_REASON_REMOTE_OFFLINE, 0));
            other.report(h -> h.onUserOffline(myUid, Constants.USER_OFFLINE_QUIT));
        }
        if (reportToSelf) {
            IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            stats.totalDuration = (int) ((System.currentTimeMillis() - joinedAt) / 1000);
            stats.users = others.size() + 1;
            report(h -> h.onLeaveChannel(stats));
        }
        channelId = null;
        cancelVolumeIndication();
    }

    public synchronized int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public synchronized int setClientRole(int role) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        int old = clientRole;
        boolean wasPublishing = publishing();
        clientRole = role;
        if (channelId != null && old != role) {
            report(h -> h.onClientRoleChanged(old, role, new ClientRoleOptions()));
            if (wasPublishing != publishing()) reportAudioState(!publishing());
        }
        return 0;
    }

    public synchronized int muteLocalAudioStream(boolean muted) {
        boolean wasPublishing = publishing();
        boolean changed = localAudioMuted != muted;
        localAudioMuted = muted;
        if (channelId != null && changed) {
            int myUid = uid;
            for (RtcEngine other : RtcChannelHub.others(channelId, this)) {
                other.report(h -> h.onUserMuteAudio(myUid, muted));
            }
            if (wasPublishing != publishing()) reportAudioState(muted);
        }
        return 0;
    }

    /** Tells the other members that this user's audio stopped or started. */
    private void reportAudioState(boolean stopped) {
        int myUid = uid;
        int state = stopped ? Constants.REMOTE_AUDIO_STATE_STOPPED : Constants.REMOTE_AUDIO_STATE_DECODING;
        int reason = stopped ? Constants.REMOTE_AUDIO_REASON_REMOTE_MUTED : Constants.REMOTE_AUDIO_REASON_REMOTE_UNMUTED;
        for (RtcEngine other : RtcChannelHub.others(channelId, this)) {
            other.report(h -> h.onRemoteAudioStateChanged(myUid, state, reason, 0));
        }
    }

    private boolean publishing() {
        return clientRole == Constants.CLIENT_ROLE_BROADCASTER && !localAudioMuted;
    }

    public synchronized int muteAllRemoteAudioStreams(boolean muted) {
        allRemoteAudioMuted = muted;
        return 0;
    }

    // ---- volume ----

    public synchronized int adjustRecordingSignalVolume(int volume) {
        if (volume < 0 || volume > 400) return -Constants.ERR_INVALID_ARGUMENT;
        recordingVolume = volume;
        return 0;
    }

    public synchronized int adjustPlaybackSignalVolume(int volume) {
        if (volume < 0 || volume > 400) return -Constants.ERR_INVALID_ARGUMENT;
        playbackVolume = volume;
        return 0;
    }

    public synchronized int adjustAudioMixingVolume(int volume) {
        if (volume < 0 || volume > 100) return -Constants.ERR_INVALID_ARGUMENT;
        mixingVolume = volume;
        return 0;
    }

    public synchronized int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public synchronized boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public synchronized int setAudioProfile(int profile, int scenario) {
        audioProfile = profile;
        audioScenario = scenario;
        return 0;
    }

    public synchronized int setAudioEffectPreset(int preset) {
        audioEffectPreset = preset;
        return 0;
    }

    public synchronized int setVoiceBeautifierPreset(int preset) {
        voiceBeautifierPreset = preset;
        return 0;
    }

    /** interval in ms; 0 or less turns the reports off. */
    public synchronized int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeIntervalMs = Math.max(0, interval);
        scheduleVolumeIndication();
        return 0;
    }

    private void scheduleVolumeIndication() {
        cancelVolumeIndication();
        if (volumeIntervalMs <= 0 || channelId == null) return;
        volumeTask = CALLBACKS.scheduleAtFixedRate(this::reportVolumes, volumeIntervalMs, volumeIntervalMs,
                TimeUnit.MILLISECONDS);
    }

    private void cancelVolumeIndication() {
        if (volumeTask != null) volumeTask.cancel(false);
        volumeTask = null;
    }

    /** Runs on the callback thread: every member whose audio is on, at volume 0 (nothing is captured). */
    private void reportVolumes() {
        String channel = channelId;
        if (channel == null) return;
        List<IRtcEngineEventHandler.AudioVolumeInfo> speakers = new ArrayList<>();
        if (publishing()) speakers.add(new IRtcEngineEventHandler.AudioVolumeInfo());
        for (RtcEngine other : RtcChannelHub.others(channel, this)) {
            if (!other.publishing()) continue;
            IRtcEngineEventHandler.AudioVolumeInfo info = new IRtcEngineEventHandler.AudioVolumeInfo();
            info.uid = other.uid;
            speakers.add(info);
        }
        IRtcEngineEventHandler.AudioVolumeInfo[] array = speakers.toArray(new IRtcEngineEventHandler.AudioVolumeInfo[0]);
        for (IRtcEngineEventHandler h : handlers) h.onAudioVolumeIndication(array, 0);
    }

    // ---- audio mixing ----

    public int startAudioMixing(String filePath, boolean loopback, int cycle) {
        return startAudioMixing(filePath, loopback, cycle, 0);
    }

    public synchronized int startAudioMixing(String filePath, boolean loopback, int cycle, int startPos) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        if (filePath == null || filePath.isEmpty() || cycle == 0 || cycle < -1) return -Constants.ERR_INVALID_ARGUMENT;
        if (mixing != null) endMixing(0, 0, false);
        if (!Playback.openable(context, filePath)) {
            report(h -> h.onAudioMixingStateChanged(Constants.AUDIO_MIXING_STATE_FAILED,
                    Constants.AUDIO_MIXING_REASON_CAN_NOT_OPEN));
            return 0;
        }
        mixing = new Playback(context, filePath, cycle, startPos);
        runMixing(Constants.AUDIO_MIXING_REASON_STARTED_BY_USER);
        return 0;
    }

    private void runMixing(int reason) {
        Playback playing = mixing;
        playing.run();
        long left = playing.remainingMs();
        if (left >= 0) {
            mixingEnd = CALLBACKS.schedule(() -> {
                synchronized (this) {
                    if (mixing == playing) {
                        endMixing(Constants.AUDIO_MIXING_STATE_STOPPED, Constants.AUDIO_MIXING_REASON_ALL_LOOPS_COMPLETED, true);
                    }
                }
            }, left, TimeUnit.MILLISECONDS);
        }
        report(h -> h.onAudioMixingStateChanged(Constants.AUDIO_MIXING_STATE_PLAYING, reason));
    }

    private void endMixing(int state, int reason, boolean reportIt) {
        if (mixingEnd != null) mixingEnd.cancel(false);
        mixingEnd = null;
        mixing = null;
        if (reportIt) report(h -> h.onAudioMixingStateChanged(state, reason));
    }

    public synchronized int stopAudioMixing() {
        if (mixing != null) {
            endMixing(Constants.AUDIO_MIXING_STATE_STOPPED, Constants.AUDIO_MIXING_REASON_STOPPED_BY_USER, true);
        }
        return 0;
    }

    public synchronized int pauseAudioMixing() {
        if (mixing == null || !mixing.running()) return -Constants.ERR_NOT_READY;
        mixing.hold();
        if (mixingEnd != null) mixingEnd.cancel(false);
        mixingEnd = null;
        report(h -> h.onAudioMixingStateChanged(Constants.AUDIO_MIXING_STATE_PAUSED,
                Constants.AUDIO_MIXING_REASON_PAUSED_BY_USER));
        return 0;
    }

    public synchronized int resumeAudioMixing() {
        if (mixing == null || mixing.running()) return -Constants.ERR_NOT_READY;
        runMixing(Constants.AUDIO_MIXING_REASON_RESUMED_BY_USER);
        return 0;
    }

    /** Length of the mixed file in ms (0 when it can't be told); below 0 when nothing is mixed. */
    public synchronized int getAudioMixingDuration() {
        return mixing == null ? -Constants.ERR_NOT_READY : (int) mixing.durationMs;
    }

    public synchronized int getAudioMixingCurrentPosition() {
        return mixing == null ? -Constants.ERR_NOT_READY : (int) mixing.positionMs();
    }

    // ---- effects and media player ----

    public IAudioEffectManager getAudioEffectManager() {
        return effects;
    }

    public synchronized IMediaPlayer createMediaPlayer() {
        if (destroyed) return null;
        IMediaPlayer player = new StandInMediaPlayer(context, this::forget);
        players.add(player);
        return player;
    }

    private synchronized void forget(IMediaPlayer player) {
        players.remove(player);
    }

    private final class Effects implements IAudioEffectManager {
        private final Map<Integer, String> preloaded = new HashMap<>();
        private final Map<Integer, ScheduledFuture<?>> playing = new HashMap<>();

        @Override
        public synchronized int preloadEffect(int soundId, String filePath) {
            if (filePath == null || filePath.isEmpty()) return -Constants.ERR_INVALID_ARGUMENT;
            preloaded.put(soundId, filePath);
            return 0;
        }

        @Override
        public synchronized int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan,
                                           double gain, boolean publish, int startPos) {
            if (filePath == null || filePath.isEmpty() || loopCount < -1) return -Constants.ERR_INVALID_ARGUMENT;
            if (!Playback.openable(context, filePath)) return -Constants.ERR_FAILED;
            stopEffect(soundId);
            // loopCount: extra plays after the first; -1 loops until stopped.
            Playback effect = new Playback(context, filePath, loopCount < 0 ? -1 : loopCount + 1, startPos);
            effect.run();
            long left = effect.remainingMs();
            ScheduledFuture<?> end = left < 0 ? null : CALLBACKS.schedule(() -> finished(soundId), left, TimeUnit.MILLISECONDS);
            playing.put(soundId, end);
            return 0;
        }

        private void finished(int soundId) {
            synchronized (this) {
                if (playing.remove(soundId) == null) return;
            }
            report(h -> h.onAudioEffectFinished(soundId));
        }

        @Override
        public synchronized int stopEffect(int soundId) {
            ScheduledFuture<?> end = playing.remove(soundId);
            if (end != null) end.cancel(false);
            return 0;
        }

        @Override
        public synchronized int stopAllEffects() {
            for (Integer id : new ArrayList<>(playing.keySet())) stopEffect(id);
            return 0;
        }
    }

    // ---- what the engine recorded (stand-in only, for tests) ----

    /** Every channel this engine joined, in order. */
    public synchronized List<String> getJoinedChannels() {
        return new ArrayList<>(joinedChannels);
    }

    /** The media players this engine made and that are not destroyed. */
    public synchronized List<IMediaPlayer> getMediaPlayers() {
        return new ArrayList<>(players);
    }

    /** The channel the engine is in now, or null. */
    public String getCurrentChannel() {
        return channelId;
    }

    public int getUid() {
        return uid;
    }

    public int getClientRole() {
        return clientRole;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    public synchronized boolean isAllRemoteAudioMuted() {
        return allRemoteAudioMuted;
    }

    public synchronized int getAudioEffectPreset() {
        return audioEffectPreset;
    }

    public synchronized int getVoiceBeautifierPreset() {
        return voiceBeautifierPreset;
    }
}

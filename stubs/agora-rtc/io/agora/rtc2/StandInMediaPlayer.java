// Part of the stand-in for the Agora RTC SDK 4.x: the media player RtcEngine.createMediaPlayer() hands
// out. It keeps the player's state and play clock (see Playback) and reports each state change to its
// observers on the SDK's callback thread; a source that ends by itself ends in
// PLAYER_STATE_PLAYBACK_ALL_LOOPS_COMPLETED.
package io.agora.rtc2;

import android.content.Context;

import io.agora.mediaplayer.Constants.MediaPlayerError;
import io.agora.mediaplayer.Constants.MediaPlayerState;
import io.agora.mediaplayer.IMediaPlayer;
import io.agora.mediaplayer.IMediaPlayerObserver;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

final class StandInMediaPlayer implements IMediaPlayer {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final int id = NEXT_ID.getAndIncrement();
    private final Context context;
    private final Consumer<IMediaPlayer> onDestroy;
    private final CopyOnWriteArrayList<IMediaPlayerObserver> observers = new CopyOnWriteArrayList<>();
    private MediaPlayerState state = MediaPlayerState.PLAYER_STATE_IDLE;
    private Playback playback;
    private ScheduledFuture<?> end;
    private int playoutVolume = 100;
    private int publishVolume = 100;
    private boolean destroyed;

    StandInMediaPlayer(Context context, Consumer<IMediaPlayer> onDestroy) {
        this.context = context;
        this.onDestroy = onDestroy;
    }

    private void moveTo(MediaPlayerState next, MediaPlayerError error) {
        state = next;
        for (IMediaPlayerObserver o : observers) RtcEngine.CALLBACKS.execute(() -> o.onPlayerStateChanged(next, error));
    }

    private void cancelEnd() {
        if (end != null) end.cancel(false);
        end = null;
    }

    @Override
    public int getMediaPlayerId() {
        return id;
    }

    @Override
    public synchronized int open(String url, long startPos) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        if (url == null || url.isEmpty()) return -Constants.ERR_INVALID_ARGUMENT;
        cancelEnd();
        playback = null;
        moveTo(MediaPlayerState.PLAYER_STATE_OPENING, MediaPlayerError.PLAYER_ERROR_NONE);
        if (Playback.openable(context, url)) {
            playback = new Playback(context, url, 1, startPos);
            moveTo(MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED, MediaPlayerError.PLAYER_ERROR_NONE);
        } else {
            moveTo(MediaPlayerState.PLAYER_STATE_FAILED, MediaPlayerError.PLAYER_ERROR_URL_NOT_FOUND);
        }
        return 0;
    }

    @Override
    public synchronized int play() {
        if (state == MediaPlayerState.PLAYER_STATE_PLAYING) return 0;
        if (state != MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED && state != MediaPlayerState.PLAYER_STATE_PAUSED) {
            return -Constants.ERR_FAILED;
        }
        run();
        return 0;
    }

    private void run() {
        Playback playing = playback;
        playing.run();
        long left = playing.remainingMs();
        if (left >= 0) {
            end = RtcEngine.CALLBACKS.schedule(() -> {
                synchronized (this) {
                    if (playback == playing && state == MediaPlayerState.PLAYER_STATE_PLAYING) {
                        playing.hold();
                        end = null;
                        moveTo(MediaPlayerState.PLAYER_STATE_PLAYBACK_ALL_LOOPS_COMPLETED, MediaPlayerError.PLAYER_ERROR_NONE);
                    }
                }
            }, left, TimeUnit.MILLISECONDS);
        }
        moveTo(MediaPlayerState.PLAYER_STATE_PLAYING, MediaPlayerError.PLAYER_ERROR_NONE);
    }

    @Override
    public synchronized int pause() {
        if (state != MediaPlayerState.PLAYER_STATE_PLAYING) return -Constants.ERR_FAILED;
        playback.hold();
        cancelEnd();
        moveTo(MediaPlayerState.PLAYER_STATE_PAUSED, MediaPlayerError.PLAYER_ERROR_NONE);
        return 0;
    }

    @Override
    public synchronized int resume() {
        if (state != MediaPlayerState.PLAYER_STATE_PAUSED) return -Constants.ERR_FAILED;
        run();
        return 0;
    }

    @Override
    public synchronized int stop() {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        cancelEnd();
        playback = null;
        if (state != MediaPlayerState.PLAYER_STATE_IDLE && state != MediaPlayerState.PLAYER_STATE_STOPPED) {
            moveTo(MediaPlayerState.PLAYER_STATE_STOPPED, MediaPlayerError.PLAYER_ERROR_NONE);
        }
        return 0;
    }

    @Override
    public synchronized long getDuration() {
        return playback == null ? 0 : playback.durationMs;
    }

    @Override
    public synchronized long getPlayPosition() {
        return playback == null ? 0 : playback.positionMs();
    }

    @Override
    public synchronized MediaPlayerState getState() {
        return state;
    }

    @Override
    public synchronized int adjustPlayoutVolume(int volume) {
        if (volume < 0 || volume > 400) return -Constants.ERR_INVALID_ARGUMENT;
        playoutVolume = volume;
        return 0;
    }

    @Override
    public synchronized int getPlayoutVolume() {
        return playoutVolume;
    }

    @Override
    public synchronized int adjustPublishSignalVolume(int volume) {
        if (volume < 0 || volume > 400) return -Constants.ERR_INVALID_ARGUMENT;
        publishVolume = volume;
        return 0;
    }

    @Override
    public int registerPlayerObserver(IMediaPlayerObserver observer) {
        if (observer == null) return -Constants.ERR_INVALID_ARGUMENT;
        observers.addIfAbsent(observer);
        return 0;
    }

    @Override
    public int unRegisterPlayerObserver(IMediaPlayerObserver observer) {
        observers.remove(observer);
        return 0;
    }

    @Override
    public int destroy() {
        synchronized (this) {
            if (destroyed) return 0;
            cancelEnd();
            playback = null;
            observers.clear();
            destroyed = true;
        }
        onDestroy.accept(this);
        return 0;
    }
}

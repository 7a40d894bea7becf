package com.fenrivel.android.avatalk.utils.sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;

import com.fenrivel.android.avatalk.base.app.BaseApp;
import com.fenrivel.android.avatalk.base.utils.LogUtils;

import java.io.File;
import java.io.IOException;

/**
 * The app's one player for short sounds: the 1v1 call ring, a new push, a purchase, an entry effect's
 * song or a recorded voice sample. Starting a sound stops the one playing.
 */
public class MediaPlayerManager {

    private static final String TAG = "MediaPlayerManager";

    /** Ring while a 1v1 call is placed or received (the phone's ringtone), looped by the caller. */
    public static final int SOUNR_CALL_OR_ANSER = 1;
    /** A push arrived while the app is open (the phone's notification sound). */
    public static final int SOUNR_NEW_PUSH = 2;
    /** An audio book was bought (the phone's notification sound). */
    public static final int SOUNR_AUDIO_BOOK_PURCHASE = 3;

    private static final MediaPlayerManager INSTANCE = new MediaPlayerManager();

    private MediaPlayer mediaPlayer;

    public static MediaPlayerManager getInstance() {
        return INSTANCE;
    }

    /** Plays one of the SOUNR_ sounds. */
    public synchronized void startSound(int sound, boolean loop) {
        int type = sound == SOUNR_CALL_OR_ANSER ? RingtoneManager.TYPE_RINGTONE : RingtoneManager.TYPE_NOTIFICATION;
        startSound(RingtoneManager.getDefaultUri(type), loop);
    }

    /** Plays the sound at uri. */
    public synchronized void startSound(Uri uri, boolean loop) {
        if (uri == null) {
            return;
        }
        play(uri, loop, null);
    }

    /** Plays a sound file once; listener is told when it ends. */
    public synchronized void startSoundByFile(File file, MediaPlayer.OnCompletionListener listener) {
        if (file == null || !file.exists()) {
            return;
        }
        play(Uri.fromFile(file), false, listener);
    }

    public synchronized void pauseSound() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public synchronized void stopSound() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
                // not prepared yet: nothing is playing
            }
        }
    }

    public synchronized void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void play(Uri uri, boolean loop, MediaPlayer.OnCompletionListener listener) {
        releasePlayer();
        Context context = BaseApp.getContext();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
            player.setDataSource(context, uri);
            player.setLooping(loop);
            if (listener != null) {
                player.setOnCompletionListener(listener);
            }
            player.prepare();
            player.start();
            mediaPlayer = player;
        } catch (IOException | IllegalStateException | IllegalArgumentException | SecurityException e) {
            LogUtils.e(TAG, "can't play " + uri + ": " + e);
            player.release();
        }
    }
}

/*
 * Process-wide singleton that plays one sound at a time, from a raw resource id or a Uri, through
 * the application context. Each start releases the current player and creates a new one, so a
 * second call cuts off the first sound. stopSound stops the current player but does not release
 * it; the next start call releases it.
 */
package com.fenrivel.android.avatalk.utils.sound;

import android.media.MediaPlayer;
import android.net.Uri;

import com.fenrivel.android.avatalk.app.WecoApp;

public class MediaPlayerManager2 {
    private static MediaPlayerManager2 mediaPlayerManager = new MediaPlayerManager2();
    private MediaPlayer mediaPlayer = new MediaPlayer();

    public static MediaPlayerManager2 getInstance() {
        return mediaPlayerManager;
    }

    public void startSound(int resId, boolean is_loop) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // MediaPlayer.create returns null on failure. mediaPlayer then stays null until the
        // next startSound call, and stopSound does nothing.
        mediaPlayer = MediaPlayer.create(WecoApp.getContext(), resId);

        if (mediaPlayer != null) {
            mediaPlayer.start();
            mediaPlayer.setLooping(is_loop);
        }
    }

    /**
     * A null uri does nothing and leaves the previous player playing; this overload sets looping
     * before start, whereas the resource overload sets it after.
     */
    public void startSound(Uri uri, boolean is_loop) {
        if (uri != null) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(WecoApp.getContext(), uri);
            if (mediaPlayer != null) {
                mediaPlayer.setLooping(is_loop);
                mediaPlayer.start();
            }
        }
    }

    /**
     * Does nothing when the last create failed and left the player null.
     */
    public void stopSound() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }
}

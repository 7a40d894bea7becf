// Part of the stand-in for the Agora RTC SDK 4.x (io.agora.rtc2): the play clock shared by audio
// mixing, effects and the media player. Nothing is decoded or heard: a source counts as openable when
// it can be read (file, "/assets/..." asset, content URI) or is a network URL, its length comes from
// MediaMetadataRetriever when Android can tell it (0 = unknown, then play never ends by itself), and
// the position is the time spent playing.
package io.agora.rtc2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;

final class Playback {
    private static final String ASSETS = "/assets/";

    final long durationMs;
    /** How many times the source plays; below 0: until stopped. */
    private final int loops;
    private final long startPosMs;
    private long playedMs;
    private long runningSince = -1;

    Playback(Context context, String source, int loops, long startPosMs) {
        this.durationMs = durationMs(context, source);
        this.loops = loops;
        this.startPosMs = Math.max(0, startPosMs);
    }

    static boolean isNetwork(String source) {
        String s = source.toLowerCase();
        return s.startsWith("http://") || s.startsWith("https://") || s.startsWith("rtmp://");
    }

    static boolean openable(Context context, String source) {
        if (source == null || source.isEmpty()) return false;
        if (isNetwork(source)) return true;
        try {
            if (source.startsWith(ASSETS)) {
                if (context == null) return false;
                context.getAssets().open(source.substring(ASSETS.length())).close();
                return true;
            }
            if (source.startsWith("content://")) {
                if (context == null) return false;
                InputStream in = context.getContentResolver().openInputStream(Uri.parse(source));
                if (in == null) return false;
                in.close();
                return true;
            }
            String path = source.startsWith("file://") ? Uri.parse(source).getPath() : source;
            return path != null && new File(path).isFile();
        } catch (Exception e) {
            return false;
        }
    }

    private static long durationMs(Context context, String source) {
        if (source == null || isNetwork(source)) return 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (source.startsWith(ASSETS)) {
                if (context == null) return 0;
                try (AssetFileDescriptor fd = context.getAssets().openFd(source.substring(ASSETS.length()))) {
                    retriever.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                }
            } else if (source.startsWith("content://")) {
                if (context == null) return 0;
                retriever.setDataSource(context, Uri.parse(source));
            } else {
                retriever.setDataSource(source.startsWith("file://") ? Uri.parse(source).getPath() : source);
            }
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms);
        } catch (Throwable e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Throwable ignored) {
            }
        }
    }

    void run() {
        if (runningSince < 0) runningSince = System.nanoTime();
    }

    void hold() {
        playedMs = played();
        runningSince = -1;
    }

    boolean running() {
        return runningSince >= 0;
    }

    private long played() {
        return playedMs + (runningSince < 0 ? 0 : (System.nanoTime() - runningSince) / 1_000_000);
    }

    long positionMs() {
        long p = startPosMs + played();
        return durationMs > 0 ? p % durationMs : p;
    }

    /** Play time left before the last loop ends; -1 when it won't end by itself. */
    long remainingMs() {
        if (durationMs <= 0 || loops < 0) return -1;
        return Math.max(0, durationMs * loops - startPosMs - played());
    }
}

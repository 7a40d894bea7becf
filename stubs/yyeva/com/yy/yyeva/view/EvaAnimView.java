// Replaces YYEVA-Android's com.yy.yyeva.view.EvaAnimView (library not served). The real view
// renders alpha-channel MP4 animations with OpenGL; this stand-in reads the video with
// MediaMetadataRetriever, shows its frames in an ImageView at the video's frame rate for the
// requested number of loops and reports config-ready, start, render, restart, complete, destroy
// and failure to its listener on the main thread. (Java, so that Kotlin callers can use both
// `loop = n` and `setLoop(n)`.)
package com.yy.yyeva.view;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yy.yyeva.EvaAnimConfig;
import com.yy.yyeva.inter.IEvaAnimListener;
import com.yy.yyeva.util.ScaleType;

import java.io.File;
import java.util.concurrent.CountDownLatch;

public class EvaAnimView extends FrameLayout {
    private static final int DEFAULT_FPS = 30;

    /** Opens the video on a retriever; throws when it can't. */
    private interface Source {
        void open(MediaMetadataRetriever retriever) throws Exception;
    }

    private final ImageView frameView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IEvaAnimListener listener;
    private int videoMode;
    private int loop = 1;
    private boolean lastFrame;
    private volatile int session;
    private volatile boolean running;

    public EvaAnimView(Context context) {
        this(context, null);
    }

    public EvaAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvaAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        frameView = new ImageView(context);
        frameView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean isRunning() {
        return running;
    }

    public void setAnimListener(IEvaAnimListener listener) {
        this.listener = listener;
    }

    public void setVideoMode(int mode) {
        videoMode = mode;
    }

    public int getLoop() {
        return loop;
    }

    /** Number of times the video plays; 0 or less plays it once. */
    public void setLoop(int playLoop) {
        loop = playLoop <= 0 ? 1 : playLoop;
    }

    public boolean isLastFrame() {
        return lastFrame;
    }

    /** When true the last frame stays on screen after playback ends; otherwise it is cleared. */
    public void setLastFrame(boolean lastFrame) {
        this.lastFrame = lastFrame;
    }

    public void setScaleType(ScaleType type) {
        if (type == ScaleType.FIT_XY) frameView.setScaleType(ImageView.ScaleType.FIT_XY);
        else if (type == ScaleType.CENTER_CROP) frameView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        else frameView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public void startPlay(File file) {
        play(retriever -> retriever.setDataSource(file.getAbsolutePath()));
    }

    public void startPlay(AssetManager assetManager, String assetsPath) {
        play(retriever -> {
            try (AssetFileDescriptor fd = assetManager.openFd(assetsPath)) {
                retriever.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
        });
    }

    /** Stops playback; the frame shown stays. */
    public void pause() {
        stop();
    }

    private void stop() {
        session++;
        if (running) {
            running = false;
            if (listener != null) listener.onVideoDestroy();
        }
    }

    private void play(Source source) {
        stop();
        final int id = ++session;
        running = true;
        final int loops = loop;
        final int mode = videoMode;
        Thread thread = new Thread(() -> runPlayback(id, loops, mode, source), "EvaAnimView");
        thread.setDaemon(true);
        thread.start();
    }

    private void runPlayback(int id, int loops, int mode, Source source) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            try {
                source.open(retriever);
            } catch (Exception e) {
                fail(id, 10001, "open failed: " + e.getMessage());
                return;
            }
            int width = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            long durationMs = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            if (width <= 0 || height <= 0 || durationMs <= 0) {
                fail(id, 10002, "no video track");
                return;
            }
            int frameCount = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT));
            if (frameCount <= 0) frameCount = (int) (durationMs * DEFAULT_FPS / 1000);
            final int totalFrames = Math.max(1, frameCount);
            int fps = (int) Math.max(1, Math.min(60, totalFrames * 1000L / durationMs));
            final EvaAnimConfig config = new EvaAnimConfig(width, height, fps, totalFrames, mode);
            final boolean[] proceed = {true};
            onMain(id, () -> {
                if (listener != null) proceed[0] = listener.onVideoConfigReady(config);
            });
            if (!proceed[0]) {
                onMain(id, this::stop);
                return;
            }
            onMain(id, () -> {
                if (listener != null) listener.onVideoStart();
            });
            long frameMs = 1000L / fps;
            for (int round = 0; round < loops; round++) {
                if (round > 0) post(id, () -> {
                    if (listener != null) listener.onVideoRestart();
                });
                for (int frame = 0; frame < totalFrames; frame++) {
                    if (session != id) return;
                    long started = System.currentTimeMillis();
                    Bitmap bitmap = null;
                    try {
                        bitmap = retriever.getFrameAtTime(frame * frameMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
                    } catch (RuntimeException ignored) {
                        // a frame that can't be read keeps the previous one on screen
                    }
                    final Bitmap shown = bitmap;
                    final int index = frame;
                    post(id, () -> {
                        if (shown != null) frameView.setImageBitmap(shown);
                        if (listener != null) listener.onVideoRender(index, config);
                    });
                    long left = frameMs - (System.currentTimeMillis() - started);
                    if (left > 0) Thread.sleep(left);
                }
            }
            post(id, () -> {
                running = false;
                if (!lastFrame) frameView.setImageDrawable(null);
                if (listener != null) {
                    listener.onVideoComplete(lastFrame);
                    listener.onVideoDestroy();
                }
            });
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing left to free
            }
        }
    }

    private static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void fail(int id, int type, String msg) {
        post(id, () -> {
            running = false;
            if (listener != null) listener.onFailed(type, msg);
        });
    }

    private void post(int id, Runnable block) {
        mainHandler.post(() -> {
            if (session == id) block.run();
        });
    }

    /** Runs block on the main thread and waits for it (where its answer decides what follows). */
    private void onMain(int id, Runnable block) throws InterruptedException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (session == id) block.run();
            return;
        }
        CountDownLatch done = new CountDownLatch(1);
        mainHandler.post(() -> {
            try {
                if (session == id) block.run();
            } finally {
                done.countDown();
            }
        });
        done.await();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}

// Replaces android-gif-drawable's GifDrawable (pl.droidsonroids.gif:android-gif-drawable 1.2.29:
// served, but it decodes in native code that can't load under Robolectric). Own implementation in
// plain Java on Glide's GIF decoder (com.github.bumptech.glide:gifdecoder): frames are decoded as
// they are due and drawn into the bounds; playback starts when the drawable is made, runs the GIF's
// own number of loops (or setLoopCount's; 0 = forever) and can be stopped and started again.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends Drawable implements Animatable {
    private static final int MIN_DELAY_MS = 20;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    private final StandardGifDecoder decoder;
    private final Runnable nextFrame = this::showNextFrame;
    private Bitmap frame;
    private int loopCount;
    private int loopsDone;
    private boolean running;

    /** Reads a GIF resource; IOException when it is not a readable GIF. */
    public GifDrawable(Resources res, int id) throws IOException {
        this(readGif(res.openRawResource(id)));
    }

    GifDrawable(byte[] bytes) throws IOException {
        if (!isGif(bytes)) {
            throw new IOException("not a GIF");
        }
        decoder = new StandardGifDecoder(new PlainBitmapProvider());
        int status = decoder.read(bytes);
        if (status != GifDecoder.STATUS_OK && status != GifDecoder.STATUS_PARTIAL_DECODE || decoder.getFrameCount() == 0) {
            throw new IOException("GIF could not be decoded (status " + status + ")");
        }
        int netscape = decoder.getNetscapeLoopCount();
        loopCount = netscape == GifDecoder.TOTAL_ITERATION_COUNT_FOREVER ? 0 : Math.max(1, netscape);
        decoder.advance();
        frame = decoder.getNextFrame();
        start();
    }

    static boolean isGif(byte[] bytes) {
        return bytes != null && bytes.length >= 6 && bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F'
                && bytes[3] == '8' && (bytes[4] == '7' || bytes[4] == '9') && bytes[5] == 'a';
    }

    /** The whole stream when it starts with a GIF signature; IOException otherwise. */
    static byte[] readGif(InputStream in) throws IOException {
        try (InputStream input = in) {
            byte[] head = new byte[6];
            int got = 0;
            while (got < head.length) {
                int n = input.read(head, got, head.length - got);
                if (n < 0) {
                    break;
                }
                got += n;
            }
            if (got < head.length || !isGif(head)) {
                throw new IOException("not a GIF");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(head);
            byte[] buf = new byte[16 * 1024];
            int n;
            while ((n = input.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** How many times the animation plays; 0 means forever. */
    public void setLoopCount(int loopCount) {
        this.loopCount = Math.max(0, loopCount);
    }

    public int getLoopCount() {
        return loopCount;
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        loopsDone = 0;
        if (decoder.getFrameCount() < 2) {
            return;
        }
        running = true;
        handler.postAtTime(nextFrame, this, SystemClock.uptimeMillis() + currentDelay());
    }

    @Override
    public void stop() {
        running = false;
        handler.removeCallbacksAndMessages(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    private int currentDelay() {
        return Math.max(MIN_DELAY_MS, decoder.getDelay(decoder.getCurrentFrameIndex()));
    }

    private void showNextFrame() {
        if (!running) {
            return;
        }
        boolean lastFrameShown = decoder.getCurrentFrameIndex() == decoder.getFrameCount() - 1;
        if (lastFrameShown) {
            loopsDone++;
            if (loopCount != 0 && loopsDone >= loopCount) {
                stop();
                return;
            }
        }
        decoder.advance();
        Bitmap next = decoder.getNextFrame();
        if (next != null) {
            frame = next;
            invalidateSelf();
        }
        handler.postAtTime(nextFrame, this, SystemClock.uptimeMillis() + currentDelay());
    }

    @Override
    public void draw(Canvas canvas) {
        if (frame != null) {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return decoder.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return decoder.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** Frames are plain bitmaps and arrays; nothing is pooled. */
    private static final class PlainBitmapProvider implements GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    }
}

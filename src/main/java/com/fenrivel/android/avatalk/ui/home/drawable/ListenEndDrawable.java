/*
 * Wraps a Glide GifDrawable so that a listener is told when playback stops. initMyGifDrawable
 * builds one from an existing GifDrawable by decoding that drawable's buffer again with a new
 * StandardGifDecoder. It reuses the source's frame transformation, or CenterCrop if there is none,
 * and its first frame. The listener is held weakly, so something else must keep it reachable for
 * the callback to fire.
 */
package com.fenrivel.android.avatalk.ui.home.drawable;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

public class ListenEndDrawable extends GifDrawable {

    /**
     * Weak, so the drawable does not keep the listener reachable.
     */
    private WeakReference<OnGifStopListener> onGifStopListener;

    public void setOnGifStopListener(OnGifStopListener onGifStopListener) {
        this.onGifStopListener = new WeakReference<>(onGifStopListener);
    }

    public ListenEndDrawable(Context context, GifDecoder gifDecoder,
                             Transformation<Bitmap> frameTransformation, int targetFrameWidth,
                             int targetFrameHeight, Bitmap firstFrame) {
        super(context, gifDecoder, frameTransformation, targetFrameWidth, targetFrameHeight, firstFrame);
    }

    @Override
    public void stop() {
        super.stop();
        // The listener is notified only while a Drawable.Callback is still attached and only if
        // the listener has not been collected.
        if (getCallback() != null) {
            if (onGifStopListener != null && onGifStopListener.get() != null) {
                onGifStopListener.get().onGifStop();
            }
        }
    }

    /**
     * @param gifDrawable 目标Drawable
     */
    public static ListenEndDrawable initMyGifDrawable(Context context, GifDrawable gifDrawable) {
        // Frames are obtained from Glide's shared bitmap pool through GifBitmapProvider.
        BitmapPool bp = Glide.get(context).getBitmapPool();
        GifBitmapProvider gbp = new GifBitmapProvider(bp);
        Transformation<Bitmap> transformation = gifDrawable.getFrameTransformation();
        if (transformation == null) transformation = new CenterCrop();
        ByteBuffer byteBuffer = gifDrawable.getBuffer();
        StandardGifDecoder gifDecoder = new StandardGifDecoder(gbp);
        GifHeaderParser parser = new GifHeaderParser();
        // The header is parsed from the same buffer, and the decoder needs that header together
        // with the data.
        parser.setData(byteBuffer);
        gifDecoder.setData(parser.parseHeader(), byteBuffer);
        Bitmap bitmap = gifDrawable.getFirstFrame();
        // If the source has no cached first frame, the decoder is advanced once and its current
        // frame is rendered to serve as the first frame.
        if (bitmap == null) {
            gifDecoder.advance();
            bitmap = gifDecoder.getNextFrame();
        }
        bitmap = Bitmap.createBitmap(bitmap);
        return new ListenEndDrawable(context, gifDecoder,
                transformation, 0, 0,bitmap);
    }


    /**
     * The caller implements this to react when stop() ends playback.
     */
    public interface OnGifStopListener {

        void onGifStop();
    }

}

// Replaces android-gif-drawable's GifImageView (pl.droidsonroids.gif:android-gif-drawable 1.2.29:
// served, but native). An ImageView that plays a GIF resource given as android:src or through
// setImageResource with GifDrawable; any other image is shown as ImageView shows it.
package pl.droidsonroids.gif;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

public class GifImageView extends ImageView {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applySrc(attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applySrc(attrs);
    }

    private void applySrc(AttributeSet attrs) {
        int src = attrs == null ? 0 : attrs.getAttributeResourceValue(ANDROID_NS, "src", 0);
        if (src != 0) {
            setGif(src);
        }
    }

    @Override
    public void setImageResource(int resId) {
        if (!setGif(resId)) {
            super.setImageResource(resId);
        }
    }

    /** Shows the resource as a GifDrawable when it is a GIF; false otherwise. */
    private boolean setGif(int resId) {
        if (resId == 0) {
            return false;
        }
        try {
            setImageDrawable(new GifDrawable(getResources(), resId));
            return true;
        } catch (IOException | Resources.NotFoundException e) {
            return false;
        }
    }
}

/*
 * Shows a circular avatar image centred in the layout, with an optional frame from the
 * DynamicFrameView base drawn over it. The constructor reads the headerWidth and headerHeight
 * attributes and builds the avatar at once. setHeadFrame swaps the frame by URL, then sizes it as
 * a square from the avatar's larger side times the frame's scale. That scale is kept in
 * frameScale, so resizeView can size the frame again after the avatar grows. The setHeadImage
 * overloads only change the picture, except the two-int overload, which changes the size and
 * resets the picture.
 */
package com.fenrivel.android.avatalk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.model.AvatarFrame;
import com.fenrivel.android.avatalk.utils.UserViewHelper;

public class AvatarFrameView extends DynamicFrameView {

    private Context mContext;
    ShapeableImageView mHeadImage;
    /**
     * Last scale given to resizeFrame, kept so resizeView can size the frame again after the
     * avatar changes.
     */
    private float frameScale;

    public AvatarFrameView(Context context) {
        this(context, null);
    }

    public AvatarFrameView(Context context, final AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AvatarFrameView);
        // An absent attribute yields -1, which the int cast in addHeadImage puts into the layout
        // params, where it equals MATCH_PARENT.
        float headerWidth = ta.getDimension(R.styleable.AvatarFrameView_headerWidth, -1);
        float headerHeight = ta.getDimension(R.styleable.AvatarFrameView_headerHeight, -1);
        ta.recycle();
        addHeadImage(headerWidth, headerHeight);
    }

    /**
     * 添加头像
     */
    private void addHeadImage(float width, float height) {
        mHeadImage = new ShapeableImageView(mContext);
        mHeadImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mHeadImage.setShapeAppearanceModel(ShapeAppearanceModel.builder(mContext, R.style.circleImageStyle, R.style.circleImageStyle).build());
        // The view is added before its params are read, so getLayoutParams returns the
        // RelativeLayout params the cast below relies on.
        addView(mHeadImage);
        LayoutParams layoutParams = (LayoutParams) mHeadImage.getLayoutParams();
        layoutParams.width = (int) width;
        layoutParams.height = (int) height;
        layoutParams.addRule(CENTER_IN_PARENT);
        mHeadImage.setImageResource(R.mipmap.ic_default_avatar);
        mHeadImage.setLayoutParams(layoutParams);
    }

    /**
     * 设置 头像 的大小
     *
     * @param width
     * @param height
     */
    public void setHeadImage(int width, int height) {
        // Sizes are in pixels; the picture is reset to the default avatar, so set any real picture
        // after this call.
        if (mHeadImage != null) {
            LayoutParams layoutParams = (LayoutParams) mHeadImage.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            mHeadImage.setImageResource(R.mipmap.ic_default_avatar);
            mHeadImage.setLayoutParams(layoutParams);
        }
    }

    /**
     * Frame side is the avatar's larger side times scale; a scale of 0 or less gives that side
     * unchanged, e.g. avatar 100x80 with scale 1.2 gives 120, with scale 0 gives 100.
     */
    private int getRateSize(float scale) {
        if (mHeadImage == null) return 0;
        LayoutParams layoutParams = (LayoutParams) mHeadImage.getLayoutParams();
        if (scale <= 0) {
            return Math.max(layoutParams.width, layoutParams.height);
        }
        return (int) (Math.max(layoutParams.width, layoutParams.height) * scale);
    }

    private void resizeFrame(float scale) {
        final View frameView = getView();
        // Stored before the null check so a scale given while no frame view exists still applies
        // on a later resizeView.
        frameScale = scale;
        if (frameView != null) {
            LayoutParams params2 = (LayoutParams) frameView.getLayoutParams();
            // Width and height both use the larger avatar side, so the frame is always square.
            params2.width = getRateSize(scale);
            params2.height = getRateSize(scale);
            frameView.setLayoutParams(params2);
            frameView.requestLayout();
        }
    }

    /**
     * 设置头像 默认尺寸
     *
     * @param url
     */
    public void setHeadImage(String url, boolean isMan) {
        if (mHeadImage != null)
            UserViewHelper.setUserIcon(mHeadImage, url, isMan);
    }

    /**
     * 设置头像 默认尺寸
     *
     * @param bitmap
     */
    public void setHeadImage(Bitmap bitmap) {
        // A recycled bitmap is skipped because drawing it would throw.
        if (mHeadImage != null && bitmap != null && !bitmap.isRecycled()) {
            mHeadImage.setImageBitmap(bitmap);
        }
    }

    /**
     * 设置头像 默认尺寸
     *
     * @param resourceId
     */
    public void setHeadImage(int resourceId) {
        if (mHeadImage != null) {
            mHeadImage.setImageResource(resourceId);
        }
    }

    /**
     * 设置头像 默认尺寸
     *
     * @param url
     */
    public void setHeadImage(String url, String thumbnail) {
        if (mHeadImage != null)
            UserViewHelper.setUserIcon(mHeadImage, url, thumbnail);
    }

    /**
     * 添加动态头像框
     */
    public void setHeadFrame(AvatarFrame frame) {
        // A null frame or an empty URL removes the current frame instead of loading anything.
        if (frame == null) {
            clearFrame();
        } else {
            String url = frame.getUrl();
            if (TextUtils.isEmpty(url)) {
                clearFrame();
            } else {
                // The same URL as the shown frame returns early, so the animation is not
                // restarted; a changed scale for that URL is not applied.
                if (mUrl.equals(url)) {
                    return;
                }
                clearFrame();
                addDynamicFrame(url);
                // Resizing must follow addDynamicFrame, because getView only returns the new view
                // once the base class has set its type.
                resizeFrame(frame.getScale());
            }
        }
    }

    public void clearFrame() {
        View frameView = getView();
        if (frameView != null) {
            removeView(frameView);
            // mUrl is reset only when a frame view was found, so loading the same URL afterwards
            // is not skipped by setHeadFrame.
            mUrl = "";
        }
    }

    public void setDefaultHead(int resID) {
        // A resID of 0 or less is ignored, leaving the current picture.
        if (mHeadImage != null && resID > 0) {
            mHeadImage.setImageResource(resID);
        }
    }

    /**
     * Sizes multiply the current size, so calls compound: scale 2 twice gives 4×. The frame is
     * resized even when scale is 0 or less, keeping its own scale against the avatar's larger side.
     */
    public void resizeView(float scale) {
        if (mHeadImage != null) {
            if (scale > 0) {
                LayoutParams layoutParams = (LayoutParams) mHeadImage.getLayoutParams();
                // The int cast truncates, e.g. width 45 with scale 1.5 becomes 67.
                layoutParams.width = (int) (layoutParams.width * scale);
                layoutParams.height = (int) (layoutParams.height * scale);
                mHeadImage.setLayoutParams(layoutParams);
            }
        }
        resizeFrame(frameScale);
    }

}

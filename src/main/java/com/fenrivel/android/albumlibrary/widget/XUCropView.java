package com.fenrivel.android.albumlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.fenrivel.android.albumlibrary.R;
import com.fenrivel.android.albumlibrary.databinding.XUcropViewBinding;

/**
 * The album's crop area: the gesture image view with the crop overlay on top. The overlay's frame
 * follows the image's target aspect ratio, and the image is kept inside the frame the overlay
 * reports.
 */
public class XUCropView extends FrameLayout {

    private final XGestureCropImageView cropImageView;
    private final XOverlayView overlayView;

    public XUCropView(Context context) {
        this(context, null);
    }

    public XUCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XUCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        XUcropViewBinding binding = XUcropViewBinding.inflate(LayoutInflater.from(context), this);
        cropImageView = binding.imageViewCrop;
        overlayView = binding.viewOverlay;

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ucrop_UCropView);
        overlayView.applyStyle(attributes);
        cropImageView.applyStyle(attributes);
        attributes.recycle();

        cropImageView.setCropBoundsChangeListener(overlayView::setTargetAspectRatio);
        overlayView.setOverlayViewChangeListener(new com.yalantis.ucrop.callback.OverlayViewChangeListener() {
            @Override
            public void onCropRectUpdated(android.graphics.RectF cropRect) {
                cropImageView.setCropRect(cropRect);
            }

            @Override
            public void postTranslate(float deltaX, float deltaY) {
                cropImageView.postTranslate(deltaX, deltaY);
            }
        });
    }

    public XGestureCropImageView getCropImageView() {
        return cropImageView;
    }

    public XOverlayView getOverlayView() {
        return overlayView;
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }
}

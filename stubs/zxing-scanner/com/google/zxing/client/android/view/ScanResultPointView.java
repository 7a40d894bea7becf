// Replaces the MNScan ZXing module's com.google.zxing.client.android.view.ScanResultPointView (module
// not in the tree; its layout bindings MnScanResultPointViewBinding and
// MnScanResultPointItemViewBinding are): after a scan, the frame that was read with a marker on each
// code found; tapping a marker picks that code, the back button closes the layer.
package com.google.zxing.client.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.zxing.client.android.databinding.MnScanResultPointItemViewBinding;
import com.google.zxing.client.android.databinding.MnScanResultPointViewBinding;

import java.util.List;

public class ScanResultPointView extends FrameLayout {
    public interface OnResultPointClickListener {
        void onPointClick(int index);

        void onCancel();
    }

    private final MnScanResultPointViewBinding binding;
    private OnResultPointClickListener listener;

    public ScanResultPointView(Context context) {
        this(context, null);
    }

    public ScanResultPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = MnScanResultPointViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.ivBack.setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
        });
        setVisibility(GONE);
    }

    public void setOnResultPointClickListener(OnResultPointClickListener listener) {
        this.listener = listener;
    }

    /** Shows the frame and a marker centred on each point (view coordinates). */
    public void showPoints(List<PointF> points, Bitmap frame) {
        binding.flResultPointRoot.removeAllViews();
        binding.ivShowResult.setImageBitmap(frame);
        binding.tvMultipleTips.setVisibility(points.size() > 1 ? VISIBLE : GONE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < points.size(); i++) {
            final int index = i;
            MnScanResultPointItemViewBinding item = MnScanResultPointItemViewBinding.inflate(inflater,
                    binding.flResultPointRoot, false);
            View view = item.getRoot();
            view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            LayoutParams params = new LayoutParams(view.getMeasuredWidth(), view.getMeasuredHeight());
            params.leftMargin = Math.round(points.get(i).x - view.getMeasuredWidth() / 2f);
            params.topMargin = Math.round(points.get(i).y - view.getMeasuredHeight() / 2f);
            view.setOnClickListener(v -> {
                if (listener != null) listener.onPointClick(index);
            });
            binding.flResultPointRoot.addView(view, params);
        }
        setVisibility(VISIBLE);
    }

    public void hide() {
        binding.flResultPointRoot.removeAllViews();
        binding.ivShowResult.setImageBitmap(null);
        setVisibility(GONE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }
}

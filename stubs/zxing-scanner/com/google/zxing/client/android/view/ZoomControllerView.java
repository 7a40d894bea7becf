// Replaces the MNScan ZXing module's com.google.zxing.client.android.view.ZoomControllerView (module
// not in the tree; its layout binding MnScanZoomControllerBinding is): a zoom slider with - and +
// buttons whose value (0..1) goes to a listener.
package com.google.zxing.client.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.google.zxing.client.android.databinding.MnScanZoomControllerBinding;

public class ZoomControllerView extends FrameLayout {
    public interface OnZoomChangeListener {
        void onZoomChange(float ratio);
    }

    private final MnScanZoomControllerBinding binding;
    private OnZoomChangeListener listener;

    public ZoomControllerView(Context context) {
        this(context, null);
    }

    public ZoomControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = MnScanZoomControllerBinding.inflate(LayoutInflater.from(context), this, true);
        SeekBar seekBar = binding.seekBarZoom;
        binding.ivScanZoomOut.setOnClickListener(v -> step(-seekBar.getMax() / 10));
        binding.ivScanZoomIn.setOnClickListener(v -> step(seekBar.getMax() / 10));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (listener != null) listener.onZoomChange(progress / (float) Math.max(1, bar.getMax()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    private void step(int delta) {
        SeekBar seekBar = binding.seekBarZoom;
        seekBar.setProgress(Math.max(0, Math.min(seekBar.getMax(), seekBar.getProgress() + delta)));
    }

    public void setOnZoomChangeListener(OnZoomChangeListener listener) {
        this.listener = listener;
    }
}

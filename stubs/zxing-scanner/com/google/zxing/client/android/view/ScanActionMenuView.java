// Replaces the MNScan ZXing module's com.google.zxing.client.android.view.ScanActionMenuView (module
// not in the tree; its layout binding MnScanActionMenuBinding is): the scanner's bottom menu with
// close, album and torch buttons, reported to a listener.
package com.google.zxing.client.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.zxing.client.android.databinding.MnScanActionMenuBinding;

public class ScanActionMenuView extends FrameLayout {
    public interface OnScanActionMenuListener {
        void onClose();

        void onOpenPhoto();

        void onLight(boolean on);
    }

    private final MnScanActionMenuBinding binding;
    private OnScanActionMenuListener listener;
    private boolean lightOn;

    public ScanActionMenuView(Context context) {
        this(context, null);
    }

    public ScanActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = MnScanActionMenuBinding.inflate(LayoutInflater.from(context), this, true);
        binding.btnClose.setOnClickListener(v -> {
            if (listener != null) listener.onClose();
        });
        binding.btnPhoto.setOnClickListener(v -> {
            if (listener != null) listener.onOpenPhoto();
        });
        binding.btnScanLight.setOnClickListener(v -> {
            lightOn = !lightOn;
            binding.ivScanLight.setAlpha(lightOn ? 1f : 0.6f);
            if (listener != null) listener.onLight(lightOn);
        });
        binding.ivScanLight.setAlpha(0.6f);
    }

    public void setOnScanActionMenuListener(OnScanActionMenuListener listener) {
        this.listener = listener;
    }
}

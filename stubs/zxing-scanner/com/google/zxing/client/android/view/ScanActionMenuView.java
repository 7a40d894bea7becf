// Replaces the MNScan ZXing module's com.google.zxing.client.android.view.ScanActionMenuView (module
// not in the tree): the scanner's bottom menu with close, album and torch buttons, reported to a
// listener.
package com.google.zxing.client.android.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ScanActionMenuView extends LinearLayout {
    public interface OnScanActionMenuListener {
        void onClose();

        void onOpenPhoto();

        void onLight(boolean on);
    }

    private OnScanActionMenuListener listener;
    private boolean lightOn;
    private final TextView lightButton;

    public ScanActionMenuView(Context context) {
        this(context, null);
    }

    public ScanActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        TextView close = button("Close");
        TextView photo = button("Album");
        lightButton = button("Light");
        close.setOnClickListener(v -> {
            if (listener != null) listener.onClose();
        });
        photo.setOnClickListener(v -> {
            if (listener != null) listener.onOpenPhoto();
        });
        lightButton.setOnClickListener(v -> {
            lightOn = !lightOn;
            lightButton.setAlpha(lightOn ? 1f : 0.6f);
            if (listener != null) listener.onLight(lightOn);
        });
        lightButton.setAlpha(0.6f);
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setPadding(32, 24, 32, 24);
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return view;
    }

    public void setOnScanActionMenuListener(OnScanActionMenuListener listener) {
        this.listener = listener;
    }
}

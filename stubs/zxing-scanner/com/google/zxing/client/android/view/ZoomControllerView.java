// Replaces the MNScan ZXing module's com.google.zxing.client.android.view.ZoomControllerView (module
// not in the tree): a zoom slider with - and + buttons whose value (0..1) goes to a listener.
package com.google.zxing.client.android.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class ZoomControllerView extends LinearLayout {
    public interface OnZoomChangeListener {
        void onZoomChange(float ratio);
    }

    private static final int STEPS = 100;
    private final SeekBar seekBar;
    private OnZoomChangeListener listener;

    public ZoomControllerView(Context context) {
        this(context, null);
    }

    public ZoomControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView out = button("-");
        seekBar = new SeekBar(context);
        seekBar.setMax(STEPS);
        TextView in = button("+");
        addView(out);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(in);
        out.setOnClickListener(v -> setZoom(seekBar.getProgress() - STEPS / 10));
        in.setOnClickListener(v -> setZoom(seekBar.getProgress() + STEPS / 10));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (listener != null) listener.onZoomChange(progress / (float) STEPS);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(22);
        view.setPadding(24, 8, 24, 8);
        return view;
    }

    private void setZoom(int progress) {
        seekBar.setProgress(Math.max(0, Math.min(STEPS, progress)));
    }

    public void setOnZoomChangeListener(OnZoomChangeListener listener) {
        this.listener = listener;
    }
}

// Replaces the MNScan ZXing module's com.google.zxing.client.android.view.ViewfinderView2 (module
// not in the tree): the overlay over the camera preview that darkens all but the scanned frame,
// draws the frame's corners and a moving scan line in the configured colour, and the hint text.
package com.google.zxing.client.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.zxing.client.android.base.BaseViewfinder;
import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.client.android.model.MNScanConfig;

public class ViewfinderView2 extends View implements BaseViewfinder {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraManager cameraManager;
    private MNScanConfig config = new MNScanConfig.Builder().builder();
    private int scanColor = Color.GREEN;
    private boolean cleaned;
    private long startTime = System.currentTimeMillis();

    public ViewfinderView2(Context context) {
        this(context, null);
    }

    public ViewfinderView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    @Override
    public void destroyView() {
        cameraManager = null;
        cleanCanvas();
    }

    @Override
    public void setScanConfig(@NonNull MNScanConfig config) {
        this.config = config;
        try {
            scanColor = Color.parseColor(config.getScanColor());
        } catch (RuntimeException e) {
            scanColor = Color.GREEN;
        }
        invalidate();
    }

    @Override
    public void drawViewfinder() {
        cleaned = false;
        startTime = System.currentTimeMillis();
        invalidate();
    }

    @Override
    public void cleanCanvas() {
        cleaned = true;
        invalidate();
    }

    @Override
    public void setCameraManager(@NonNull CameraManager cameraManager) {
        this.cameraManager = cameraManager;
        invalidate();
    }

    @NonNull
    @Override
    public Rect getRectFrame() {
        if (cameraManager == null) return new Rect();
        cameraManager.setViewSize(getWidth(), getHeight(), config.isFullScreenScan());
        return cameraManager.getFramingRect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cleaned || cameraManager == null) return;
        Rect frame = getRectFrame();
        if (frame.isEmpty()) return;
        int w = getWidth();
        int h = getHeight();
        paint.setStyle(Paint.Style.FILL);
        if (!config.isFullScreenScan()) {
            paint.setColor(0x60000000);
            canvas.drawRect(0, 0, w, frame.top, paint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
            canvas.drawRect(frame.right, frame.top, w, frame.bottom, paint);
            canvas.drawRect(0, frame.bottom, w, h, paint);
            paint.setColor(scanColor);
            int corner = frame.width() / 10;
            int thick = Math.max(4, corner / 6);
            canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, paint);
            canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, paint);
            canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, paint);
            canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, paint);
            canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, paint);
            canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, paint);
            canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, paint);
            canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, paint);
        }
        float progress = ((System.currentTimeMillis() - startTime) % 2000) / 2000f;
        float lineY = frame.top + frame.height() * progress;
        paint.setColor(scanColor);
        canvas.drawRect(frame.left + 8, lineY - 2, frame.right - 8, lineY + 2, paint);
        String hint = config.getScanHintText();
        if (!TextUtils.isEmpty(hint)) {
            paint.setColor(Color.WHITE);
            canvas.drawText(hint, w / 2f, Math.min(h - paint.getTextSize(), frame.bottom + paint.getTextSize() * 2), paint);
        }
        postInvalidateOnAnimation();
    }
}

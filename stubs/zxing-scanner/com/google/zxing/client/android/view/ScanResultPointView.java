// Replaces the MNScan ZXing module's com.google.zxing.client.android.view.ScanResultPointView (module
// not in the tree): after a scan, a dimmed layer with a marker on each code found; tapping a marker
// picks that code, tapping elsewhere closes the layer.
package com.google.zxing.client.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ScanResultPointView extends FrameLayout {
    public interface OnResultPointClickListener {
        void onPointClick(int index);

        void onCancel();
    }

    private final List<PointF> points = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private OnResultPointClickListener listener;

    public ScanResultPointView(Context context) {
        this(context, null);
    }

    public ScanResultPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        setVisibility(GONE);
    }

    public void setOnResultPointClickListener(OnResultPointClickListener listener) {
        this.listener = listener;
    }

    /** Shows a marker at each point (view coordinates). */
    public void showPoints(List<PointF> newPoints) {
        points.clear();
        points.addAll(newPoints);
        setVisibility(VISIBLE);
        invalidate();
    }

    public void hide() {
        points.clear();
        setVisibility(GONE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0x66000000);
        for (PointF p : points) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF00C853);
            canvas.drawCircle(p.x, p.y, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius / 5);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(p.x, p.y, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (int i = 0; i < points.size(); i++) {
                PointF p = points.get(i);
                if (Math.hypot(event.getX() - p.x, event.getY() - p.y) <= radius * 2) {
                    if (listener != null) listener.onPointClick(i);
                    return true;
                }
            }
            if (listener != null) listener.onCancel();
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}

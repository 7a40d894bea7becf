// Replaces MPAndroidChart's com.github.mikephil.charting.charts.LineChart (library not served): a
// view that draws its LineData as polylines (with optional fill, circles and values) over a left
// Y axis with grid lines and an X axis whose labels come from the axis formatter, and that
// highlights the value nearest to a touch, reports it to its listener and draws the marker there.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private IMarker marker;
    private OnChartValueSelectedListener listener;
    private boolean touchEnabled = true;
    private boolean scaleEnabled = true;
    private Highlight highlight;
    private Entry highlightEntry;
    private float downX;
    private float downY;
    private boolean dragged;

    // range and content area of the last draw
    private final RectF content = new RectF();
    private float minX;
    private float maxX;
    private float minY;
    private float maxY;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextSize(dp(10));
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        highlightEntry = null;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public Highlight[] getHighlighted() {
        return highlight == null ? null : new Highlight[]{highlight};
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    // ---- range ------------------------------------------------------------------------------

    private boolean computeRange() {
        if (data == null || data.getEntryCount() == 0) return false;
        minX = Float.MAX_VALUE;
        maxX = -Float.MAX_VALUE;
        minY = Float.MAX_VALUE;
        maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (xAxis.isAxisMinCustom()) minX = xAxis.getAxisMinimum();
        if (axisLeft.isAxisMinCustom()) minY = axisLeft.getAxisMinimum();
        float spanY = maxY - minY;
        maxY += spanY == 0 ? 1 : spanY * 0.1f;
        if (maxX <= minX) maxX = minX + 1;
        return true;
    }

    private float px(float x) {
        return content.left + (x - minX) / (maxX - minX) * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - minY) / (maxY - minY) * content.height();
    }

    // ---- drawing ----------------------------------------------------------------------------

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean hasData = computeRange();
        float pad = dp(8);
        float labelHeight = textPaint.getTextSize() + dp(4);
        float left = getPaddingLeft() + pad;
        if (hasData && axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            left += textPaint.measureText(axisLeft.getValueFormatter().getFormattedValue(maxY)) + dp(4);
        }
        float bottom = getHeight() - getPaddingBottom() - pad;
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) bottom -= labelHeight;
        if (legend.isEnabled() && data != null) bottom -= labelHeight;
        content.set(left, getPaddingTop() + pad, getWidth() - getPaddingRight() - pad, bottom);
        if (content.width() <= 0 || content.height() <= 0) return;
        if (!hasData) {
            textPaint.setColor(0xFFBDA96A);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        drawYAxis(canvas);
        drawXAxis(canvas, labelHeight);
        for (LineDataSet set : data.getDataSets()) drawDataSet(canvas, set);
        drawHighlight(canvas);
        if (legend.isEnabled()) drawLegend(canvas);
        if (description.isEnabled() && description.getText().length() > 0) {
            textPaint.setColor(xAxis.getTextColor());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), content.right, content.bottom - dp(4), textPaint);
        }
    }

    private void drawYAxis(Canvas canvas) {
        if (!axisLeft.isEnabled()) return;
        int count = axisLeft.getLabelCount();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.5f));
        textPaint.setColor(axisLeft.getTextColor());
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < count; i++) {
            float value = minY + (maxY - minY) * i / (count - 1);
            float y = py(value);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(axisLeft.getGridColor());
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axisLeft.isDrawLabelsEnabled()) {
                canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(value),
                        content.left - dp(4), y + textPaint.getTextSize() / 3, textPaint);
            }
        }
        paint.setColor(axisLeft.getAxisLineColor());
        canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        if (axisRight.isEnabled()) {
            paint.setColor(axisRight.getAxisLineColor());
            canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas, float labelHeight) {
        if (!xAxis.isEnabled()) return;
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP || xAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        float axisY = top ? content.top : content.bottom;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.5f));
        int count = xAxis.getLabelCount();
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            float value = minX + (maxX - minX) * i / (count - 1);
            float x = px(value);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                float y = top ? content.top - dp(4) : content.bottom + labelHeight - dp(2);
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(value), x, y, textPaint);
            }
        }
        paint.setColor(xAxis.getAxisLineColor());
        canvas.drawLine(content.left, axisY, content.right, axisY, paint);
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        if (set.getEntryCount() == 0) return;
        Path line = new Path();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) line.moveTo(px(e.getX()), py(e.getY()));
            else line.lineTo(px(e.getX()), py(e.getY()));
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            Entry last = set.getEntryForIndex(set.getEntryCount() - 1);
            Entry first = set.getEntryForIndex(0);
            fill.lineTo(px(last.getX()), content.bottom);
            fill.lineTo(px(first.getX()), content.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            canvas.save();
            canvas.clipPath(fill);
            if (drawable != null) {
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor((set.getColor() & 0x00FFFFFF) | 0x55000000);
                canvas.drawRect(content, paint);
            }
            canvas.restore();
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(set.getLineWidth()));
        paint.setColor(set.getColor());
        canvas.drawPath(line, paint);
        for (Entry e : set.getEntries()) {
            float x = px(e.getX());
            float y = py(e.getY());
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(0xFFFFFFFF);
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2, paint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                textPaint.setColor(set.getValueTextColor());
                textPaint.setTextAlign(Paint.Align.CENTER);
                float size = textPaint.getTextSize();
                textPaint.setTextSize(dp(set.getValueTextSize()));
                canvas.drawText(new com.github.mikephil.charting.formatter.ValueFormatter().getFormattedValue(e.getY()),
                        x, y - dp(6), textPaint);
                textPaint.setTextSize(size);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (highlight == null || highlightEntry == null) return;
        LineDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
        float x = px(highlightEntry.getX());
        float y = py(highlightEntry.getY());
        highlight.setDraw(x, y);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.5f));
        paint.setColor(set.getHighLightColor());
        canvas.drawLine(x, content.top, x, content.bottom, paint);
        canvas.drawLine(content.left, y, content.right, y, paint);
        if (marker != null) {
            marker.refreshContent(highlightEntry, highlight);
            marker.draw(canvas, x, y);
        }
    }

    private void drawLegend(Canvas canvas) {
        float x = content.left;
        float y = getHeight() - getPaddingBottom() - dp(4);
        textPaint.setTextAlign(Paint.Align.LEFT);
        for (LineDataSet set : data.getDataSets()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            float box = textPaint.getTextSize();
            canvas.drawRect(x, y - box, x + box, y, paint);
            x += box + dp(4);
            String label = set.getLabel() == null ? "" : set.getLabel();
            textPaint.setColor(xAxis.getTextColor());
            canvas.drawText(label, x, y, textPaint);
            x += textPaint.measureText(label) + dp(12);
        }
    }

    // ---- touch ------------------------------------------------------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.getEntryCount() == 0) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragged = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragged && Math.hypot(event.getX() - downX, event.getY() - downY)
                        > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragged = true;
                }
                if (dragged) select(nearest(event.getX()), false);
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) select(nearest(event.getX()), true);
                getParent().requestDisallowInterceptTouchEvent(false);
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Index pair {dataSet, entry} of the highlightable entry whose x is nearest to touchX. */
    private int[] nearest(float touchX) {
        if (content.width() <= 0) return null;
        int[] best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                float d = Math.abs(px(set.getEntryForIndex(i).getX()) - touchX);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new int[]{s, i};
                }
            }
        }
        return best;
    }

    private void select(int[] index, boolean tap) {
        if (index == null) {
            clearHighlight();
            return;
        }
        Entry e = data.getDataSetByIndex(index[0]).getEntryForIndex(index[1]);
        Highlight h = new Highlight(e.getX(), e.getY(), index[0]);
        if (h.equalTo(highlight)) {
            // tapping the highlighted value again clears it
            if (tap) clearHighlight();
            return;
        }
        highlight = h;
        highlightEntry = e;
        invalidate();
        if (listener != null) listener.onValueSelected(e, h);
    }

    private void clearHighlight() {
        boolean had = highlight != null;
        highlight = null;
        highlightEntry = null;
        invalidate();
        if (had && listener != null) listener.onNothingSelected();
    }
}

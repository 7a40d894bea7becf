/*
 * An edit text that shrinks its font one pixel at a time, from a maximum down to a minimum, until
 * the text's single-line width fits inside the view's padded width. setText, onTextChanged and
 * onSizeChanged each pass the text and a width to fitText. fitText tries candidate sizes on a
 * private paint copy and then applies the chosen size. It also tells an optional listener when the
 * line count has changed. The size limits come from styled attributes in pixels and default to 18
 * and 38.
 */
package com.fenrivel.android.avatalk.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import com.fenrivel.android.avatalk.widget.R;

public class AutoAdjustSizeEditText extends AppCompatEditText {

    // Minimum text size for this text view
    private float minTextSize = 18;

    // Maximum text size for this text view
    private float maxTextSize = 38;

    private static final int DEFAULT_MIN_TEXT_SIZE = 18;

    private static final int DEFAULT_MAX_TEXT_SIZE = 38;

    /**
     * A separate paint used only for measuring, so trial sizes never change the paint the view
     * draws with.
     */
    private Paint textPaint;

    private LinesChangeListener linesChangeListener;

    /**
     * The last line count sent to the listener; it starts at 0 so the first positive count is
     * always reported.
     */
    private int linesCount = 0;

    public AutoAdjustSizeEditText(Context context) {
        super(context);
        init(context, null);
    }

    public AutoAdjustSizeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutoAdjustSizeEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public interface LinesChangeListener{
        void onLinesChanged(int lineCount);
    }

    private void init(Context context, AttributeSet attrs) {
        getResources().getDisplayMetrics();

        if (textPaint == null) {
            textPaint = new Paint();
            textPaint.set(getPaint());
        }

        // The attributes are read as pixel dimensions, and the defaults 18 and 38 are used as raw
        // pixels when an attribute is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoSizeEditText);
        maxTextSize = a.getDimensionPixelSize(R.styleable.AutoSizeEditText_as_maxTextSize, DEFAULT_MAX_TEXT_SIZE);
        minTextSize = a.getDimensionPixelSize(R.styleable.AutoSizeEditText_as_minTextSize, DEFAULT_MIN_TEXT_SIZE);

        setMaxLines(20);
        a.recycle();
    }

    private void fitText(String text, int textViewWidth) {
        if (textViewWidth > 0) {
            int availableWidth = textViewWidth - getPaddingLeft() - getPaddingRight();
            float trySize = maxTextSize;

            textPaint.setTextSize(trySize);
            // Example: with limits 38 and 18, and text that measures 300 px at size 38 against 200
            // px available, the size drops to 37, 36 and so on until it fits. The loop stops at 18
            // even if the text still overflows.
            while ((trySize > minTextSize) && (textPaint.measureText(text) > availableWidth)) {
                trySize -= 1;
                if (trySize <= minTextSize) {
                    trySize = minTextSize;
                    break;
                }
                textPaint.setTextSize(trySize);
            }
            // Using pixel units keeps the applied size equal to the measured one, with no density
            // scaling.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);

            if (linesChangeListener != null){
                if (linesCount != getLineCount()) {
                    linesCount = getLineCount();
                    if (linesCount > 0) {
                        linesChangeListener.onLinesChanged(linesCount);
                    }
                }
            }
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        String oldText = text == null ? "" : text.toString();
        float trySize = maxTextSize;
        // TextView's constructor can call setText before init has run, so the paint may not exist
        // yet.
        if (textPaint == null){
            textPaint = new Paint();
            textPaint.set(getPaint());
        }
        textPaint.setTextSize(trySize);
        fitText(oldText, (int) textPaint.measureText(oldText));
        super.setText(text, type);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText(text.toString(), getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // If the width has changed, fit the text
        if (w != oldw) {
            String oldText = getText().toString();
            fitText(oldText, w);
        }
    }

    public LinesChangeListener getLinesChangeListener() {
        return linesChangeListener;
    }

    public void setLinesChangeListener(LinesChangeListener linesChangeListener) {
        this.linesChangeListener = linesChangeListener;
    }
}

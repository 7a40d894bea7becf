// Replaces the verification-code input widget com.obnoro.code.CodeEditText (module not in the
// tree; its R.java is): an EditText drawn as a row of maxCodeLength blocks (solid, stroked,
// underlined or bare) holding one character each, or a dot in password mode, with a blinking
// cursor in the next empty block; styled by the CodeEditText attributes.
package com.obnoro.code;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class CodeEditText extends EditText {
    private static final int SHAPE_SOLID = 0;
    private static final int SHAPE_STROKE = 1;
    private static final int SHAPE_UNDERLINE = 2;
    private static final int TYPE_PASSWORD = 1;

    private int maxCodeLength;
    private float blockSpace;
    private int blockShape;
    private float blockCorner;
    private float blockLineWidth;
    private int blockNormalColor;
    private int blockFocusColor;
    private int blockErrorColor;
    private int codeTextColor;
    private float codeTextSize;
    private int codeInputType;
    private float dotRadius;
    private boolean showCursor;
    private int cursorColor;
    private int cursorDuration;
    private float cursorWidth;
    private Drawable strokeBackground;
    private boolean error;
    private boolean cursorOn = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF block = new RectF();
    private final Runnable blink = new Runnable() {
        @Override
        public void run() {
            cursorOn = !cursorOn;
            invalidate();
            postDelayed(this, cursorDuration);
        }
    };

    public CodeEditText(Context context) {
        this(context, null);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Styled a = new Styled(context, attrs, defStyleAttr);
        try {
            maxCodeLength = a.getInt("maxCodeLength", 6);
            blockSpace = a.getDimension("blockSpace", dp(8));
            blockShape = a.getInt("blockShape", SHAPE_STROKE);
            blockCorner = a.getDimension("blockCorner", dp(4));
            blockLineWidth = a.getDimension("blockLineWidth", dp(1));
            blockNormalColor = a.getColor("blockNormalColor", Color.LTGRAY);
            blockFocusColor = a.getColor("blockFocusColor", Color.DKGRAY);
            blockErrorColor = a.getColor("blockErrorColor", Color.RED);
            codeTextColor = a.getColor("codeTextColor", getCurrentTextColor());
            codeTextSize = a.getDimension("codeTextSize", getTextSize());
            codeInputType = a.getInt("codeInputType", 0);
            dotRadius = a.getDimension("dotRadius", dp(5));
            showCursor = a.getBoolean("showCursor", true);
            cursorColor = a.getColor("cursorColor", blockFocusColor);
            cursorDuration = a.getInt("cursorDuration", 500);
            cursorWidth = a.getDimension("cursorWidth", dp(2));
            strokeBackground = a.getDrawable("strokeBackground");
        } finally {
            a.recycle();
        }
        if (maxCodeLength <= 0) maxCodeLength = 6;
        if (cursorDuration <= 0) cursorDuration = 500;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCodeLength)});
        setCursorVisible(false);
        setLongClickable(false);
        setTextIsSelectable(false);
        setBackground(null);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Marks the code wrong (blocks in the error colour) until the text changes. */
    public void setError(boolean error) {
        this.error = error;
        invalidate();
    }

    public void showSoftInput() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            postDelayed(() -> imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT), 100);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        error = false;
        cursorOn = true;
        if (getText() != null && getSelectionEnd() != getText().length()) setSelection(getText().length());
        invalidate();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // the caret always stays after the last character
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            setSelection(getText().length());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (showCursor) postDelayed(blink, cursorDuration);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(blink);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int length = getText() == null ? 0 : getText().length();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.max(0f, (width - blockSpace * (maxCodeLength - 1)) / maxCodeLength);
        float blockHeight = Math.min(height, Math.max(size, height));
        paint.setTextSize(codeTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < maxCodeLength; i++) {
            float x = left + i * (size + blockSpace);
            block.set(x, top, x + size, top + blockHeight);
            boolean focusBlock = isFocused() && i == Math.min(length, maxCodeLength - 1);
            int color = error ? blockErrorColor : (focusBlock ? blockFocusColor : blockNormalColor);
            drawBlock(canvas, color);
            if (i < length) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(codeTextColor);
                if (codeInputType == TYPE_PASSWORD) {
                    canvas.drawCircle(block.centerX(), block.centerY(), dotRadius, paint);
                } else {
                    float baseline = block.centerY() - (paint.descent() + paint.ascent()) / 2;
                    canvas.drawText(String.valueOf(getText().charAt(i)), block.centerX(), baseline, paint);
                }
            } else if (i == length && showCursor && cursorOn && isFocused()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(cursorColor);
                float h = block.height() / 2;
                canvas.drawRect(block.centerX() - cursorWidth / 2, block.centerY() - h / 2,
                        block.centerX() + cursorWidth / 2, block.centerY() + h / 2, paint);
            }
        }
    }

    private void drawBlock(Canvas canvas, int color) {
        if (strokeBackground != null) {
            strokeBackground.setBounds((int) block.left, (int) block.top, (int) block.right, (int) block.bottom);
            strokeBackground.draw(canvas);
        }
        paint.setColor(color);
        switch (blockShape) {
            case SHAPE_SOLID:
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(block, blockCorner, blockCorner, paint);
                break;
            case SHAPE_STROKE:
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(blockLineWidth);
                float inset = blockLineWidth / 2;
                RectF r = new RectF(block.left + inset, block.top + inset, block.right - inset, block.bottom - inset);
                canvas.drawRoundRect(r, blockCorner, blockCorner, paint);
                break;
            case SHAPE_UNDERLINE:
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(block.left, block.bottom - blockLineWidth, block.right, block.bottom, paint);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the CodeEditText attributes (res/values/attrs_thirdparty.xml). The attribute ids in
     * R.java come from the module's own build and do not match this app's resource table (aapt
     * numbers attributes itself), so they are looked up by name, in R.styleable's order.
     */
    private static final class Styled {
        private static final String[] NAMES = {"blockCorner", "blockErrorColor", "blockFocusColor",
                "blockLineWidth", "blockNormalColor", "blockShape", "blockSpace", "codeInputType",
                "codeTextColor", "codeTextSize", "cursorColor", "cursorDuration", "cursorWidth", "dotRadius",
                "maxCodeLength", "showCursor", "strokeBackground", "strokeHeight", "strokeLength",
                "strokePadding", "strokeWidth"};
        private final java.util.Map<String, Integer> index = new java.util.HashMap<>();
        private final TypedArray array;

        Styled(Context context, AttributeSet attrs, int defStyleAttr) {
            java.util.List<long[]> found = new java.util.ArrayList<>();
            for (int i = 0; i < R.styleable.CodeEditText.length && i < NAMES.length; i++) {
                int id = context.getResources().getIdentifier(NAMES[i], "attr", context.getPackageName());
                if (id != 0) found.add(new long[]{id & 0xffffffffL, i});
            }
            found.sort((x, y) -> Long.compare(x[0], y[0]));
            int[] ids = new int[found.size()];
            for (int k = 0; k < ids.length; k++) {
                ids[k] = (int) found.get(k)[0];
                index.put(NAMES[(int) found.get(k)[1]], k);
            }
            array = context.obtainStyledAttributes(attrs, ids, defStyleAttr, 0);
        }

        int getInt(String name, int def) {
            Integer i = index.get(name);
            return i == null ? def : array.getInt(i, def);
        }

        float getDimension(String name, float def) {
            Integer i = index.get(name);
            return i == null ? def : array.getDimension(i, def);
        }

        int getColor(String name, int def) {
            Integer i = index.get(name);
            return i == null ? def : array.getColor(i, def);
        }

        boolean getBoolean(String name, boolean def) {
            Integer i = index.get(name);
            return i == null ? def : array.getBoolean(i, def);
        }

        Drawable getDrawable(String name) {
            Integer i = index.get(name);
            return i == null ? null : array.getDrawable(i);
        }

        void recycle() {
            array.recycle();
        }
    }
}

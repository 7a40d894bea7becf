package com.fenrivel.android.avatalk.base.widget.materialedittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.fenrivel.android.avatalk.base.widget.materialedittext.validation.METValidator;

import java.util.ArrayList;
import java.util.List;

/**
 * Edit text with a line of text below it: the helper text, or the error message of the first
 * validator that fails in {@link #validate()} (drawn in the error colour).
 */
public class MaterialEditText extends AppCompatEditText {

    private final List<METValidator> validators = new ArrayList<>();
    private final TextPaint bottomPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final int bottomSpacing;
    private int basePaddingBottom;
    @Nullable
    private CharSequence helperText;
    @Nullable
    private CharSequence error;
    private int errorColor = Color.parseColor("#E7492E");
    private int helperTextColor = Color.GRAY;

    public MaterialEditText(@NonNull Context context) {
        this(context, null);
    }

    public MaterialEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public MaterialEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bottomPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f,
                context.getResources().getDisplayMetrics()));
        bottomSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f,
                context.getResources().getDisplayMetrics());
        basePaddingBottom = getPaddingBottom();
        updateBottomPadding();
    }

    @Nullable
    public CharSequence getHelperText() {
        return helperText;
    }

    public void setHelperText(@Nullable CharSequence helperText) {
        this.helperText = helperText;
        updateBottomPadding();
        invalidate();
    }

    public int getHelperTextColor() {
        return helperTextColor;
    }

    public void setHelperTextColor(int color) {
        helperTextColor = color;
        invalidate();
    }

    public int getErrorColor() {
        return errorColor;
    }

    public void setErrorColor(int color) {
        errorColor = color;
        invalidate();
    }

    @Override
    public void setError(@Nullable CharSequence error) {
        this.error = error;
        updateBottomPadding();
        invalidate();
    }

    @Nullable
    @Override
    public CharSequence getError() {
        return error;
    }

    public MaterialEditText addValidator(@NonNull METValidator validator) {
        validators.add(validator);
        return this;
    }

    public void clearValidators() {
        validators.clear();
    }

    @NonNull
    public List<METValidator> getValidators() {
        return validators;
    }

    public boolean hasValidators() {
        return !validators.isEmpty();
    }

    /**
     * Checks the text against every validator; the first one that fails sets its message as the
     * error. True when all pass (the error is then cleared).
     */
    public boolean validate() {
        CharSequence text = getText() == null ? "" : getText();
        boolean isEmpty = text.length() == 0;
        for (METValidator validator : validators) {
            if (!validator.isValid(text, isEmpty)) {
                setError(validator.getErrorMessage());
                return false;
            }
        }
        setError(null);
        return true;
    }

    /** Whether the text is hidden as a password right now. */
    public boolean isPasswordHide() {
        return getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (bottomPaint == null) {
            // called by the super constructor, before this view's fields exist
            super.setPadding(left, top, right, bottom);
            return;
        }
        basePaddingBottom = bottom;
        super.setPadding(left, top, right, bottom + bottomTextHeight());
    }

    private int bottomTextHeight() {
        if (TextUtils.isEmpty(error) && TextUtils.isEmpty(helperText)) {
            return 0;
        }
        Paint.FontMetrics metrics = bottomPaint.getFontMetrics();
        return (int) Math.ceil(metrics.descent - metrics.ascent) + bottomSpacing;
    }

    private void updateBottomPadding() {
        super.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), basePaddingBottom + bottomTextHeight());
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        CharSequence bottomText = !TextUtils.isEmpty(error) ? error : helperText;
        if (TextUtils.isEmpty(bottomText)) {
            return;
        }
        bottomPaint.setColor(!TextUtils.isEmpty(error) ? errorColor : helperTextColor);
        Paint.FontMetrics metrics = bottomPaint.getFontMetrics();
        float y = getScrollY() + getHeight() - basePaddingBottom - metrics.descent;
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        CharSequence shown = TextUtils.ellipsize(bottomText, bottomPaint, available, TextUtils.TruncateAt.END);
        canvas.drawText(shown, 0, shown.length(), getScrollX() + getPaddingLeft(), y, bottomPaint);
    }
}

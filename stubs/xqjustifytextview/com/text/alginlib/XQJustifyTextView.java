// Replaces XQJustifyTextView's com.text.alginlib.XQJustifyTextView (library not served): a
// TextView that draws each line except a paragraph's last one stretched to the full width, the
// spare space shared out between its characters.
package com.text.alginlib;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class XQJustifyTextView extends TextView {

    public XQJustifyTextView(Context context) {
        super(context);
    }

    public XQJustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XQJustifyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        CharSequence text = getText();
        // Spanned text (links, styles) keeps TextView's own drawing.
        if (layout == null || text == null || text instanceof android.text.Spanned) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        int width = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        canvas.save();
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        for (int i = 0; i < layout.getLineCount(); i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            String line = text.subSequence(start, end).toString();
            float baseline = layout.getLineBaseline(i);
            boolean lastOfParagraph = i == layout.getLineCount() - 1 || line.endsWith("\n");
            String visible = line.replace("\n", "");
            if (lastOfParagraph || visible.length() < 2) {
                canvas.drawText(visible, layout.getLineLeft(i), baseline, paint);
                continue;
            }
            float lineWidth = paint.measureText(visible);
            float gap = (width - lineWidth) / (visible.length() - 1);
            float x = 0;
            for (int c = 0; c < visible.length(); c++) {
                String ch = String.valueOf(visible.charAt(c));
                canvas.drawText(ch, x, baseline, paint);
                x += paint.measureText(ch) + gap;
            }
        }
        canvas.restore();
    }
}

/*
 * Builds a TextView's text from a list of Build segments. Each segment wraps its string in a
 * SpannableString with color, size, underline, strikethrough, click or margin spans. Segments are
 * registered with add and rendered with build, which applies each segment's spans and concatenates
 * them. When both simple texts come from XML, init builds two segments, optionally separated by a
 * MarginBuild gap. The simple text setters replace one segment's text and rebuild.
 */
package com.fenrivel.android.avatalk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenrivel.android.avatalk.R;

import java.util.Arrays;
import java.util.List;

public class StyleTextView extends TextView {

    private Context mContext;

    /**
     * Set only when both simple texts come from XML attributes; otherwise the simple setters do
     * nothing and the getters return null.
     */
    private Build mSimpleBuild1;
    private Build mSimpleBuild2;

    public StyleTextView(Context context) {
        super(context);
        init(context, null);
    }

    public StyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StyleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // LinkMovementMethod lets ClickableSpan segments receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());//令超链接生效,如果有超链接需要
        initSimpleAttrs(attrs);
    }

    /**
     * Segments rendered by build; each add call replaces the whole list.
     */
    private List<Build> mList; //创建多个规则


    private void initSimpleAttrs(AttributeSet attrs) {
        if (attrs == null) return;

        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.StyleTextView);

        String stv_simple1_text = typedArray.getString(R.styleable.StyleTextView_stv_simple1_text);
        int stv_simple1_textSize = typedArray.getDimensionPixelSize(R.styleable.StyleTextView_stv_simple1_text_size, 0);
        int stv_simple1_textColor = typedArray.getColor(R.styleable.StyleTextView_stv_simple1_text_color, 0);
        int stv_simple1_margin = typedArray.getDimensionPixelSize(R.styleable.StyleTextView_stv_simple1_margin, 0);

        String stv_simple2_text = typedArray.getString(R.styleable.StyleTextView_stv_simple2_text);
        int stv_simple2_textSize = typedArray.getDimensionPixelSize(R.styleable.StyleTextView_stv_simple2_text_size, 0);
        int stv_simple2_textColor = typedArray.getColor(R.styleable.StyleTextView_stv_simple2_text_color, 0);
        typedArray.recycle();

        // Simple mode needs both texts non-empty. A zero size or color counts as unset, so a fully
        // transparent color (0) cannot be chosen this way.
        if (!TextUtils.isEmpty(stv_simple1_text) && !TextUtils.isEmpty(stv_simple2_text)) {
            mSimpleBuild1 = new Build(stv_simple1_text);
            if (stv_simple1_textSize != 0) {
                mSimpleBuild1.setSize(stv_simple1_textSize);
            }
            if (stv_simple1_textColor != 0) {
                mSimpleBuild1.setColor(stv_simple1_textColor);
            }

            mSimpleBuild2 = new Build(stv_simple2_text);
            if (stv_simple2_textSize != 0) {
                mSimpleBuild2.setSize(stv_simple2_textSize);
            }
            if (stv_simple2_textColor != 0) {
                mSimpleBuild2.setColor(stv_simple2_textColor);
            }

            // A positive margin inserts a MarginBuild between the two segments as a horizontal gap
            // of that many pixels.
            if (stv_simple1_margin > 0) {
                MarginBuild marginBuild = new MarginBuild(stv_simple1_margin);
                add(mSimpleBuild1, marginBuild, mSimpleBuild2).build();
            } else {
                add(mSimpleBuild1, mSimpleBuild2).build();
            }
        }
    }

    /**
     * Keeps the segment's style fields but replaces its SpannableString, so build reapplies the
     * spans to the new text.
     */
    public void setSimple1Text(String text) {
        if (mSimpleBuild1 != null) {
            mSimpleBuild1.setText(text);
            build();
        }
    }

    public String getSimple1Text() {
        if (mSimpleBuild1 != null) {
            return mSimpleBuild1.text;
        }
        return null;
    }

    public void setSimple2Text(String text) {
        if (mSimpleBuild2 != null) {
            mSimpleBuild2.setText(text);
            build();
        }
    }

    public String getSimple2Text() {
        if (mSimpleBuild2 != null) {
            return mSimpleBuild2.text;
        }
        return null;
    }

    /**
     * Replaces rather than appends: add(a) followed by add(b) leaves only b. The list is a
     * fixed-size view over the passed array, so later writes to that array show up in the next
     * build. A null or empty array clears the list.
     */
    public StyleTextView add(Build... list) {
        if (list != null && list.length > 0) {
            mList = Arrays.asList(list);
        } else {
            mList = null;
        }
        return this;
    }

    /**
     * With no segments it clears the text. Each segment's init runs right before its
     * SpannableString is appended, so style setters on a Build take effect only at the next build.
     */
    public void build() {
        if (mList == null || mList.isEmpty()) {
            setText(null);
        } else {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            for (Build s : mList) {
                s.init();
                ssb.append(s.ss);
            }
            setText(ssb);
        }
    }

    /**
     * Base for clickable segments, and subclasses provide onClick. Because super is not called,
     * ClickableSpan's link color and underline are skipped and the text keeps its own color.
     */
    public abstract static class MyClickableSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);  //没有下划线
        }

    }

    /**
     * Replaces the characters it covers with empty space margin pixels wide; draw paints a
     * transparent rectangle, so only the width shows.
     */
    private static class MarginSpan extends ReplacementSpan {

        private int margin;

        public MarginSpan(int margin) {
            this.margin = margin;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return margin;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            paint.setColor(Color.TRANSPARENT);
            canvas.drawRect(x, top, x + margin, bottom, paint);
        }
    }

    /**
     * One styled segment. A zero color, size or margin, a false flag and a null clickable span all
     * mean that style is not applied.
     */
    public static class Build {

        public int color;
        public int size;
        public boolean isUnderLine;
        public boolean isStrikethrough;
        public String text;
        public ClickableSpan clickableSpan;
        public SpannableString ss;
        protected int margin;

        public Build(String text) {
            this.text = text;
            this.ss = new SpannableString(text);
        }

        public Build setText(String text) {
            this.text = text;
            this.ss = new SpannableString(text);
            return this;
        }

        public Build setColor(int color) {
            this.color = color;
            return this;
        }

        public Build setSize(int size) {
            this.size = size;
            return this;
        }

        public Build setUnderLine(boolean underLine) {
            isUnderLine = underLine;
            return this;
        }

        public Build setStrikethrough(boolean strikethrough) {
            isStrikethrough = strikethrough;
            return this;
        }

        public Build setMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public Build setClickableSpan(ClickableSpan clickableSpan) {
            this.clickableSpan = clickableSpan;
            return this;
        }

        /**
         * Returns early on empty text, leaving ss without spans. Every call adds new span objects
         * over the whole range of the current ss.
         */
        protected void init() {
            if (TextUtils.isEmpty(this.text)) {
                return;
            }
            int length = this.text.length();
            if (margin != 0) {
                ss.setSpan(new StyleTextView.MarginSpan(margin), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (color != 0) {
                ss.setSpan(new ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (size != 0) {
                ss.setSpan(new AbsoluteSizeSpan(size), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (isUnderLine) {
                ss.setSpan(new UnderlineSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (isStrikethrough) {
                ss.setSpan(new StrikethroughSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (clickableSpan != null) {
                ss.setSpan(clickableSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

    }

    /**
     * A segment whose single tab character is covered by a MarginSpan, giving a gap of margin
     * pixels instead of a tab's width.
     */
    public static class MarginBuild extends Build {

        public MarginBuild(int margin) {
            super("\t");
            this.margin = margin;
        }

        private MarginBuild(String text) {
            super(text);
        }
    }
}

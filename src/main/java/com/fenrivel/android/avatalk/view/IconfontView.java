/*
 * Inflates a layout that holds an icon-font TextView and a plain TextView, then fills both from
 * XML attributes during construction.
 */
package com.fenrivel.android.avatalk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

/**
 * Icon font glyph with a text label
 */
public class IconfontView extends LinearLayout {

    private Context mContext;

    private IconfontTextView iconfontView;
    private TextView textView;

    public IconfontView(Context context) {
        super(context);
        initViews(context, null, 0);
    }

    public IconfontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    public IconfontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    /**
     * A null context leaves the view empty. Text is set only when attributes are passed, so the
     * one-argument constructor shows whatever the layout itself contains; with attributes, a
     * missing iconFont or textName falls back to the iconf_level or level string.
     */
    protected void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context == null) {
            return;
        }

        mContext = context;
        inflate(mContext, R.layout.view_icon_font, this);

        iconfontView = findViewById(R.id.icon_font_view);
        textView = findViewById(R.id.text_view);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconfontView, defStyleAttr, 0);
            int iconFontResId = a.getResourceId(R.styleable.IconfontView_iconFont, R.string.iconf_level);
            // A resource ID of 0 means no resource, so this check skips setText; the null check
            // covers a layout without that child.
            if (iconFontResId > 0 && iconfontView != null) {
                iconfontView.setText(iconFontResId);
            }
            int textNameResId = a.getResourceId(R.styleable.IconfontView_textName, R.string.level);
            if (textNameResId > 0 && textView != null) {
                textView.setText(textNameResId);
            }
            // Returns the TypedArray to the system pool; it must not be read after this.
            a.recycle();
        }

    }

}

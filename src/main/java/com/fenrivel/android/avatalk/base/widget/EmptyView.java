/*
 * A placeholder layout that inflates a fixed child layout into itself and offers setters for its
 * background image, message text and top padding. initViews looks up the three child views once.
 * Each setter checks its view for null and does nothing when inflation was skipped for a null
 * context.
 */
package com.fenrivel.android.avatalk.base.widget;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivel.android.avatalk.widget.R;

public class EmptyView extends LinearLayout {

    private View empty_layout;
    private ImageView emptyBgView;
    private TextView emptyText;

    public EmptyView(Context context) {
        super(context);
        initViews(context, null, 0);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context == null) {
            return;
        }

        inflate(context, R.layout.view_empty_layout, this);

        empty_layout = findViewById(R.id.empty_layout);
        emptyBgView = (ImageView) findViewById(R.id.empty_bg_view);
        emptyText = (TextView) findViewById(R.id.empty_text);
    }
    public void setEmptyView(int resId) {
        // Ignoring ids of zero or below keeps the current background, because passing 0 to
        // setBackgroundResource would remove it.
        if (emptyBgView == null || resId <= 0) {
            return;
        }
        emptyBgView.setBackgroundResource(resId);
    }

    public void setEmptyText(String s) {
        if (emptyText != null) {
            emptyText.setText(s);
        }
    }

    public void setEmptyText(Spanned s) {
        if (emptyText != null) {
            emptyText.setText(s);
        }
    }

    public TextView getEmptyTextView() {
        return emptyText;
    }

    public void setContainerPaddingTop(int paddingTop) {
        if (empty_layout != null) {
            // Left, right and bottom padding are reset to zero, which replaces any padding set in
            // the layout.
            empty_layout.setPadding(0, paddingTop, 0, 0);
        }
    }
}

/*
 * A compound view that shows one line of tip text from a shared layout. The layout is inflated
 * only when the view is built with an Activity context. Otherwise tipsTv stays null and both
 * setTips overloads do nothing.
 */
package com.fenrivel.android.avatalk.base.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivel.android.avatalk.widget.R;

public class TipsView extends LinearLayout {
    private Activity mActivity;
    private TextView tipsTv;

    public TipsView(Context context) {
        super(context);
        initViews(context, null, 0);
    }

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    public TipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    private void initViews(Context context, AttributeSet attr, int defStyle) {
        // The instanceof test also rejects null, so any non-Activity context leaves the view
        // without children.
        if (context != null && context instanceof Activity) {
            mActivity = (Activity) context;
            inflate(mActivity, R.layout.common_tips_layout, this);
            tipsTv = findViewById(R.id.tv_top_tips);
        }
    }

    public void setTips(int resId) {
        if (tipsTv != null) {
            // Zero or negative ids are ignored, and the current text is kept.
            if (resId > 0) {
                tipsTv.setText(resId);
            }
        }
    }

    public void setTips(CharSequence tipsStr) {
        if (tipsTv != null) {
            // Null or empty text is ignored, so this overload cannot clear the tip.
            if (!TextUtils.isEmpty(tipsStr)) {
                tipsTv.setText(tipsStr);
            }
        }
    }
}

/*
 * Compound view that inflates a recharge layout into itself and lets callers change the background
 * of its inner content container.
 */
package com.fenrivel.android.avatalk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.fenrivel.android.avatalk.R;

public class RechargeView extends LinearLayout {

    private Context mContext;
    private LinearLayout mContent;

    public RechargeView(Context context){
        this(context, null);
    }

    public RechargeView(Context context, AttributeSet attrs){
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.view_recharge_layout, this);
        mContent = view.findViewById(R.id.llContent);
    }

    /**
     * Sets the background on the inner llContent container, not on this view, so this view's own
     * background stays as declared.
     */
    public void setBackGround(int res){
        mContent.setBackgroundResource(res);
    }
}

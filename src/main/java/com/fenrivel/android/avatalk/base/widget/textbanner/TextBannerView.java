package com.fenrivel.android.avatalk.base.widget.textbanner;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of text at a time out of a list, each sliding up in turn after the previous one has
 * shown for a while. A tap on a line reports its text and index.
 */
public class TextBannerView extends FrameLayout {

    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private final ViewFlipper flipper;
    private final List<String> datas = new ArrayList<>();
    private ITextBannerItemClickListener itemClickListener;
    private boolean started;

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        flipper = new ViewFlipper(context);
        flipper.setFlipInterval(FLIP_INTERVAL);
        flipper.setInAnimation(slide(1f, 0f));
        flipper.setOutAnimation(slide(0f, -1f));
        addView(flipper, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /** The lines to show; starts turning through them when there is more than one. */
    public void setDatas(List<String> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        flipper.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            final int index = i;
            final String text = datas.get(i);
            TextView line = new TextView(getContext());
            line.setText(text);
            line.setSingleLine(true);
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setTextColor(Color.WHITE);
            line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            line.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(text, index);
                }
            });
            flipper.addView(line);
        }
        startViewAnimator();
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        itemClickListener = listener;
    }

    public void startViewAnimator() {
        started = true;
        if (datas.size() > 1 && !flipper.isFlipping()) {
            flipper.startFlipping();
        }
    }

    public void stopViewAnimator() {
        started = false;
        flipper.stopFlipping();
    }

    @Override
    protected void onDetachedFromWindow() {
        flipper.stopFlipping();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            startViewAnimator();
        }
    }
}

/*
 * A clickable text span that draws its text in one color, with or without underline; the
 * constructor resolves the color resource once, and updateDrawState applies that value every time
 * the text is drawn.
 */
package com.fenrivel.android.avatalk.base.utils.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenrivel.android.avatalk.base.utils.ResourcesUtils;

/**
 * Function：颜色+点击事件
 */
public class ColorClickSpan extends ClickableSpan {
    private int colorId;
    private boolean isUnderline;

    public ColorClickSpan(Context context, int colorId, boolean isUnderline){
        this.colorId = ResourcesUtils.getColor(colorId);
        this.isUnderline = isUnderline;
    }

    @Override
    public void onClick(@NonNull View widget) {

    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(colorId);
        ds.setUnderlineText(isUnderline);
    }
}

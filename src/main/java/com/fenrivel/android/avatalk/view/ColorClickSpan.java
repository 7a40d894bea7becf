/*
 * A clickable text span used only for styling: it paints linked text in a resolved color, with or
 * without an underline, and does nothing on click.
 */
package com.fenrivel.android.avatalk.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fenrivel.android.avatalk.utils.ResourcesUtils;

public class ColorClickSpan extends ClickableSpan {

    private int colorId;
    private boolean isUnderline;

    /**
     * 这是个自定义的点击span 用来显示不同颜色和下划线
     * @param colorId 颜色Id
     * @param isUnderline 是否需要下划线
     */
    public ColorClickSpan(Context context, int colorId, boolean isUnderline) {
        // The field keeps the resolved color value from ResourcesUtils, not the resource id passed
        // in.
        this.colorId = ResourcesUtils.getColor(colorId);
        this.isUnderline = isUnderline;
    }

    @Override
    public void onClick(View widget) {

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Replaces the default link color and underline that ClickableSpan would apply.
        ds.setColor(colorId);
        ds.setUnderlineText(isUnderline);
    }
}

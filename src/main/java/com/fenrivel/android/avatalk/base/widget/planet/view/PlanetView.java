package com.fenrivel.android.avatalk.base.widget.planet.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import com.fenrivel.android.avatalk.base.widget.planet.model.PlanetInfo;

/**
 * One planet of the sphere: a glowing dot ("star") with its sign (a user's or room's name)
 * under it.
 */
public class PlanetView extends View {

    private final Paint starPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint signPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private PlanetInfo planetInfo;
    private String sign = "";
    private int starColor = 0xFFFFFF;
    private int matchColor = 0xFFFFFF;
    private boolean hasShadow = true;

    public PlanetView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        signPaint.setTextSize(11 * density);
        signPaint.setTypeface(Typeface.DEFAULT_BOLD);
        signPaint.setTextAlign(Paint.Align.CENTER);
        applyColors();
    }

    public PlanetView(Context context, PlanetInfo planetInfo) {
        this(context);
        this.planetInfo = planetInfo;
    }

    public PlanetInfo getPlanetInfo() {
        return planetInfo;
    }

    public void setSign(String sign) {
        this.sign = sign == null ? "" : sign;
        invalidate();
    }

    public String getSign() {
        return sign;
    }

    /** Colour of the star as 0xRRGGBB. */
    public void setStarColor(int color) {
        starColor = color;
        applyColors();
    }

    public void setHasShadow(boolean hasShadow) {
        this.hasShadow = hasShadow;
        applyColors();
    }

    /** Colour of the sign as 0xRRGGBB. */
    public void setMatchColor(int color) {
        matchColor = color;
        applyColors();
    }

    private void applyColors() {
        starPaint.setColor(Color.rgb(Color.red(starColor), Color.green(starColor), Color.blue(starColor)));
        signPaint.setColor(Color.rgb(Color.red(matchColor), Color.green(matchColor), Color.blue(matchColor)));
        if (hasShadow) {
            signPaint.setShadowLayer(3f, 0f, 1f, 0x80000000);
        } else {
            signPaint.clearShadowLayer();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (contentWidth <= 0 || contentHeight <= 0) {
            return;
        }
        float cx = getPaddingLeft() + contentWidth / 2f;
        float radius = Math.min(contentWidth, contentHeight) / 6f;
        float cy = getPaddingTop() + radius;
        canvas.drawCircle(cx, cy, radius, starPaint);
        if (!TextUtils.isEmpty(sign)) {
            CharSequence shown = TextUtils.ellipsize(sign, signPaint, contentWidth, TextUtils.TruncateAt.END);
            canvas.drawText(shown, 0, shown.length(), cx, cy + radius - signPaint.ascent() + radius / 2f, signPaint);
        }
    }
}

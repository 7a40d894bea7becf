/*
 * LinearLayout that rounds each of its four corners by erasing the pixels its children draw
 * outside a quarter circle. The constructor reads a shared radius and optional per-corner
 * overrides, and prepares a DST_OUT paint. dispatchDraw draws the children into an offscreen
 * layer. Each corner helper then fills the region between the corner and its arc with that paint,
 * which clears those pixels before the layer is restored onto the screen.
 */
package com.fenrivel.android.avatalk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fenrivel.android.avatalk.R;

/**
 * 圆角线性布局.
 */
public class RoundLinearLayout extends LinearLayout {

  /**
   * 四个角的圆角半径
   */
  private float topLeftRadius;
  private float topRightRadius;
  private float bottomLeftRadius;
  private float bottomRightRadius;

  /**
   * DST_OUT makes each filled shape erase what is already in the layer rather than add color; the
   * white color itself never appears.
   */
  private Paint roundPaint;
  /**
   * Plain paint for saveLayer, so the layer is composited back normally on restore.
   */
  private Paint imagePaint;

  public RoundLinearLayout(Context context) {
    this(context, null);
  }

  public RoundLinearLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoundLinearLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundLinearLayout);
      // layoutRadius is the default for every corner, and each per-corner attribute overrides it.
      // Without attributes all radii stay 0 and no corner is cut.
      float radius = a.getDimension(R.styleable.RoundLinearLayout_layoutRadius, 0);
      topLeftRadius = a.getDimension(R.styleable.RoundLinearLayout_topLeftRadius, radius);
      topRightRadius = a.getDimension(R.styleable.RoundLinearLayout_topRightRadius, radius);
      bottomLeftRadius = a.getDimension(R.styleable.RoundLinearLayout_bottomLeftRadius, radius);
      bottomRightRadius = a.getDimension(R.styleable.RoundLinearLayout_bottomRightRadius, radius);
      a.recycle();
    }

    roundPaint = new Paint();
    roundPaint.setColor(Color.WHITE);
    roundPaint.setAntiAlias(true);
    roundPaint.setStyle(Paint.Style.FILL);
    roundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

    imagePaint = new Paint();
    imagePaint.setXfermode(null);
  }

  @Override
  protected  void dispatchDraw(Canvas canvas) {
    // This is done so as not to clip the paint mode set by DST_OUT.
    canvas.saveLayer(new RectF(0, 0, canvas.getWidth(),
        canvas.getHeight()), imagePaint, Canvas.ALL_SAVE_FLAG);

    super.dispatchDraw(canvas);  /* The superclass is called after the canvas has been saved. */

    // Corners are erased after the children draw, so the cut applies to them. A background on this
    // layout is drawn before dispatchDraw, outside the layer, and keeps square corners.
    drawTopLeft(canvas);
    drawTopRight(canvas);
    drawBottomLeft(canvas);
    drawBottomRight(canvas);

    canvas.restore();
  }

  private void drawTopLeft(Canvas canvas) {
    if (topLeftRadius > 0) {
      // 移动到左上角圆弧左端点
      Path path = new Path();
      // Traces the cut-out: from (0, r) to the origin, across to (r, 0), then along the arc back
      // to (0, r). With r = 20 this is the 20 by 20 corner square minus its quarter circle.
      path.moveTo(0, topLeftRadius);
      path.lineTo(0, 0);
      path.lineTo(topLeftRadius, 0);
      RectF oval = new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2);
      // 逆时针画弧
      path.arcTo(oval, -90, -90);
      path.close();
      canvas.drawPath(path, roundPaint);
    }
  }

  private void drawTopRight(Canvas canvas) {
    if (topRightRadius > 0) {
      int width = getWidth();
      Path path = new Path();
      path.moveTo(width - topRightRadius, 0);
      path.lineTo(width, 0);
      path.lineTo(width, topRightRadius);
      // The arc starts at 0 degrees, point (width, r), where the path already is, and sweeps back
      // 90 degrees to the top point (width - r, 0), so no extra segment is added.
      RectF oval = new RectF(width - topRightRadius * 2, 0, width, topRightRadius * 2);
      path.arcTo(oval, 0, -90);
      path.close();
      canvas.drawPath(path, roundPaint);
    }
  }

  private void drawBottomLeft(Canvas canvas) {
    if (bottomLeftRadius > 0) {
      int height = getHeight();
      Path path = new Path();
      path.moveTo(0, height - bottomLeftRadius);
      path.lineTo(0, height);
      path.lineTo(bottomLeftRadius, height);
      RectF oval = new RectF(0, height - bottomLeftRadius * 2, bottomLeftRadius * 2, height);
      // Starts at 90 degrees, the bottom point (r, height), and sweeps to 180 degrees, the left
      // point (0, height - r).
      path.arcTo(oval, 90, 90);
      path.close();
      canvas.drawPath(path, roundPaint);
    }
  }

  private void drawBottomRight(Canvas canvas) {
    if (bottomRightRadius > 0) {
      int height = getHeight();
      int width = getWidth();
      Path path = new Path();
      path.moveTo(width - bottomRightRadius, height);
      path.lineTo(width, height);
      path.lineTo(width, height - bottomRightRadius);
      RectF oval = new RectF(width - bottomRightRadius * 2, height - bottomRightRadius * 2, width, height);
      // Runs from 0 degrees, point (width, height - r), through a 90 degree sweep to the bottom
      // point (width - r, height). It uses the current size, so the cut follows resizes.
      path.arcTo(oval, 0, 90);
      path.close();
      canvas.drawPath(path, roundPaint);
    }
  }
}

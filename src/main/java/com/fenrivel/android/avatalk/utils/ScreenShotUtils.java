/*
 * Builds shareable images by rendering off-screen views and the current window into bitmaps and
 * compositing them on a canvas. takeScreenShot, createTextBitmap and createLogoBitmap each produce
 * one layer. The text and logo layers go through convertViewToBitmap, which measures and lays out
 * a detached view before drawing it. createMeetUBitmap stacks the text above a rounded screenshot
 * on a white canvas, then adds the logo and a stamp and rounds the whole result. saveBitmap writes
 * any bitmap as a JPEG under WecoApp.BasePath and returns its path.
 */
package com.fenrivel.android.avatalk.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.app.WecoApp;
import com.fenrivel.android.avatalk.base.utils.DisplayUtils;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenShotUtils {

    /**
     * 获取截图
     */
    public static Bitmap takeScreenShot(Activity activity) {
        // View是你需要截图的View
        View view = activity.getWindow().getDecorView();
        // The decor view's drawing cache holds the whole window as drawn. It must be enabled and
        // built before getDrawingCache can return it.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap b1 = view.getDrawingCache();

        // 获取屏幕长和高
        Point point = new Point();
        // getSize fills the point with the display size in pixels, and the captured bitmap is
        // rescaled to exactly that width and height.
        activity.getWindowManager().getDefaultDisplay().getSize(point);

        Bitmap bitmap = Bitmap.createScaledBitmap(b1, point.x, point.y, true);
        // The scaled bitmap is a separate object, so the view's cache can be released once scaling
        // is done.
        view.destroyDrawingCache();
        return bitmap;
    }

    /**
     * 获取圆角bitmap
     */
    public static Bitmap getRoundCornerBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap roundCornerBitmap;
        try {

            // The output has the source's size and uses ARGB_8888 so that the cut-off corners can
            // be fully transparent.
            roundCornerBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                    .getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(roundCornerBitmap);
            final int color = 0xff000000;
            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap
                    .getHeight());
            final RectF rectF = new RectF(new Rect(0, 0, bitmap.getWidth(), bitmap
                    .getHeight()));
            final float roundPx = 30;

            paint.setAntiAlias(true);
            // The canvas starts fully transparent, so pixels outside the rounded rectangle keep
            // zero alpha.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(color);
            // This black rounded rectangle, with a 30-pixel corner radius, acts only as a mask.
            // Its colour never shows in the result.
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

            // SRC_IN keeps source pixels only where the destination already has alpha. The bitmap
            // therefore shows inside the rounded rectangle, and the four corners stay clear.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap
                    .getHeight()), rect, paint);

        } catch (Exception e) {
            // On any failure, such as running out of memory for the new bitmap, the caller gets
            // the unrounded input back rather than null.
            return bitmap;
        }
        return roundCornerBitmap;
    }

    /**
     * 保存Bitmap到本地
     */
    public static String saveBitmap(Bitmap mBitmap, String bitName) {
        if (mBitmap == null) {
            LogUtils.e("获取截图错误");
            return "";
        }
        if (TextUtils.isEmpty(bitName)) {
            // With no name given, the file is named after the current time in milliseconds plus
            // ".jpg", so repeated calls rarely collide.
            bitName = String.valueOf(System.currentTimeMillis());
        }
        String sdRoot = WecoApp.BasePath;
        String fName = sdRoot + File.separator + bitName + ".jpg";
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(fName);
            // The bitmap is written as JPEG at quality 90, so any transparency, such as rounded
            // corners, is lost in the saved file.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
            fOut.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            // The finally block closes the stream on success and on failure alike. A failure to
            // close is only printed and does not change the returned path.
            if (fOut != null){
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        // When opening or writing fails, an empty string is returned instead of the path.
        return fName;
    }

    /**
     * Logo bitmap
     */
    public static Bitmap createLogoBitmap(Activity activity){
        LinearLayout logo = new LinearLayout(activity);
        logo.setBackgroundColor(Color.WHITE);
        logo.setOrientation(LinearLayout.HORIZONTAL);
        logo.setGravity(Gravity.CENTER_VERTICAL);
        // With locale layout direction, a right-to-left locale puts the icon after the text, on
        // the right.
        logo.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(R.mipmap.ic_launcher);
        // The icon is fixed at 30 by 35 dp with 10 dp on each side, and the app name follows it at
        // 18 sp in black.
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(30),DisplayUtils.dp2px(35));
        imgParams.setMarginStart(DisplayUtils.dp2px(10));
        imgParams.setMarginEnd(DisplayUtils.dp2px(10));
        imageView.setLayoutParams(imgParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        logo.addView(imageView);
        TextView textView = new TextView(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMarginEnd(DisplayUtils.dp2px(10));
        textView.setLayoutParams(params);
        textView.setText(ResourcesUtils.getString(R.string.app_name));
        textView.setTextSize(18);
        textView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        textView.setTextColor(Color.BLACK);
        logo.addView(textView);
        return convertViewToBitmap(logo);
    }

    /**
     * View转化为Bitmap
     */
    public static Bitmap convertViewToBitmap(View view){
        view.setDrawingCacheEnabled(true);
        //跟布局的大小
        int specSize = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(specSize, specSize);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        // The cache reflects the size just measured, so the bitmap fits the content exactly.
        return Bitmap.createBitmap(view.getDrawingCache());
    }

    /**
     * 生成添加标签然后生成bitmap
     */
    public static Bitmap createTextBitmap(Context context, String meetUName){
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
        TextView tvTime = new TextView(context);
        tvTime.setTextAppearance(context,R.style.common_tv_title_style);
        tvTime.setText(TimeUtils.getCurrentTime(TimeUtils.DATE_FORMAT_YYYY_MM_DD));
        // setTextSize comes after setTextAppearance, so it overrides the size from the style and
        // keeps the colour and other attributes.
        tvTime.setTextSize(22);
        // Both lines are 250 dp wide, so a long tip wraps and makes the layer taller instead of
        // wider.
        LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(250),ViewGroup.LayoutParams.WRAP_CONTENT);
        tvTime.setLayoutParams(txtParams);
        container.addView(tvTime);

        // share_tip is a format string, and the given name fills its placeholder.
        String tip = String.format(ResourcesUtils.getString(R.string.share_tip),meetUName);
        TextView tvTip = new TextView(context);
        tvTip.setTextAppearance(context,R.style.common_tv_title_sub_style);
        tvTip.setText(tip);
        tvTip.setTextSize(18);
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(250),ViewGroup.LayoutParams.WRAP_CONTENT);
        tipParams.topMargin = DisplayUtils.dp2px(10);
        tipParams.bottomMargin = DisplayUtils.dp2px(15);
        tvTip.setLayoutParams(tipParams);
        container.addView(tvTip);
        return convertViewToBitmap(container);
    }


    public static Bitmap createMeetUBitmap(Context context, String meetUName){
        Bitmap textBitmap = createTextBitmap(context, meetUName);
        // The context must be an Activity, because the screenshot and the logo both need one. Any
        // other context makes this cast throw ClassCastException.
        Activity activity = (Activity) context;
        Bitmap screenshot = takeScreenShot(activity);
        // The canvas is as wide as the wider layer and as tall as both stacked. For example, a
        // 1080x1920 screenshot and a 750x300 text layer give a 1080x2220 canvas.
        int w = Math.max(screenshot.getWidth(), textBitmap.getWidth());
        int h = screenshot.getHeight() + textBitmap.getHeight();
        Bitmap newBm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        // A white fill makes the 20 dp margins and the gaps around the layers white before the
        // final rounding.
        newBm.eraseColor(Color.parseColor("#FFFFFF"));

        Canvas c = new Canvas(newBm);
        Rect textRect;
        // Language type 4 anchors the text 20 dp from the right edge. Every other type anchors it
        // 20 dp from the left. In both cases it sits 20 dp from the top.
        if (LanguageUtil.getInstance().getLanguageType() == 4) {
            textRect = new Rect(newBm.getWidth() - DisplayUtils.dp2px(20) - textBitmap.getWidth(), DisplayUtils.dp2px(20),
                    newBm.getWidth() - DisplayUtils.dp2px(20), textBitmap.getHeight() + DisplayUtils.dp2px(20));
        } else {
            textRect = new Rect(DisplayUtils.dp2px(20), DisplayUtils.dp2px(20),
                    textBitmap.getWidth() + DisplayUtils.dp2px(20), textBitmap.getHeight() + DisplayUtils.dp2px(20));
        }
        c.drawBitmap(textBitmap, null, textRect, null);
        //处理截图圆角
        Rect screenShotRect = new Rect(DisplayUtils.dp2px(20), textBitmap.getHeight() + DisplayUtils.dp2px(20),
                newBm.getWidth() - DisplayUtils.dp2px(20), newBm.getHeight() - DisplayUtils.dp2px(20));
        c.drawBitmap(getRoundCornerBitmap(screenshot), null, screenShotRect, null);

        //添加logo
        Bitmap logoBitmap = createLogoBitmap(activity);
        int left;
        // Only language type 1 puts the logo at the bottom right. Every other type puts it at the
        // bottom left. Its bottom edge is 20 dp from the canvas bottom, so it lies over the
        // screenshot area.
        if (LanguageUtil.getInstance().getLanguageType() == 1) {
            left = newBm.getWidth() - logoBitmap.getWidth() - DisplayUtils.dp2px(20);
        } else {
            left = DisplayUtils.dp2px(20);
        }
        int top = newBm.getHeight() - logoBitmap.getHeight() - DisplayUtils.dp2px(20);
        Rect logoRect = new Rect(left, top, logoBitmap.getWidth() + left, logoBitmap.getHeight() + top);
        c.drawBitmap(logoBitmap, null, logoRect, null);

        //添加印章
        Bitmap stampBitmap =  BitmapFactory.decodeResource(context.getResources(), LanguageUtil.getInstance().getLanguageType() == 1 ? R.mipmap.share_stamp : R.mipmap.share_stamp_ar);
        Rect stampRect;
        // Type 4 places the stamp in the top-left corner, and every other type places it in the
        // top-right corner. It is flush with the canvas edges, with no 20 dp inset.
        if (LanguageUtil.getInstance().getLanguageType() == 4) {
            stampRect = new Rect(0, 0, stampBitmap.getWidth(), stampBitmap.getHeight());
        } else {
            stampRect = new Rect(newBm.getWidth() - stampBitmap.getWidth(), 0, newBm.getWidth(), stampBitmap.getHeight());
        }
        c.drawBitmap(stampBitmap, null, stampRect, null);

        // Rounding the finished canvas gives the shared image transparent corners with a 30-pixel
        // radius.
        return getRoundCornerBitmap(newBm);
    }
}

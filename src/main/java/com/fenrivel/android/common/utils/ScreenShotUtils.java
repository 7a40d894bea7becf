/*
 * Builds a share image: a text block with today's date and a nickname, the current window's
 * screenshot with rounded corners, the app logo and a stamp are drawn onto one white canvas whose
 * corners are rounded last. Views built off-screen become bitmaps by being measured, laid out and
 * drawn through their drawing cache in convertViewToBitmap, and saveBitmap writes any bitmap out
 * as a JPEG under BaseApp.BasePath.
 */
package com.fenrivel.android.common.utils;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivel.android.avatalk.base.app.BaseApp;
import com.fenrivel.android.avatalk.base.utils.DisplayUtils;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils;
import com.fenrivel.android.avatalk.base.utils.TimeUtils;
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil;
import com.fenrivel.android.common.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenShotUtils {
    /**
     * Reads the window's decor view from its drawing cache and scales it to the display size from
     * getSize; the scaled bitmap is built before destroyDrawingCache releases the cached one.
     */
    public static Bitmap takeScreenShot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap b1 = view.getDrawingCache();

        Point outSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(outSize);
        int width = outSize.x;
        int height = outSize.y;

        Bitmap bitmap = Bitmap.createScaledBitmap(b1,width, height, true);

        view.destroyDrawingCache();



        return bitmap;
    }

    /**
     * Paints a black rounded rectangle with a 30-pixel radius, then draws the source with SRC_IN
     * so its pixels survive only where that shape is opaque, leaving the four corners transparent.
     * The radius is in pixels, not dp, so it looks smaller on denser screens. Null gives null, and
     * any Exception returns the input unchanged.
     */
    public static Bitmap getRoundCornerBitmap(Bitmap bitmap){
        if (bitmap == null){
            return null;
        }

        Bitmap output = null;
        try {
            output = Bitmap.createBitmap(bitmap.getWidth(),
                    bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, bitmap.getWidth(),
                    bitmap.getHeight());
            final RectF rectF = new RectF(new Rect(0, 0, bitmap.getWidth(),
                    bitmap.getHeight()));
            final float roundPx = 30;
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(Color.BLACK);
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(),
                    bitmap.getHeight()), rect, paint);
            return output;
        } catch (Exception e) {
            return bitmap;
        }
    }

     /**
      * Returns "" for a null bitmap, and also when opening or writing the file fails, so a
      * non-empty result names a written file. An empty name becomes the current time in
      * milliseconds. JPEG keeps no alpha channel, so transparent rounded corners are not stored as
      * transparency.
      */
     public static  String saveBitmap(Bitmap bitmap,String strFileName) {
        String strFilePath = "";
        if (bitmap == null) {
            LogUtils.e("获取截图错误");
            return  strFilePath;
        }

        if (TextUtils.isEmpty(strFileName)){
            strFileName = String.valueOf(System.currentTimeMillis());
        }
        FileOutputStream fos = null;
        try {
            // An existing file with the same name is overwritten, and two calls with an empty name
            // in the same millisecond write the same path.
            strFilePath =  BaseApp.BasePath  + File.separator + strFileName +".jpg";
            fos = new FileOutputStream(strFilePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return strFilePath;
    }

    /**
     * Lays out the launcher icon (30×35 dp with 10 dp on each side) and the app name in black on
     * white; LAYOUT_DIRECTION_LOCALE reverses the order under a right-to-left locale, so the name
     * comes first there.
     */
    public static Bitmap createLogoBitmap(Activity activity){
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setBackgroundColor(Color.WHITE);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);

        ImageView logoIv = new ImageView(activity);
        logoIv.setImageResource(R.mipmap.ic_launcher);
        LinearLayout.LayoutParams mLp = new LinearLayout.LayoutParams(DisplayUtils.dp2px(30),DisplayUtils.dp2px(35));
        mLp.setMarginStart(DisplayUtils.dp2px(10));
        mLp.setMarginEnd(DisplayUtils.dp2px(10));
        logoIv.setLayoutParams(mLp);
        logoIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        linearLayout.addView(logoIv);

        TextView nameTv = new TextView(activity);
        LinearLayout.LayoutParams nameLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        nameLp.setMarginEnd(DisplayUtils.dp2px(10));
        nameTv.setText(ResourcesUtils.getString(R.string.app_name));
        nameTv.setTextSize(18);
        nameTv.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        nameTv.setTextColor(Color.BLACK);

        linearLayout.addView(nameTv, nameLp);

        return convertViewToBitmap(linearLayout);
    }

    /**
     * Measuring with UNSPECIFIED specs lets the view take its natural size with no parent or
     * screen bounds, and laying it out at the origin gives the drawing cache exactly that size.
     */
    public static Bitmap convertViewToBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());

        return bitmap;
    }

    /**
     * 自定义文字
     *
     * @param nickname 昵称
     */
    public static Bitmap createTextBitmap(Context context, String nickname) {
        // Both lines are fixed at 250 dp wide and grow in height; setTextSize runs after
        // setTextAppearance, so these sizes override the styles'. The title is today's date and
        // the tip is the share_tip string with the nickname formatted in.
        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.VERTICAL);
        titleLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);

        TextView mTvTitle = new TextView(context);
        mTvTitle.setTextAppearance(context, R.style.common_tv_title_style);
        mTvTitle.setText(TimeUtils.getCurrentTime(TimeUtils.DATE_FORMAT_YYYY_MM_DD));
        mTvTitle.setTextSize(22);
        mTvTitle.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dp2px(250), LinearLayout.LayoutParams.WRAP_CONTENT));
        titleLayout.addView(mTvTitle);

        String end = String.format(ResourcesUtils.getString(R.string.share_tip), nickname);
        TextView mTvTips = new TextView(context);
        mTvTips.setTextAppearance(context, R.style.common_tv_title_sub_style);
        mTvTips.setText(end);
        mTvTips.setTextSize(18);
        LinearLayout.LayoutParams mLp = new LinearLayout.LayoutParams(DisplayUtils.dp2px(250), LinearLayout.LayoutParams.WRAP_CONTENT);
        mLp.topMargin = DisplayUtils.dp2px(10);
        mLp.bottomMargin = DisplayUtils.dp2px(15);
        mTvTips.setLayoutParams(mLp);
        titleLayout.addView(mTvTips);

        return convertViewToBitmap(titleLayout);
    }

    /**
     * The context is cast to Activity, so any other context throws ClassCastException. The canvas
     * is as wide as the wider of the screenshot and the text bitmap, and as tall as both stacked;
     * for example a 1080×2340 screenshot and a 750×200 text bitmap give 1080×2540.
     */
    public static Bitmap createMeetUBitmap(Context context,String nickname){
        Bitmap mTitle = createTextBitmap(context,nickname);
        Activity activity = (Activity) context;
        Bitmap mScreenShot = takeScreenShot(activity);

        Bitmap mMeetUBitmap = Bitmap.createBitmap(Math.max(mScreenShot.getWidth(), mTitle.getWidth()), mScreenShot.getHeight() + mTitle.getHeight(), Bitmap.Config.ARGB_8888);;
        mMeetUBitmap.eraseColor(Color.parseColor("#FFFFFF"));// 填充颜色
        Canvas canvas = new Canvas(mMeetUBitmap);

        Rect mTitleSrc = null;

        // 语言类型为 4 时标题靠右显示
        if (LanguageUtil.getInstance().getLanguageType() == 4){
            // Right-aligned with a 20 dp margin: with the numbers above and 20 dp = 60 px, left =
            // 1080 − 60 − 750 = 270.
            mTitleSrc = new Rect((mMeetUBitmap.getWidth() - DisplayUtils.dp2px(20)) - mTitle.getWidth(),DisplayUtils.dp2px(20),(mMeetUBitmap.getWidth() - DisplayUtils.dp2px(20)),DisplayUtils.dp2px(20) + mTitle.getHeight());
        }else{
            mTitleSrc = new Rect(DisplayUtils.dp2px(20),DisplayUtils.dp2px(20),
                    DisplayUtils.dp2px(20) + mTitle.getWidth(),DisplayUtils.dp2px(20) + mTitle.getHeight());
        }

        canvas.drawBitmap(mTitle, null, mTitleSrc, null);

        // The screenshot is scaled into the area 20 dp inside the left, right and bottom edges and
        // below the title; with the numbers above that is (60, 260) to (1020, 2480), so the
        // 1080×2340 source is drawn at 960×2220, 40 dp smaller on each axis.
        Rect mScreenShotSrc = new Rect(DisplayUtils.dp2px(20),mTitle.getHeight() + DisplayUtils.dp2px(20),
                mMeetUBitmap.getWidth() - DisplayUtils.dp2px(20),mMeetUBitmap.getHeight() - DisplayUtils.dp2px(20));
        canvas.drawBitmap(getRoundCornerBitmap(mScreenShot), null, mScreenShotSrc, null);

        Bitmap mLogo = createLogoBitmap(activity);

        // The logo sits 20 dp above the bottom edge, over the lower part of the screenshot, at the
        // left by default or against the right edge for language type 1.
        int left = DisplayUtils.dp2px(20);
        if (LanguageUtil.getInstance().getLanguageType() == 1){
            left = mMeetUBitmap.getWidth() - mLogo.getWidth() - DisplayUtils.dp2px(20);
        }

        int top = mMeetUBitmap.getHeight() - mLogo.getHeight() - DisplayUtils.dp2px(20);
        Rect mLogoSrc = new Rect(left,top, left + mLogo.getWidth(), top + mLogo.getHeight());
        canvas.drawBitmap(mLogo, null, mLogoSrc, null);

        // Type 1 uses share_stamp and every other type share_stamp_ar; type 4 pins the stamp to
        // the top-left corner and other types to the top-right, at its decoded size with no
        // margin.
        Bitmap mStamp = BitmapFactory.decodeResource(context.getResources(), LanguageUtil.getInstance().getLanguageType() == 1 ? R.mipmap.share_stamp : R.mipmap.share_stamp_ar);
        Rect mStampSrc = null;
        if (LanguageUtil.getInstance().getLanguageType() == 4) {
            mStampSrc = new Rect(0, 0, mStamp.getWidth(),mStamp.getHeight());
        } else {
            mStampSrc = new Rect(mMeetUBitmap.getWidth() - mStamp.getWidth(), 0 , mMeetUBitmap.getWidth(), mStamp.getHeight());
        }
        canvas.drawBitmap(mStamp, null, mStampSrc,null);

        // Rounding the whole composite clears its white corners to transparency.
        return getRoundCornerBitmap(mMeetUBitmap);
    }
}

package com.fenrivel.android.avatalk.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;

import com.fenrivel.android.avatalk.base.app.BaseApp;
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil;

/**
 * Resource lookups that go through the language chosen in LanguageUtil rather than the system
 * locale; getColor is the exception and reads the app resources directly.
 */
public class ResourcesUtils {
    /**
     * 获取应用资源文件中的color对象
     */
    @SuppressLint("NewApi")
    public static int getColor(int colorInt) {

        int color = BaseApp.Companion.getContext().getResources().getColor(colorInt);

        return color;
    }


    /**
     * 获取res指定路径下的资源id
     */
    public static int getResId(String resName, String folderName) {
        // getIdentifier returns 0 when no resource of that name and type exists.
        return getLocalizedResources().
                getIdentifier(resName, folderName, BaseApp.Companion.getContext().getPackageName());
    }

    /**
     * 根据ID 获取字符串
     */
    public static String getString(int strId) {
        return getLocalizedResources().getString(strId);
    }

    /**
     * 根据ID 获取字符串带参数
     */
    public static String getString(int strId, Object... object) {
        return getLocalizedResources().getString(strId, object);
    }

    public static int getDimensionPixelOffset(@DimenRes int id) {
        return getLocalizedResources().getDimensionPixelOffset(id);
    }

    public static float getDimension(@DimenRes int id) {
        return getLocalizedResources().getDimension(id);
    }

    public static ColorStateList getColorStateList(int colorInt) {
        return getLocalizedResources().getColorStateList(colorInt);
    }

    /**
     * Copies the configuration so the app's own one is not changed, overrides only the locale, and
     * builds a new configuration context on every call.
     */
    public static Resources getLocalizedResources() {
        Configuration configuration = BaseApp.Companion.getContext().getResources().getConfiguration();
        Configuration configuration1 = new Configuration(configuration);
        configuration1.setLocale(LanguageUtil.getInstance().getLanguageLocale());
        Context newContext = BaseApp.Companion.getContext().createConfigurationContext(configuration1);
        return newContext.getResources();
    }

    /**
     * Text of a string resource in the language chosen in the app (same as getString).
     */
    public static String getStr(int strId) {
        return getString(strId);
    }

    public static String getStr(int strId, Object... formatArgs) {
        return getString(strId, formatArgs);
    }

    public static String getStringResource(int strId) {
        return getString(strId);
    }

    /**
     * Text in the chosen language's locale even where the resources of the context would follow
     * another one (e.g. share sheets built from a background context).
     */
    public static String getStrFromLocale(int strId) {
        return getLocalizedResources().getString(strId);
    }

    public static Drawable getDrawable(int drawableId) {
        return ContextCompat.getDrawable(BaseApp.Companion.getContext(), drawableId);
    }

    /**
     * Size of a dimension resource in whole pixels.
     */
    public static int getDimen(@DimenRes int id) {
        return getLocalizedResources().getDimensionPixelSize(id);
    }

    public static float getDimenValue(@DimenRes int id) {
        return getDimension(id);
    }

    /**
     * The bitmap of a drawable resource mirrored left to right (for right-to-left layouts).
     */
    public static Bitmap toHorizontalMirror(int drawableId) {
        Bitmap source = BitmapFactory.decodeResource(BaseApp.Companion.getContext().getResources(), drawableId);
        if (source == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(-1f, 1f);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}

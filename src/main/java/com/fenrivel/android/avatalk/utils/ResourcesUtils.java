package com.fenrivel.android.avatalk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.DimenRes;

import com.fenrivel.android.avatalk.app.WecoApp;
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
                getIdentifier(resName, folderName, WecoApp.getContext().getPackageName());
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
        Configuration configuration = WecoApp.getContext().getResources().getConfiguration();
        Configuration configuration1 = new Configuration(configuration);
        configuration1.setLocale(LanguageUtil.getInstance().getLanguageLocale());
        Context newContext = BaseApp.Companion.getContext().createConfigurationContext(configuration1);
        return newContext.getResources();
    }

}

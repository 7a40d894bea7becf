/*
 * Turns animation resource paths into full addresses through ConfigManager's getResourceUrl, as a
 * URL object for SVGA and as a plain string for Lottie.
 */
package com.fenrivel.android.avatalk.utils;

import android.text.TextUtils;

import com.fenrivel.android.avatalk.base.ConfigManager;

import java.net.MalformedURLException;
import java.net.URL;

public class SvgaHelper {

    /**
     * Null or empty input gives null. A resolved address that is not a valid URL is printed and
     * also gives null.
     */
    public static URL parseSvgaUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        URL svgaUrl;
        try {
            svgaUrl = new URL(ConfigManager.newInstance().getResourceUrl(url));
        } catch (MalformedURLException e) {
            svgaUrl = null;
            e.printStackTrace();
        }
        return svgaUrl;
    }

    public static String parseLottieUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            // Null or empty input is returned as it is, without calling getResourceUrl.
            return path;
        } else {
            return ConfigManager.newInstance().getResourceUrl(path);
        }
    }

}

// Replaces com.yalantis.ucrop.util.MimeType of the app's uCrop fork (not in the uCrop bundled
// with the served io.github.lucksiege:pictureselector). Own implementation of the path checks the
// app calls.
package com.yalantis.ucrop.util;

import java.util.Locale;

public class MimeType {

    private static final String[] IMAGE_SUFFIXES = {".png", ".jpg", ".jpeg", ".webp", ".gif", ".bmp", ".heic"};

    public static boolean isHttp(String path) {
        if (path == null) {
            return false;
        }
        String lower = path.toLowerCase(Locale.US);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    public static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }

    /** The image suffix of a path with its dot (".jpg"); ".png" when it has no known one. */
    public static String getLastImgType(String path) {
        if (path != null) {
            int query = path.indexOf('?');
            String name = query >= 0 ? path.substring(0, query) : path;
            int dot = name.lastIndexOf('.');
            if (dot >= 0 && dot > name.lastIndexOf('/')) {
                String suffix = name.substring(dot).toLowerCase(Locale.US);
                for (String known : IMAGE_SUFFIXES) {
                    if (known.equals(suffix)) {
                        return suffix;
                    }
                }
            }
        }
        return ".png";
    }
}

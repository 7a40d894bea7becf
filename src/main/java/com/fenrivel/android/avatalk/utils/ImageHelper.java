package com.fenrivel.android.avatalk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names for pictures the app saves.
 */
public class ImageHelper {

    /** A file name (without extension) made from the current time, e.g. "IMG_20240131_235959_123". */
    public static String getTempFileName() {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }
}

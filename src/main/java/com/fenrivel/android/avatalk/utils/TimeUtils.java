package com.fenrivel.android.avatalk.utils;

/**
 * The app's date and time helpers now stand in com.fenrivel.android.avatalk.base.utils.TimeUtils;
 * this name keeps working for the callers that import it from here.
 */
public class TimeUtils extends com.fenrivel.android.avatalk.base.utils.TimeUtils {
}

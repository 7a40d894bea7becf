package com.fenrivel.android.avatalk.utils;

/**
 * The app's resource lookups now stand in com.fenrivel.android.avatalk.base.utils.ResourcesUtils;
 * this name keeps working for the callers that import it from here.
 */
public class ResourcesUtils extends com.fenrivel.android.avatalk.base.utils.ResourcesUtils {
}

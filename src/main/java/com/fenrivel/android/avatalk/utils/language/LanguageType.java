/*
 * Integer language codes 0, 1 and 4; TakePhotoActivityUtils.getLanguage translates 1 and 4 for the
 * picture picker.
 */
package com.fenrivel.android.avatalk.utils.language;

public class LanguageType {

    public static final int LANGUAGE_FOLLOW_SYSTEM = 0;

    public static final int LANGUAGE_EN = 1;

    public static final int LANGUAGE_AR = 4;

}

/*
 * Integer codes for the app's language setting, where 0 means follow the system language. They are
 * plain int constants rather than an enum, so code that receives a language value must check it
 * against these codes itself.
 */
package com.fenrivel.android.avatalk.base.utils.language;

public class LanguageType {
    //跟随系统
    public static final int LANGUAGE_FOLLOW_SYSTEM = 0;
    //英语
    public static final int LANGUAGE_EN = 1;
    //阿拉伯语
    public static final int LANGUAGE_AR = 4;
    //西班牙
    public static final int LANGUAGE_ES = 5;
    //葡萄牙语
    public static final int LANGUAGE_PT = 6;
    //俄语
    public static final int LANGUAGE_RU = 7;
    //土耳其语
    public static final int LANGUAGE_TR = 8;
    //法语
    public static final int LANGUAGE_FR = 9;
    //德语
    public static final int LANGUAGE_DE = 10;
    //繁体
    public static final int TRADITIONAL_CHINESE = 11;
}

/*
 * Event object carrying one LanguageType code; the constructor stores any int without checking it.
 */
package com.fenrivel.android.avatalk.utils.language;

/**
 * desc:切换语言事件
 */

public class OnChangeLanguageEvent {

    public int languageType;//0:跟随系统，1：英语，4：阿拉伯语

    public OnChangeLanguageEvent(int languageType) {
        this.languageType = languageType;
    }

}

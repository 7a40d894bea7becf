/*
 * Event object that carries the newly chosen language code.
 */
package com.fenrivel.android.avatalk.base.utils.language;

public class OnChangeLanguageEvent {
    public int languageType;

    public OnChangeLanguageEvent(int languageType) {
        this.languageType = languageType;
    }
}

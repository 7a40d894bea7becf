/*
 * Serializable text holding English and Arabic versions. getLanguageText returns en when
 * LanguageUtil reports English and ar in every other case.
 */
package com.fenrivel.android.avatalk.model;

import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil;

import java.io.Serializable;

public class BaseLanguageModel implements Serializable {

    public String en; // english;
    public String ar; // arabic;

    public String generic;

    public String getLanguageText() {
        if (LanguageUtil.getInstance().isEnglish()) {
            return en;
        } else {
            return ar;
        }
    }
}

/*
 * Serializable home tab definition holding a type, English and Arabic names and descriptions, and
 * a match-times count. getName and getDesc pick the English text when LanguageUtil reports English
 * and the Arabic text otherwise, and clone merges only the non-empty texts from another instance
 * into this one.
 */
package com.fenrivel.android.avatalk.model.config;

import android.text.TextUtils;

import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil;

import java.io.Serializable;

public class HomeTabConfig implements Serializable {

    //不限制次数
    public static final int MATCH_TIMES_UN_LIMITED = -1;
    //默认次数，客户端的一个标志
    public static final int MATCH_TIMES_DEFAULT = -100;


    private String type;
    private String en_name;
    private String en_desc;
    private String ar_name;
    private String ar_desc;
    /**
     * Defaults to MATCH_TIMES_DEFAULT, so a value that was never set can be told apart from 0 and
     * from MATCH_TIMES_UN_LIMITED.
     */
    private int match_times = MATCH_TIMES_DEFAULT;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Any language other than English falls back to the Arabic name, even if that field is null.
     */
    public String getName() {
        if (LanguageUtil.getInstance().isEnglish()) {
            return getEn_name();
        } else {
            return getAr_name();
        }
    }

    /**
     * Uses the same language choice as getName, so a name and its description always come from the
     * same language.
     */
    public String getDesc() {
        if (LanguageUtil.getInstance().isEnglish()) {
            return getEn_desc();
        } else {
            return getAr_desc();
        }
    }

    public String getEn_name() {
        return en_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public String getEn_desc() {
        return en_desc;
    }

    public void setEn_desc(String en_desc) {
        this.en_desc = en_desc;
    }

    public String getAr_name() {
        return ar_name;
    }

    public void setAr_name(String ar_name) {
        this.ar_name = ar_name;
    }

    public String getAr_desc() {
        return ar_desc;
    }

    public void setAr_desc(String ar_desc) {
        this.ar_desc = ar_desc;
    }

    public int getMatch_times() {
        return match_times;
    }

    public void setMatch_times(int match_times) {
        this.match_times = match_times;
    }

    /**
     * Copies only the four text fields, and only where the source value is non-empty. type and
     * match_times are never copied, and a null argument leaves this object unchanged.
     */
    public void clone(HomeTabConfig homeTabConfig) {
        if (homeTabConfig != null) {
            // For example, if the source en_name is "" or null, this object's en_name is kept,
            // while a non-empty source value replaces it.
            if (!TextUtils.isEmpty(homeTabConfig.getEn_name())) {
                this.setEn_name(homeTabConfig.getEn_name());
            }
            if (!TextUtils.isEmpty(homeTabConfig.getAr_name())) {
                this.setAr_name(homeTabConfig.getAr_name());
            }
            if (!TextUtils.isEmpty(homeTabConfig.getEn_desc())) {
                this.setEn_desc(homeTabConfig.getEn_desc());
            }
            if (!TextUtils.isEmpty(homeTabConfig.getAr_desc())) {
                this.setAr_desc(homeTabConfig.getAr_desc());
            }
        }
    }

    @Override
    public String toString() {
        return "HomeTabConfig{" +
                "type='" + type + '\'' +
                ", en_name='" + en_name + '\'' +
                ", en_desc='" + en_desc + '\'' +
                ", ar_name='" + ar_name + '\'' +
                ", ar_desc='" + ar_desc + '\'' +
                ", match_times='" + match_times + '\'' +
                '}';
    }
}

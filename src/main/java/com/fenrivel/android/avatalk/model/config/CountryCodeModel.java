package com.fenrivel.android.avatalk.model.config;

import java.io.Serializable;

/**
 * A country calling code with the country's English and Arabic names.
 */
public class CountryCodeModel implements Serializable {

    private String code;
    private String en;
    private String ar;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getAr() {
        return ar;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }
}

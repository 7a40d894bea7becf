/*
 * Extends BaseLoginResponseData with a resend_time int and a code string. It is Serializable, so
 * it can be passed in an Intent or Bundle.
 */
package com.fenrivel.android.avatalk.model;

import com.fenrivel.android.model_library.model.login.BaseLoginResponseData;

import java.io.Serializable;

public class SendCodeModel extends BaseLoginResponseData implements Serializable {

    /**
     * This reads 0 when never set, and its unit is not stated in this class.
     */
    private int resend_time;
    private String code;

    public int getResend_time() {
        return resend_time;
    }

    public void setResend_time(int resend_time) {
        this.resend_time = resend_time;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

/*
 * Serializable holder for two long values, buy_time and expire_time. Its fields are public and
 * also have accessors, and neither is checked against the other.
 */
package com.fenrivel.android.avatalk.model;

import java.io.Serializable;

public class TimeVerifyInfo implements Serializable {

    public long buy_time;
    public long expire_time;

    public long getBuy_time() {
        return buy_time;
    }

    public void setBuy_time(long buy_time) {
        this.buy_time = buy_time;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }
}

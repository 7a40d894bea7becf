package com.fenrivel.android.avatalk.model;

import java.io.Serializable;

/**
 * One row of the diamond exchange history: what it was for, when, the signed amount and the
 * balance after it (surplus).
 * showMonth marks the first row of each month in the list; getYearMonth gives that month
 * ("yyyy-MM") from created.
 */
public class DiamondRecordInfo implements Serializable {

    private String desc;
    private String created;
    private String num;
    private String surplus;
    private boolean showMonth;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSurplus() {
        return surplus;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }

    public boolean isShowMonth() {
        return showMonth;
    }

    public void setShowMonth(boolean showMonth) {
        this.showMonth = showMonth;
    }

    /**
     * The "yyyy-MM" start of created, e.g. "2023-05" for "2023-05-17 10:20:00". A shorter or null
     * created is returned as it is.
     */
    public String getYearMonth() {
        return created == null || created.length() < 7 ? created : created.substring(0, 7);
    }
}

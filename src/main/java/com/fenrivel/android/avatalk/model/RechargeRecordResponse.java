/*
 * Pairs an is_more int with a list of RechargeRecordItem, and the class is Serializable so both
 * travel together.
 */
package com.fenrivel.android.avatalk.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RechargeRecordResponse implements Serializable {

    private int is_more;
    /**
     * The list starts as an empty ArrayList, so getRecords returns an empty list rather than null
     * unless setRecords is given null.
     */
    private List<RechargeRecordItem> records = new ArrayList<>();

    public int getIs_more() {
        return is_more;
    }

    public void setIs_more(int is_more) {
        this.is_more = is_more;
    }

    public List<RechargeRecordItem> getRecords() {
        return records;
    }

    public void setRecords(List<RechargeRecordItem> records) {
        this.records = records;
    }

}

/*
 * Serializable page of DiamondRecordInfo entries with an integer is_more value.
 */
package com.fenrivel.android.avatalk.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DiamondRecordResponse implements Serializable {
    private int is_more;
    /**
     * Starts as an empty list, so getData returns non-null unless setData is passed null.
     */
    private List<DiamondRecordInfo> data = new ArrayList<>();

    public int getIs_more() {
        return is_more;
    }

    public void setIs_more(int is_more) {
        this.is_more = is_more;
    }

    public List<DiamondRecordInfo> getData() {
        return data;
    }

    public void setData(List<DiamondRecordInfo> data) {
        this.data = data;
    }
}

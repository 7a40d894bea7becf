/*
 * Serializable page of GiftRecordModel entries with an integer is_more value.
 */
package com.fenrivel.android.avatalk.model;

import java.io.Serializable;
import java.util.List;

public class GiftRecordResponse implements Serializable {
    private int is_more;

    public int getIs_more() {
        return is_more;
    }

    public void setIs_more(int is_more) {
        this.is_more = is_more;
    }

    public List<GiftRecordModel> getData() {
        return data;
    }

    public void setData(List<GiftRecordModel> data) {
        this.data = data;
    }

    /**
     * Declared after its accessors and never initialized, so getData returns null until setData is
     * called.
     */
    private List<GiftRecordModel> data;
}

package com.fenrivel.android.avatalk.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the gold or cash bill. is_more above zero means another page can be requested.
 */
public class BillRecord implements Serializable {

    private int is_more;
    private List<BillModel> data;

    public int getIs_more() {
        return is_more;
    }

    public void setIs_more(int is_more) {
        this.is_more = is_more;
    }

    public List<BillModel> getData() {
        return data;
    }

    public void setData(List<BillModel> data) {
        this.data = data;
    }
}

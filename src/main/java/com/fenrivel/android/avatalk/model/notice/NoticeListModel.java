/*
 * One page of activity notices: the rows and an int flag telling whether another page exists.
 */
package com.fenrivel.android.avatalk.model.notice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NoticeListModel implements Serializable {

    private int is_more; // 是否还有更多活动
    /**
     * Starts empty, so getList is non-null unless setList is given null.
     */
    private List<NoticeListMember> list=new ArrayList<>();

    public int getIs_more() {
        return is_more;
    }

    public void setIs_more(int is_more) {
        this.is_more = is_more;
    }

    public List<NoticeListMember> getList() {
        return list;
    }

    public void setList(List<NoticeListMember> list) {
        this.list = list;
    }
}

/*
 * Serializable holder for a single activity notice ID string, with the same shape as the create
 * model but kept as a separate type.
 */
package com.fenrivel.android.avatalk.model.notice;

import java.io.Serializable;

public class NoticeActivityDeleteModel implements Serializable {

    private String activity_notice_id;

    public String getActivity_notice_id() {
        return activity_notice_id;
    }

    public void setActivity_notice_id(String activity_notice_id) {
        this.activity_notice_id = activity_notice_id;
    }
}

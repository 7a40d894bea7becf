/*
 * Shorter activity notice for list rows: ID, content, start-time tip, status and owner info, with
 * no timestamp, sign-up count or join status. Like NoticeDetail it extends SimpleListModel and
 * declares Serializable and Cloneable.
 */
package com.fenrivel.android.avatalk.model.notice;

import com.fenrivel.android.avatalk.model.SimpleListModel;

import java.io.Serializable;

public class NoticeListMember extends SimpleListModel implements Serializable,Cloneable {

    private String activity_notice_id;
    private String content;
    private String start_time_tips;
    private String status;

    /**
     * Same NoticeDetailOwner type as in NoticeDetail, so one owner object can be read from either
     * model.
     */
    private NoticeDetailOwner owner_info;

    public String getActivity_notice_id() {
        return activity_notice_id;
    }

    public void setActivity_notice_id(String activity_notice_id) {
        this.activity_notice_id = activity_notice_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStart_time_tips() {
        return start_time_tips;
    }

    public void setStart_time_tips(String start_time_tips) {
        this.start_time_tips = start_time_tips;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public NoticeDetailOwner getOwner_info() {
        return owner_info;
    }

    public void setOwner_info(NoticeDetailOwner owner_info) {
        this.owner_info = owner_info;
    }
}

/*
 * Full activity notice: ID, content text, start-time tip, start timestamp, status, owner info,
 * sign-up count and join status. It extends SimpleListModel and declares Cloneable and
 * Serializable, so it can serve both as a list item and as serialized data. getContentFull is the
 * only accessor that derives a value, and every other accessor returns or stores its field
 * unchanged.
 */
package com.fenrivel.android.avatalk.model.notice;

import com.fenrivel.android.avatalk.model.SimpleListModel;

import java.io.Serializable;

public class NoticeDetail extends SimpleListModel implements Serializable,Cloneable {

    private String activity_notice_id;
    private String content;
    private String start_time_tips;
    /**
     * The timestamp is a String, not a number, so callers parse it themselves if they need to.
     */
    private String start_time_stamp;
    private String status;

    private NoticeDetailOwner owner_info;
    /**
     * Both ints default to 0 when the filler leaves them out.
     */
    private int sign_up_count;
    private int join_status;

    public String getActivity_notice_id() {
        return activity_notice_id;
    }

    public void setActivity_notice_id(String activity_notice_id) {
        this.activity_notice_id = activity_notice_id;
    }

    public String getContent() {
        return content;
    }

    /**
     * Puts a fixed bracketed tag in front of the content through string concatenation. If content
     * is null, the result is the tag followed by the text "null" rather than null.
     */
    public String getContentFull() {
        return "[Weco]" +content;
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

    public String getStart_time_stamp() {
        return start_time_stamp;
    }

    public void setStart_time_stamp(String start_time_stamp) {
        this.start_time_stamp = start_time_stamp;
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

    public int getSign_up_count() {
        return sign_up_count;
    }

    public void setSign_up_count(int sign_up_count) {
        this.sign_up_count = sign_up_count;
    }

    public int getJoin_status() {
        return join_status;
    }

    public void setJoin_status(int join_status) {
        this.join_status = join_status;
    }
}

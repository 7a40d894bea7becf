/*
 * Carries one NoticeDetail as an event payload; the constructor sets it and the setter can replace
 * it later, so every holder of the same instance sees the change.
 */
package com.fenrivel.android.avatalk.event;

import com.fenrivel.android.avatalk.model.notice.NoticeDetail;

public class CalendarSetEvent {


    private NoticeDetail noticeDetail;

    public CalendarSetEvent(NoticeDetail noticeDetail) {
        this.noticeDetail = noticeDetail;
    }

    public NoticeDetail getNoticeDetail() {
        return noticeDetail;
    }

    public void setNoticeDetail(NoticeDetail noticeDetail) {
        this.noticeDetail = noticeDetail;
    }
}

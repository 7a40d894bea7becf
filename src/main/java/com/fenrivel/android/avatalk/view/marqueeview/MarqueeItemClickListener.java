/*
 * Callback for a click on a marquee item, handing over the clicked notice member.
 */
package com.fenrivel.android.avatalk.view.marqueeview;

import com.fenrivel.android.avatalk.model.notice.NoticeListMember;

/**
 * @description 广告栏点击接口
 */
public interface MarqueeItemClickListener {
    void onItemClick(NoticeListMember noticeListMember);
}

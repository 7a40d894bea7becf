/*
 * Adapts a badge-status callback so that it receives only the category list, and gets null when
 * the response or its list is null.
 */
package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.fenrivel.android.avatalk.mvvm.dao.model.MyBagCate
import com.fenrivel.android.avatalk.mvvm.dao.model.UserBadgeStatusResp

internal class UserBadgeStatusHandler(private val callback: (List<MyBagCate>?) -> Unit) :
    (UserBadgeStatusResp?) -> Unit {
    override fun invoke(resp: UserBadgeStatusResp?) {
        callback.invoke(resp?.badge_status)
    }
}

/*
 * Handles a cancel tap on an event item: it reports the click with its label, then calls
 * getActionSignup for the item's pid and the current user with flag 0, where the join action
 * passes 1.
 */
package com.fenrivel.android.avatalk.mvvm.home.ui

import com.fenrivel.android.avatalk.mvvm.activityevent.model.Conf
import com.fenrivel.android.avatalk.user.UserInfoManager

internal class EventCancelJoinAction(
    private val fragment: NewVHomeFragment,
    private val item: Conf,
) : Function0<Unit> {
    override fun invoke() {

        fragment.itemClickEvent(item, "取消加入")


        fragment.mActivityEventViewModel.getActionSignup(item.pid, UserInfoManager.getInstance().uid,
            0, true, item)
    }
}

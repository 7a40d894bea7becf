/*
 * Handles a join tap on an event item: it reports the click, then calls getActionSignup for the
 * item's pid and the current user with flag 1.
 */
package com.fenrivel.android.avatalk.mvvm.home.ui

import com.fenrivel.android.avatalk.mvvm.activityevent.model.Conf
import com.fenrivel.android.avatalk.user.UserInfoManager

internal class EventJoinAction(
    private val fragment: NewVHomeFragment,
    private val item: Conf,
) : Function0<Unit> {
    override fun invoke() {

        fragment.itemClickEvent(item, "加入")


        fragment.mActivityEventViewModel.getActionSignup(item.pid, UserInfoManager.getInstance().uid,
            1, true, item)
    }
}

/*
 * Reports the click on an event item, then enters the item's hall through HallJoinManager, but
 * only while the fragment still has an activity. The isAuthentication argument is never read.
 */
package com.fenrivel.android.avatalk.mvvm.home.ui

import com.fenrivel.android.avatalk.mvvm.activityevent.model.Conf
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallJoinManager

internal class EventJoinListener(
    private val fragment: NewVHomeFragment,
    private val item: Conf,
) : Function1<Boolean, Unit> {
    override fun invoke(isAuthentication: Boolean) {
        fragment.itemClickEvent(item, "加入")
        fragment.activity?.let {
            HallJoinManager.instance
                .intoHall(it, item.hid, "活动预告")
        }
    }
}

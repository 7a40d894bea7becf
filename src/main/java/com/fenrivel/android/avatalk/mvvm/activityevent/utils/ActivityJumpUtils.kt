/*
 * Chooses an activity item's action button by invoking exactly one of three callbacks, based on
 * whether the item's creator uid matches the signed-in user from UserInfoManager and on the item's
 * status and focus_type.
 */
package com.fenrivel.android.avatalk.mvvm.activityevent.utils

import com.fenrivel.android.avatalk.mvvm.activityevent.model.Conf
import com.fenrivel.android.avatalk.user.UserInfoManager

object ActivityJumpUtils {
    fun onButtonStyle(
        item: Conf,
        shouldBeEnter: (Boolean) -> Unit ,//1  创建者/参与者
        shouldBeSignup: () -> Unit , //2           关注流，未关注，去报名
        shouldBeUnsignup: () -> Unit //3           关注流，已关注，取消报名
    ) {
        // Both the creator and status 2 lead to enter, and the Boolean tells the caller whether
        // status was 2.
        if (item.creator?.uid == UserInfoManager.getInstance().uid
                    || item.status == 2
        ) {
            //YY
            shouldBeEnter.invoke(item.status == 2)
            return
        }
        if (item.focus_type == 1) {
            //UY
            shouldBeUnsignup.invoke()
            return
        }
        if (item.focus_type == 0) {
            //UN
            shouldBeSignup.invoke()
            return
        }

        val needShowEnterButton =
            item.creator?.uid == UserInfoManager.getInstance().uid
        if (needShowEnterButton) {
            shouldBeEnter.invoke(false)
            return
        }
        // A focus_type other than 0 or 1 falls through to signup.
        shouldBeSignup.invoke()
    }


}

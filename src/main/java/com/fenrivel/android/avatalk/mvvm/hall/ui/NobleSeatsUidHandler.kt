/*
 * Opens the user info page for the given uid from the fragment's hosting activity.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav

class NobleSeatsUidHandler (val fragment: HallFragment): (String) -> Unit {
    override fun invoke(uid: String) {
        UserInfoNav.navToUserInfoPage(fragment.requireActivity(), uid)
    }
}

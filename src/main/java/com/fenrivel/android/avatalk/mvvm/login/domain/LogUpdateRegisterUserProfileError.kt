/*
 * Logs a profile-update failure at error level under the LoginRepository tag.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.fenrivel.android.avatalk.base.utils.LogUtils

internal fun logUpdateRegisterUserProfileError(e: Throwable) {
    LogUtils.e("LoginRepository=", "updateRegisterUserProfile catch $e")
}

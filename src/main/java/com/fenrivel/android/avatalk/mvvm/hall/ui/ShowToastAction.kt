/*
 * Shows the given message, which may be null, as a long toast.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import com.fenrivel.android.avatalk.base.utils.ToastUtil

object ShowToastAction : (String?) -> Unit {
    override fun invoke(msg: String?) {
        ToastUtil.toastLongMessage(msg)
    }
}

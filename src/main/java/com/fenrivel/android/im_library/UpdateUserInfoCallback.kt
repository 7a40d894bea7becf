/*
 * IM SDK callback for setting the user's own profile. It only logs, with success at debug level
 * and failure at error level along with its code.
 */
package com.fenrivel.android.im_library

import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.tencent.imsdk.v2.V2TIMCallback

class UpdateUserInfoCallback : V2TIMCallback {
    override fun onSuccess() {
        LogUtils.d("imLog", "setSelfInfo success")
    }

    override fun onError(code: Int, desc: String) {
        LogUtils.e("imLog", "setSelfInfo failed: $code desc$desc")
    }

}

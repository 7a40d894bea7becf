/*
 * A single object shared by every caller, so the handler holds no state.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.response.NetworkException

internal object GetFansLampInfoOnError : (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // Failures are ignored.
    }
}

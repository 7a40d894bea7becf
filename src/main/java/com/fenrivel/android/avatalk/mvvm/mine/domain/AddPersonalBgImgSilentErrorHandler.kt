/*
 * An upload failure handler that posts nothing, so observers see no error state.
 */
package com.fenrivel.android.avatalk.mvvm.mine.domain

import com.androidnetworking.retrofit.response.NetworkException

// errors are ignored
internal object AddPersonalBgImgSilentErrorHandler :(NetworkException)->Unit {
    override fun invoke(it: NetworkException) {
    }
}

package com.androidnetworking.utils

import android.content.Context
import com.androidnetworking.http.ResponseListener
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Network and Play services checks made before a request or a purchase.
 */
object NetWorkUtils {

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = NetworkUtil.isNetworkAvailable(context)

    /**
     * Success when Google Play services are usable on this device; otherwise failure with the
     * availability code.
     */
    @JvmStatic
    fun checkGooglePlayServices(listener: ResponseListener) {
        val code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(BaseApp.context)
        if (code == ConnectionResult.SUCCESS) {
            listener.onSuccess("", "")
        } else {
            listener.onFailure("", code.toString(), "Google Play services unavailable", "")
        }
    }
}

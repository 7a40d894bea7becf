/*
 * Initialises a location source and registers a callback that writes the first received position
 * into the shared grafanaData and reports it. Half a second later it requests a location update on
 * the main thread.
 */
package com.fenrivel.android.avatalk.mvvm.home.ui

import android.content.Context
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.umeng.GrafanaUDPUtils
import com.fenrivel.android.avatalk.base.utils.GeoHash
import com.fenrivel.android.avatalk.location.AbstractLocation
import com.fenrivel.android.avatalk.location.bean.LocationBean
import com.fenrivel.android.avatalk.location.callback.LocationCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun loadLocation(
    location: AbstractLocation,
    context: Context,
) {
    location.init(context, true)
    location.addListener(object : LocationCallback {
        override fun onLocationReceive(englishLocation: LocationBean, localLocation: LocationBean) {
            BaseApp.grafanaData.lng = localLocation.longitude.toString()
            BaseApp.grafanaData.lat = localLocation.latitude.toString()
            // Precision 12 makes the geohash twelve characters long, built from the local
            // coordinates.
            BaseApp.grafanaData.geohash = GeoHash.geoHashStringWithCharacterPrecision(
                localLocation.latitude, localLocation.longitude, 12)

            //grafana数据上报
            val grafanaUDPUtils = GrafanaUDPUtils()
            grafanaUDPUtils.setGrafanaData(BaseApp.grafanaData)

            // The listener removes itself after the first fix, so later updates no longer change
            // grafanaData.
            location.removeListener(this)
        }
    })
    // The pause runs on the caller's dispatcher. Only updateLocation is switched to the main
    // thread.
    delay(500)
// 更新位置
    withContext(Dispatchers.Main) {
        location.updateLocation()
    }
}

/*
 * Listener interface that delivers one location as two beans, named English and local.
 */
package com.fenrivel.android.avatalk.location.callback

import com.fenrivel.android.avatalk.location.bean.LocationBean

interface LocationCallback {
    fun onLocationReceive(englishLocation: LocationBean, localLocation: LocationBean)
}

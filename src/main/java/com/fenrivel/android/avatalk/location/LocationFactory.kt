/*
 * Maps a LocationType to its provider; SYSTEM builds a new SystemLocation on every call, so
 * instances aren't shared.
 */
package com.fenrivel.android.avatalk.location

import com.fenrivel.android.avatalk.location.bean.LocationType
import com.fenrivel.android.avatalk.location.provider.SystemLocation

object LocationFactory {

    fun create(locationType: LocationType): AbstractLocation = when (locationType) {
        LocationType.SYSTEM -> {
            SystemLocation()
        }
    }

}

/*
 * Factory object that returns a new system-type location source from LocationFactory on each
 * invoke.
 */
package com.fenrivel.android.avatalk.mvvm.home.ui

import com.fenrivel.android.avatalk.location.AbstractLocation
import com.fenrivel.android.avatalk.location.LocationFactory
import com.fenrivel.android.avatalk.location.bean.LocationType

object LocationProvider : Function0<AbstractLocation> {
    override fun invoke(): AbstractLocation = LocationFactory.create(LocationType.SYSTEM)
}

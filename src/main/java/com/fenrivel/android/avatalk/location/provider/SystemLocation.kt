/*
 * Gets the device position from Android's LocationManager and turns it into a pair of geocoded
 * LocationBean results for listeners. init stores a weak context, the manager and the best enabled
 * low-power provider, and must run before updateLocation. Once a location permission is held,
 * updateLocation geocodes the last known fix and subscribes for updates. The first update
 * unsubscribes, drops the manager and is geocoded too. Geocoding runs on IO in two parallel
 * coroutines, one with the default Geocoder and one with an English or Arabic locale, and
 * notifyAllListeners gets both results together.
 */
package com.fenrivel.android.avatalk.location.provider

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.text.TextUtils

import androidx.core.app.ActivityCompat

import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.location.AbstractLocation
import com.fenrivel.android.avatalk.location.bean.LocationBean
import com.fenrivel.android.avatalk.location.utils.CountryNameHelper

import java.lang.ref.WeakReference
import java.util.Locale

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SystemLocation : AbstractLocation() {

    /**
     * The context is held weakly, so the geocoders stop working once it is collected. The cast to
     * LocationManager is non-null, so a missing context or service throws here.
     */
    override fun init(context: Context, isEnglish: Boolean) {
        this.mContext = WeakReference(context)
        this.mIsEnglish = isEnglish
        mLocationManager = mContext?.get()?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Asks for a coarse, low-power provider that need not report altitude or bearing and must
        // not incur cost; getBestProvider may still return null, which later calls replace with
        // the network provider.
        val criteria = Criteria().apply {
            accuracy = Criteria.ACCURACY_COARSE
            isAltitudeRequired = false
            isBearingRequired = false
            isCostAllowed = false
            powerRequirement = Criteria.POWER_LOW
        }
        mProvider = mLocationManager?.getBestProvider(criteria, true)
    }

    override fun updateLocation() {
        // Returns quietly if init never ran or the context was released after the first fix.
        if (mContext == null) {
            return
        }
        // Either fine or coarse permission is enough; with neither, nothing is read or requested.
        if (
            ActivityCompat.checkSelfPermission(mContext?.get()!!, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            &&
            ActivityCompat.checkSelfPermission(mContext?.get()!!, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // A cached fix is geocoded at once, so listeners can get a result before any new update
        // arrives.
        val lastKnownLocation = mLocationManager?.getLastKnownLocation(mProvider ?: LocationManager.NETWORK_PROVIDER)
        lastKnownLocation?.let {
            getGeoInfos(it)
        }

       // Asks for updates at most every 3000 ms or 10 m of movement; the listener unsubscribes on
       // its first callback, so this yields one fresh fix. Once the manager is null, this line
       // does nothing.
       mLocationManager?.requestLocationUpdates(mProvider ?: LocationManager.NETWORK_PROVIDER, 3000, 10F,listener)
    }

    private fun getGeoInfos(location: Location?) {
        location?.let {
            // A fix from the listener comes after the manager is dropped; its context is released once geocoded.
            val releaseContext = mLocationManager == null
            // Each call starts its own scope, not tied to any lifecycle; a failure escaping the
            // block is logged by GeoInfoExceptionHandler.
            CoroutineScope(Dispatchers.IO).launch(GeoInfoExceptionHandler(CoroutineExceptionHandler)) {
                // Separate beans, so the two parallel lookups never write to the same object.
                val locationBeanEn = LocationBean(latitude = it.latitude, longitude = it.longitude)
                val locationBeanOther = LocationBean(latitude = it.latitude, longitude = it.longitude)
                val deferredEn = async {
                    getGeoInfo(locationBeanEn)
                }
                val deferredOther = async {
                    getGeoOtherInfo(locationBeanOther)
                }
                // Both awaits finish before notifying, so listeners always get the pair together,
                // after the slower of the two lookups.
                val first = deferredEn.await()
                val second = deferredOther.await()
                notifyAllListeners(first, second)
                if (releaseContext) {
                    mContext = null
                }
            }
        }
    }

    /**
     * Fills the passed bean in place with the default-locale Geocoder and returns the same
     * instance. The lookup blocks, hence the IO dispatcher in getGeoInfos. Only the first result
     * is used; the country goes through CountryNameHelper, and the other fields are copied as they
     * are and may be null.
     */
    fun getGeoInfo(mLocationBean: LocationBean): LocationBean {
        val context = mContext?.get()
        // Without a live context, the bean comes back with only its coordinates.
        if (context != null) {
            val geocoder = Geocoder(context)
            try {
                val fromLocation = geocoder.getFromLocation(mLocationBean.latitude, mLocationBean.longitude, 1)
                if (!fromLocation.isNullOrEmpty()) {
                    val address = fromLocation?.get(0)
                    address?.let {
                        // An empty country name leaves the bean's country as it was.
                        if (!TextUtils.isEmpty(address?.countryName)) {
                            mLocationBean.country = CountryNameHelper.INSTANCE.getCountryName(address.countryName)
                        }
                        mLocationBean.province = address?.adminArea
                        mLocationBean.city = address?.locality
                        mLocationBean.district = address?.subLocality
                        mLocationBean.feature = address?.featureName
                         mLocationBean.code = address.countryCode
                    }
                }
            } catch (e: Throwable) {
                // Geocoder failures leave the bean unchanged
            }
        }
        return mLocationBean
    }

    /**
     * Same lookup as getGeoInfo but with a fixed locale: English when mIsEnglish is true, Arabic
     * otherwise.
     */
    fun getGeoOtherInfo(mLocationBean: LocationBean): LocationBean {
        // Shadows the property with a non-null copy; a null flag counts as false.
        val mIsEnglish = mIsEnglish == true
        val geocoder = mContext?.get()?.let {
            if (mIsEnglish) {
                Geocoder(it, Locale.ENGLISH)
            } else {
                Geocoder(it, Locale("ar"))
            }
        }
        geocoder?.let {
            try {
                val fromLocation = it.getFromLocation(mLocationBean.latitude, mLocationBean.longitude, 1)
                if (!fromLocation.isNullOrEmpty()) {
                    val address = fromLocation?.get(0)
                    address?.let {
                        if (!TextUtils.isEmpty(address?.countryName)) {
                            mLocationBean.country = CountryNameHelper.INSTANCE.getCountryName(address.countryName)
                        }
                        mLocationBean.province = address?.adminArea
                        mLocationBean.city = address?.locality
                        mLocationBean.district = address?.subLocality
                        mLocationBean.feature = address?.featureName
                        mLocationBean.code = address.countryCode
                    }
                }
            } catch (e: Throwable) {
                // Geocoder failures leave the bean unchanged
            }
        }

        return mLocationBean
    }

    val TAG = "SystemLocation"
    private var mLocationManager: LocationManager? = null
    private var mProvider: String? = null
    /**
     * One lazy instance, shared by updateLocation and onLocationChanged, because removeUpdates
     * only unregisters the same listener object that was registered.
     */
    private val listener: LocationUpdateListener by lazy {
        LocationUpdateListener()
    }

    inner class LocationUpdateListener : LocationListener {

        override fun onLocationChanged(newLocation: Location) {
            ("Longitude:" + newLocation.longitude + "Latitude:" + newLocation.latitude).logd("location")
            // After the first fix, the manager is dropped and the context follows once this fix is
            // geocoded, so later updateLocation calls do nothing.
            mLocationManager?.removeUpdates(listener)
            mLocationManager = null
            // Nulling the manager before this call is what makes getGeoInfos release the context
            // after geocoding; with these lines swapped, the context would be kept.
            getGeoInfos(newLocation)
        }

        /**
         * Provider changes are only logged; mProvider is not chosen again.
         */
        override fun onProviderEnabled(provider: String) {
            "onProviderEnabled $provider".logd("location")
        }

        override fun onProviderDisabled(provider: String) {
            "onProviderDisabled $provider".logd("location")
        }
    }

}

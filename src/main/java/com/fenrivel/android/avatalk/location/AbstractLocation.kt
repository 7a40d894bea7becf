/*
 * Base for location providers that handles the runtime location permission and fans results out to
 * listeners. A caller requests permission from a Fragment or an Activity and passes a callback,
 * which is stored. It runs at once if access is already granted. Otherwise it runs later, when the
 * host forwards its permission result to onRequestPermissionsResult. Subclasses implement init and
 * updateLocation, and call notifyAllListeners when they have a location.
 */
package com.fenrivel.android.avatalk.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.location.bean.LocationBean
import com.fenrivel.android.avatalk.location.callback.LocationCallback

import java.lang.ref.WeakReference

import pub.devrel.easypermissions.EasyPermissions

abstract class AbstractLocation {

    companion object {
        /**
         * The two request codes let onRequestPermissionsResult tell the foreground and background
         * result paths apart.
         */
        const val LOCATION_PERMISSION_REQUEST_CODE = 256
        const val BACKGROUND_PERMISSION_REQUEST_CODE = 153
    }

    protected var mContext: WeakReference<Context>? = null
    private var hasPermission: ((Boolean) -> Unit)? = null
    private var hasBackgroundPermission: ((Boolean) -> Unit)? = null
    protected var mIsEnglish: Boolean? = true //默认开始是true

    /**
     * Fragment申请位置权限
     */
    fun requestPermission(context: Fragment? = null, hasPermission: ((Boolean) -> Unit)? = null) {
        // The callback is stored before the check so the later result can reach it, and each call
        // replaces the previous callback.
        this.hasPermission = hasPermission
        // If the fragment is not attached, its context is null, so nothing is requested and the
        // callback never runs.
        context?.context?.let { mContext ->
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED)
            ) {
                // The result arrives in the fragment, which must forward it to
                // onRequestPermissionsResult with this request code for the callback to fire.
                EasyPermissions.requestPermissions(
                    context,
                    ResourcesUtils.getStrFromLocale(R.string.open_permissions_location),
                    LOCATION_PERMISSION_REQUEST_CODE,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            } else {
                hasPermission?.invoke(true)
            }
        }
    }

    fun requestPermission(activity: Activity? = null, hasPermission: ((Boolean) -> Unit)? = null) {
        this.hasPermission = hasPermission
        // A null activity does nothing and leaves the callback uninvoked.
        activity?.let {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED)
            ) {
                // The activity's own onRequestPermissionsResult must forward here, or the stored
                // callback is never called.
                ActivityCompat.requestPermissions(
                    it,
                    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                    LOCATION_PERMISSION_REQUEST_CODE
                )
            } else {
                hasPermission?.invoke(true)
            }
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == BACKGROUND_PERMISSION_REQUEST_CODE) {
            // Every permission in the request must be granted for true; any single denial reports
            // false.
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                hasBackgroundPermission?.let { it.invoke(true) }
            } else {
                hasBackgroundPermission?.let { it.invoke(false) }
            }
        } else if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // An empty result array, as when the request is interrupted, is reported as a denial.
            if (grantResults.isEmpty()) {
                hasPermission?.let { it.invoke(false) }
            } else {
                if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    hasPermission?.let { it.invoke(true) }
                } else {
                    hasPermission?.let { it.invoke(false) }
                }
            }
        }
    }

    /**
     * Listeners are called in the order they were added, and duplicates are kept, so a listener
     * added twice is notified twice.
     */
    private val mListeners = ArrayList<LocationCallback>()

    abstract fun init(context: Context, isEnglish: Boolean)

    abstract fun updateLocation()


    fun addListener(listener: LocationCallback) {
        mListeners.add(listener)
    }

    fun removeListener(listener: LocationCallback) {
        mListeners.remove(listener)
    }

    fun removeAllListeners() {
        mListeners.clear()
    }

    /**
     * Each listener receives the same pair: the English result and the other-language result.
     */
    fun notifyAllListeners(englishLocation: LocationBean, otherLanguageLocation: LocationBean) {
        for (mListener in mListeners) {
            mListener.onLocationReceive(englishLocation, otherLanguageLocation)
        }
    }

}

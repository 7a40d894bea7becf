package com.fenrivel.android.avatalk.base.utils

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.PowerManager

/**
 * During a voice call: turns the screen off while the phone is held to the ear (proximity
 * sensor) and back on when it is taken away.
 */
class SensorHelper private constructor() : SensorEventListener {

    private var sensorManager: SensorManager? = null
    private var wakeLock: PowerManager.WakeLock? = null

    fun registerSensor(activity: Activity) {
        val manager = activity.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return
        val proximity = manager.getDefaultSensor(Sensor.TYPE_PROXIMITY) ?: return
        unRegisterSensor(activity)
        sensorManager = manager
        manager.registerListener(this, proximity, SensorManager.SENSOR_DELAY_NORMAL)
        val power = activity.getSystemService(Context.POWER_SERVICE) as? PowerManager
        if (power != null && power.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
            wakeLock = power.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "avatalk:call_proximity")
        }
    }

    fun unRegisterSensor(activity: Activity?) {
        sensorManager?.unregisterListener(this)
        sensorManager = null
        wakeLock?.let { if (it.isHeld) it.release() }
        wakeLock = null
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type != Sensor.TYPE_PROXIMITY) return
        val near = event.values.isNotEmpty() && event.values[0] < event.sensor.maximumRange
        val lock = wakeLock ?: return
        if (near && !lock.isHeld) {
            lock.acquire(CALL_LOCK_TIMEOUT)
        } else if (!near && lock.isHeld) {
            lock.release()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    companion object {
        private const val CALL_LOCK_TIMEOUT = 60 * 60 * 1000L
        private val INSTANCE by lazy { SensorHelper() }

        @JvmStatic
        fun getInstance(): SensorHelper = INSTANCE
    }
}

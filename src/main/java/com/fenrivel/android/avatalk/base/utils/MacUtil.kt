package com.fenrivel.android.avatalk.base.utils

import java.net.NetworkInterface

/**
 * MAC address of the device's Wi-Fi interface.
 */
object MacUtil {

    /** Android's stand-in address when the real one is hidden or there is no Wi-Fi interface. */
    private const val HIDDEN_MAC = "02:00:00:00:00:00"

    /** The Wi-Fi (wlan0) hardware address as "aa:bb:cc:dd:ee:ff". */
    @JvmStatic
    fun getMacAddr(): String {
        return try {
            val wlan = NetworkInterface.getNetworkInterfaces()?.toList()
                ?.firstOrNull { it.name.equals("wlan0", ignoreCase = true) }
            val bytes = wlan?.hardwareAddress
            if (bytes == null || bytes.isEmpty()) HIDDEN_MAC
            else bytes.joinToString(":") { String.format("%02x", it.toInt() and 0xff) }
        } catch (e: Exception) {
            HIDDEN_MAC
        }
    }
}

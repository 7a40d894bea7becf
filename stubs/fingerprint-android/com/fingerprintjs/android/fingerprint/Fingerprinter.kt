// Replaces fingerprint-android's Fingerprinter (com.fingerprintjs.android:fingerprint 2.x, not
// served). Own implementation: the fingerprint is the SHA-256 (hex) of device properties read from
// Build, the display, memory, the CPU count and, for UNIQUE, the ANDROID_ID and the first install
// time, computed on a background thread.
package com.fingerprintjs.android.fingerprint

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.fingerprintjs.android.fingerprint.signal_providers.StabilityLevel
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.Executors

class Fingerprinter internal constructor(context: Context) {

    enum class Version {
        V_5,
    }

    private val appContext: Context = context.applicationContext ?: context

    /** Computes the fingerprint off the calling thread and hands it to [listener]. */
    fun getFingerprint(
        version: Version,
        stabilityLevel: StabilityLevel = StabilityLevel.OPTIMAL,
        listener: (String) -> Unit,
    ) {
        worker.execute { listener(compute(version, stabilityLevel)) }
    }

    private fun compute(version: Version, stabilityLevel: StabilityLevel): String {
        val signals = mutableListOf(
            "version" to version.name,
            "manufacturer" to Build.MANUFACTURER,
            "model" to Build.MODEL,
            "brand" to Build.BRAND,
            "board" to Build.BOARD,
            "hardware" to Build.HARDWARE,
            "device" to Build.DEVICE,
            "product" to Build.PRODUCT,
            "abis" to Build.SUPPORTED_ABIS.joinToString(","),
            "sdk" to Build.VERSION.SDK_INT.toString(),
            "cpus" to Runtime.getRuntime().availableProcessors().toString(),
            "memory" to totalMemory().toString(),
            "screen" to appContext.resources.displayMetrics.let {
                "${it.widthPixels}x${it.heightPixels}@${it.densityDpi}"
            },
        )
        if (stabilityLevel == StabilityLevel.UNIQUE) {
            signals += "androidId" to (Settings.Secure.getString(
                appContext.contentResolver, Settings.Secure.ANDROID_ID) ?: "")
            signals += "fingerprint" to Build.FINGERPRINT
            signals += "language" to Locale.getDefault().toLanguageTag()
            signals += "installed" to runCatching {
                appContext.packageManager.getPackageInfo(appContext.packageName, 0).firstInstallTime
            }.getOrDefault(0L).toString()
        }
        val text = signals.joinToString("\n") { (k, v) -> "$k=$v" }
        val digest = MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }

    private fun totalMemory(): Long {
        val am = appContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return 0L
        val info = ActivityManager.MemoryInfo()
        am.getMemoryInfo(info)
        return info.totalMem
    }

    private companion object {
        val worker = Executors.newSingleThreadExecutor { r ->
            Thread(r, "fingerprinter").apply { isDaemon = true }
        }
    }
}

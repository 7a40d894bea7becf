// Replaces fingerprint-android's FingerprinterFactory (com.fingerprintjs.android:fingerprint 2.x,
// not served).
package com.fingerprintjs.android.fingerprint

import android.content.Context

object FingerprinterFactory {
    @JvmStatic
    fun create(context: Context): Fingerprinter = Fingerprinter(context)
}

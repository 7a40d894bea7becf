// Replaces fingerprint-android's StabilityLevel (com.fingerprintjs.android:fingerprint 2.x, not
// served): which device properties go into a fingerprint.
package com.fingerprintjs.android.fingerprint.signal_providers

enum class StabilityLevel {
    /** Properties that stay the same across app reinstalls and most updates. */
    OPTIMAL,

    /** OPTIMAL plus properties that tell apart otherwise equal devices but may change. */
    UNIQUE,
}

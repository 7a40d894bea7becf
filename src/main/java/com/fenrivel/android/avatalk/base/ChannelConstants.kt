/*
 * Holds app-wide provider choices as mutable companion fields: the push channel name, payment,
 * push and analytics implementations. The defaults are the Google and FCM variants, and any caller
 * can reassign them at runtime.
 */
package com.fenrivel.android.avatalk.base

import com.fenrivel.android.avatalk.analytics.GoogleAnalytics
import com.fenrivel.android.avatalk.base.analytics.AbstractAnalytics
import com.fenrivel.android.avatalk.pay.GooglePayment
import com.fenrivel.android.avatalk.push.AbstractPush
import com.fenrivel.android.avatalk.push.pay.Payment
import com.fenrivel.android.avatalk.push.provider.FcmPush

class ChannelConstants {
    companion object {
        var pushChannel: String? = "google"
        var payment: Payment? = GooglePayment()
        var abstractPush: AbstractPush? = FcmPush.INSTANCE
        var analytics: AbstractAnalytics = GoogleAnalytics()
    }
}

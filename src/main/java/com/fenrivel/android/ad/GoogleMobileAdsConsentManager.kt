package com.fenrivel.android.ad

import android.app.Activity
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Manages consent gathering and presenting the privacy options form.
 */
class GoogleMobileAdsConsentManager(private val activity: Activity)  {
    /**
     * Fetched once per manager from the constructor's activity and reused by every property and
     * call below.
     */
    private val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(activity)

    /** Interface definition for a callback to be invoked when consent gathering is complete. */
    fun interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)
    }

    /** Returns true if ad requests can be made. */
    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    /** Returns true if the privacy options form can be shown. */
    val isPrivacyOptionsRequired: Boolean
        get() = (consentInformation.privacyOptionsRequirementStatus
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)

    /**
     * Requests a consent information update and shows the consent form if required.
     */
    fun gatherConsent(onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener) {
        // Request an update for the consent information.
        val debugSettings = ConsentDebugSettings.Builder(activity)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId("22F3B2F3EF9E7FCA529CD9C5EB9C3ACA")
            .build()

        // The update request carries the debug settings built above, so every call requests with
        // the EEA debug geography.
        val consentInfo = ConsentRequestParameters
            .Builder()
            // 开启debug模式
            .setConsentDebugSettings(debugSettings)
            .build()

        // Exactly one listener call per gatherConsent: the form result (null error when consent
        // was gathered or not needed) on success, or the update's FormError on failure.
        consentInformation.requestConsentInfoUpdate(
            activity,
            consentInfo,
            {
                // The consent information state was updated.
                // You are now ready to check if a form is available.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    activity
                ) { loadAndShowError ->
                    // Consent has been gathered or not required to be gathered.
                    onConsentGatheringCompleteListener.consentGatheringComplete(
                        loadAndShowError
                    )
                }
            },
            {
                // Consent gathering failed.
                onConsentGatheringCompleteListener.consentGatheringComplete(it)
            })
    }

    /**
     * Shows the form over the activity passed here, not the one given to the constructor.
     */
    fun showPrivacyOptionsForm(
        activity: Activity,
        onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener
    ) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }

    companion object {
        val TAG = "GoogleAd"
    }
}

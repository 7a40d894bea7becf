/*
 * Reads the Play Store install referrer through InstallReferrerClient and sends it once per app
 * version as a "weco_conversion_data" analytics event. setup builds a client and ends any earlier
 * connection before replacing it. It then connects asynchronously. On an OK response the callback
 * reads the referrer details into a map and uploads them if the current version has not been
 * flagged yet. The connection is closed after every setup response.
 */
package com.fenrivel.android.avatalk.manager

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.AppUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils

class GooglePlayInstallReferrer private constructor() {
    companion object {
        val tag = "GooglePlayInstallReferrer="
        val instance by lazy { GooglePlayInstallReferrer() }
    }

    /**
     * Holds the most recent client, so a later setup can end its connection first.
     */
    internal lateinit var referrerClient: InstallReferrerClient

    fun setup(context: Context) {
        val client = InstallReferrerClient.newBuilder(context).build()
        // The old client's connection is ended before the field points at the new one, so at most
        // one client stays connected.
        if (::referrerClient.isInitialized) referrerClient.endConnection()
        referrerClient = client
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        // Connection established.
                        LogUtils.d(
                            tag,
                            "onInstallReferrerSetupFinished: Connection established"
                        )
                        // Any exception while reading the referrer or uploading it is swallowed.
                        // If that happens before the flag is written, the next setup tries the
                        // upload again.
                        runCatching {
                            val appVersion = AppUtils.getVersionName(context)
                            val response = client.installReferrer

                            val referrerMap = mutableMapOf<String, Any>()
                            referrerMap["installReferrer"] = response.installReferrer
                            referrerMap["referrerClickTimestampSeconds"] = response.referrerClickTimestampSeconds
                            referrerMap["installBeginTimestampSeconds"] = response.installBeginTimestampSeconds
                            referrerMap["referrerClickTimestampServerSeconds"] = response.referrerClickTimestampServerSeconds
                            referrerMap["installBeginTimestampServerSeconds"] = response.installBeginTimestampServerSeconds
                            // Falls back to the app's own version name when the referrer reports
                            // no install version.
                            referrerMap["installVersion"] = if (response.installVersion.isNullOrBlank()) appVersion else response.installVersion
                            referrerMap["googlePlayInstantParam"] = response.googlePlayInstantParam

                            // Upload the referrer info only once per app version
                            val hasUploadInstallReferrerByVersion = SPUtils.getInstance().getBoolean(appVersion, false)
                            // The version name string itself is the key in the default store. A
                            // new version name finds no key and uploads again.
                            if (!hasUploadInstallReferrerByVersion) {
                                LogUtils.d(tag, "Upload google installReferrer info")
                                ThinkDataManager.instance.onEvent(
                                    "weco_conversion_data",
                                    referrerMap
                                )
                                // Written only after onEvent returns, so a throwing upload leaves
                                // the version unflagged.
                                SPUtils.getInstance().put(appVersion, true)
                            }
                            LogUtils.d(tag, referrerMap.toString())
                        }
                    }
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        // API not available on the current Play Store app.
                        LogUtils.d(
                            tag,
                            "onInstallReferrerSetupFinished: API not available on the current Play Store app."
                        )
                    }
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        // Connection couldn't be established.
                        LogUtils.d(
                            tag,
                            "onInstallReferrerSetupFinished: Connection couldn't be established."
                        )
                    }
                    else -> {
                        // do nothing
                    }
                }
                // Runs for OK and for every error code, so each setup makes a single referrer
                // read.
                client.endConnection()
            }

            // Only logged. Nothing reconnects, and a later read needs another setup call.
            override fun onInstallReferrerServiceDisconnected() {
                LogUtils.d(tag, "onInstallReferrerServiceDisconnected")
            }
        })
    }
}

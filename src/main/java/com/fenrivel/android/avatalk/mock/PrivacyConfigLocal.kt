/*
 * Loads privacy data by reading the asset privacy/privacy.json into a string and parsing it with
 * Gson into a PrivacyDataInfo.
 */
package com.fenrivel.android.avatalk.mock

import com.google.gson.Gson
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.model.PrivacyDataInfo
import java.io.ByteArrayOutputStream

object PrivacyConfigLocal {

    fun getPrivacyDataInfo(): PrivacyDataInfo {
        return Gson().fromJson(getJSON("privacy/privacy.json"), PrivacyDataInfo::class.java)
    }

    // Reads an asset file fully; yields an empty string when no assets are available
    private fun getJSON(fileName: String): String {
        val outputStream = ByteArrayOutputStream()
        val assets = WecoModule.instance.assets
        // use closes the opened stream once the copy loop finishes, also when read throws; with no
        // assets it receives null and has nothing to close.
        assets?.open(fileName).use { inputStream ->
            val buffer = ByteArray(1024)
            while (true) {
                val read = inputStream?.read(buffer) ?: 0
                if (read <= 0) break
                outputStream.write(buffer, 0, read)
            }
        }
        return outputStream.toByteArray().toString(Charsets.UTF_8)
    }

}

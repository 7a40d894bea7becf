/*
 * Loads gift configuration from bundled asset JSON files. Each file holds a Result wrapper, and
 * the method returns its data field. Both public methods read their file through getJSON and
 * differ only in how they parse it: one uses Gson directly, the other JsonUtils.fromResultJson.
 */
package com.fenrivel.android.avatalk.mock

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.model.Result
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.model.config.GiftConfig
import java.io.ByteArrayOutputStream
import java.io.IOException

object GiftListMock {

    @Throws(IOException::class)
    fun getPrivilegeGiftData(): GiftConfig {
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the Result<GiftConfig> type argument at runtime,
        // so Gson can build the nested data field as a GiftConfig.
        val listType = object : TypeToken<Result<GiftConfig>>() {}.type
        val data = gson.fromJson<Result<GiftConfig>>(getJSON("gift_mock_test2.json"), listType)
        return data.data
    }

    @Throws(IOException::class)
    fun getMysteryData(): GiftConfig {
        return JsonUtils.fromResultJson<GiftConfig>(getJSON("gift_mock_test3.json"), GiftConfig::class.java).data
    }

    // Reads an asset file fully; yields an empty string when no assets are available
    @Throws(IOException::class)
    private fun getJSON(fileName: String): String {
        val outputStream = ByteArrayOutputStream()
        val assets = WecoModule.instance.assets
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

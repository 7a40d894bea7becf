/*
 * Parses chatroom guide data from asset files whose names the caller supplies: one file becomes a
 * single ChatroomGuideConfig, another a list of ChatroomGuideAction. Each call reads the asset
 * again and builds a new Gson, so nothing is cached.
 */
package com.fenrivel.android.avatalk.mock

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.model.config.ChatroomGuideAction
import com.fenrivel.android.avatalk.model.config.ChatroomGuideConfig
import java.io.ByteArrayOutputStream

object GuideConfigLocal {

    fun getGuideConfig(guideConfig: String): ChatroomGuideConfig {
        return Gson().fromJson(getJSON(guideConfig), ChatroomGuideConfig::class.java)
    }

    fun getAllActions(allActions: String): List<ChatroomGuideAction> {
        val listType = object : TypeToken<List<ChatroomGuideAction>>() {}.type
        return Gson().fromJson(getJSON(allActions), listType)
    }

    // Reads an asset file fully; yields an empty string when no assets are available
    private fun getJSON(fileName: String): String {
        val outputStream = ByteArrayOutputStream()
        val assets = WecoModule.instance.assets
        assets?.open(fileName).use { inputStream ->
            val buffer = ByteArray(1024)
            while (true) {
                // Only the count that read returns is written, because a short read leaves stale
                // bytes in the rest of the buffer; a 2500-byte file is copied as 1024, 1024 and
                // 452 bytes before read returns -1.
                val read = inputStream?.read(buffer) ?: 0
                if (read <= 0) break
                outputStream.write(buffer, 0, read)
            }
        }
        return outputStream.toByteArray().toString(Charsets.UTF_8)
    }

}

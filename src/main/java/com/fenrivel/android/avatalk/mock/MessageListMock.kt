/*
 * Supplies a conversation list from the bundled asset message/message_mock.json. getJSON copies
 * the asset into memory, and getConversationList parses it as a list of ConversationInfo.
 */
package com.fenrivel.android.avatalk.mock

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.im.uikit.model.ConversationInfo
import java.io.ByteArrayOutputStream
import java.io.IOException

object MessageListMock {

    @Throws(IOException::class)
    fun getConversationList(): List<ConversationInfo> {
        val gson = Gson()
        val listType = object : TypeToken<List<ConversationInfo>>() {}.type
        return gson.fromJson(getJSON("message/message_mock.json"), listType)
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
        // Decoding only after all chunks are collected keeps a multi-byte UTF-8 character from
        // being split across two 1024-byte reads.
        return outputStream.toByteArray().toString(Charsets.UTF_8)
    }

}

/*
 * Provides world feed detail and its comment list from two fixed asset files. getBean reads
 * world_detail_mock_test.json through getJSON and parses one FeedData. getBeanComments reads
 * world_detail_comments_mock_test.json through getJSONComments and parses a list of
 * WorldCommentInfo. The two readers use the same chunked copy and differ only in the file name.
 */
package com.fenrivel.android.avatalk.mock

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.mvvm.world.model.WorldCommentData
import java.io.ByteArrayOutputStream
import java.io.IOException

object WorldDetailMock {

    /**
     * 获取内容详情数据
     */
    @Throws(IOException::class)
    fun getBean(): FeedData {
        return Gson().fromJson(getJSON(), FeedData::class.java)
    }

    /**
     * 获取评论数据
     */
    @Throws(IOException::class)
    fun getBeanComments(): List<WorldCommentData.WorldCommentInfo> {
        // A plain class literal cannot carry the List element type, so Gson needs the TypeToken to
        // build WorldCommentInfo elements.
        val listType = object : TypeToken<List<WorldCommentData.WorldCommentInfo>>() {}.type
        return Gson().fromJson(getJSONComments(), listType)
    }

    // 读取 mock 数据 json
    @Throws(IOException::class)
    private fun getJSON(): String {
        val outputStream = ByteArrayOutputStream()
        //章节详情
        val assets = WecoModule.instance.assets
        assets?.open("world_detail_mock_test.json").use { inputStream ->
            val buffer = ByteArray(1024)
            while (true) {
                // When there are no assets, inputStream is null, and the 0 fallback ends the loop
                // at once with nothing written.
                val read = inputStream?.read(buffer) ?: 0
                if (read <= 0) break
                outputStream.write(buffer, 0, read)
            }
        }
        return outputStream.toByteArray().toString(Charsets.UTF_8)
    }

    // 读取 mock 评论数据 json
    @Throws(IOException::class)
    private fun getJSONComments(): String {
        val outputStream = ByteArrayOutputStream()
        //章节评论列表
        val assets = WecoModule.instance.assets
        assets?.open("world_detail_comments_mock_test.json").use { inputStream ->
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

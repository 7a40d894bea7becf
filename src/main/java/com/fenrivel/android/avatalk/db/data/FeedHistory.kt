package com.fenrivel.android.avatalk.db.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 记录消息发送历史
 * uid: 当前用户uid
 * fid: feed id
 * time: feed时间戳
 * tags: feed 情绪标签
 * content: 文字内容
 * issued: 是否已将反馈上传后台
 */
@Entity
data class FeedHistory (
        @PrimaryKey(autoGenerate = true)
        val _id: Int = 0,
        val uid: Int? = 0,
        val fid: String? = null,
        val time: Long? = null,
        val tags: List<Int>? = null,
        val content: String? = null,
        val issued: Boolean? = false
        )

package com.fenrivel.android.avatalk.db.data

/**
 * One row per image; fid is a String like FeedHistory.fid.
 */
data class ImageUploadState (
        val _id:Int = 0,
        val fid:String? = null,
        val order:Int? = 0,
        val image_md5:String? = null,
        val path:String? = null,
        val state: Int? = 0,
        val oss_name: String? = null)

/*
 * Room table row describing one image upload by path, MD5, order and state.
 */
package com.fenrivel.android.avatalk.db.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An _id of 0 lets Room assign the key on insert.
 */
@Entity
data class ImageUploadState (
        @PrimaryKey(autoGenerate = true)
        val _id:Int = 0,
        val fid:String? = null,
        val order:Int? = 0,
        val image_md5:String? = null,
        val path:String? = null,
        val state: Int? = 0,
        val oss_name: String? = null)

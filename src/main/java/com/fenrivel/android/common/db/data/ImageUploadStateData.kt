/*
 * One row per image to upload: its path, position in its fid group, progress state, md5 and stored
 * name.
 */
package com.fenrivel.android.common.db.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName="ImageUploadState")
data class ImageUploadStateData(

    @PrimaryKey(autoGenerate = true)
    val _id: Int = 0,
    val fid:String?=null,
    val order:Int?=0,
    val image_md5:String?=null,
    val path:String?=null,
    val state:Int?=0,
    val oss_name:String?=null
)

/*
 * Room queries for per-image upload progress rows, grouped by fid and keyed within a group by
 * order.
 */
package com.fenrivel.android.common.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenrivel.android.common.db.data.ImageUploadStateData

@Dao
interface ImageUploadStateDao {
    /**
     * Returns only rows whose state is strictly below the argument; a null fid matches nothing,
     * since SQL = NULL is never true.
     */
    @Query("SELECT * FROM ImageUploadState WHERE state<:state AND fid=:fid ORDER BY `order`")
    suspend fun getUploadStateBy(fid: String?, state:Int):List<ImageUploadStateData>

    @Query("DELETE FROM ImageUploadState WHERE fid=:fid")
    suspend fun deleteAll(fid: String)

    @Query("DELETE FROM ImageUploadState")
    suspend fun deleteAll()

    /**
     * Changes nothing if no row has this fid and order.
     */
    @Query("UPDATE ImageUploadState SET state=:state,image_md5=:image_md5,oss_name=:ossName WHERE fid=:fid AND `order`=:order")
    suspend fun updateUploadState(fid: String,order:Int,state:Int,image_md5:String,ossName:String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(imageList: List<ImageUploadStateData>)
}

package com.fenrivel.android.avatalk.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenrivel.android.avatalk.db.data.ImageUploadState

@Dao
interface ImageUploadStateDao {

    //保存帖子图片数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(imageList: List<ImageUploadState>)

    @Query("select * from ImageUploadState where fid=:fid and state=:state")
    suspend fun getUploadStateBy(fid: String, state: Int): List<ImageUploadState>

    /**
     * Every image row of the fid gets the same state, md5 and ossName.
     */
    @Query("UPDATE ImageUploadState SET state=:state, image_md5=:image_md5,oss_name=:ossName WHERE fid=:fid")
    suspend fun updateUploadState(fid: String, state: Int, image_md5: String, ossName: String)

    /**
     * Removes all image rows of one feed. The overload below empties the whole table.
     */
    @Query("delete from ImageUploadState where fid=:fid")
    suspend fun deleteAll(fid: String)

    @Query("delete from ImageUploadState")
    suspend fun deleteAll()

}

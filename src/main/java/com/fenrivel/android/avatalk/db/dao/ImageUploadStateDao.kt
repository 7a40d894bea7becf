/*
 * Room suspend DAO for per-image upload progress of a post. Images are saved as a list, filtered
 * by fid and state, updated one at a time by their position, and cleared per post or all at once.
 */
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

    /**
     * Returns the images of one post that are in the given state, for example those still waiting
     * to upload.
     */
    @Query("select * from feed_image_upload where fid=:fid and upload_state=:state")
    suspend fun getUploadStateBy(fid: String, state: Int): List<ImageUploadState>

    /**
     * The image row at order of the fid gets the state, md5 and ossName.
     */
    @Query("UPDATE feed_image_upload SET upload_state=:state, image_md5=:image_md5,image_ossName=:ossName WHERE fid=:fid AND `order`=:order")
    suspend fun updateUploadState(fid: String, order: Int, state: Int, image_md5: String, ossName: String)

    /**
     * Removes every image row of one post, whatever its state.
     */
    @Query("delete from feed_image_upload where fid=:fid")
    suspend fun deleteAll(fid: String)

    @Query("delete from feed_image_upload")
    suspend fun deleteAll()

}

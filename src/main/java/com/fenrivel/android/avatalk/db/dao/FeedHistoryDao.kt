/*
 * Room suspend DAO that tracks whether each of a user's posts finished uploading. It saves a
 * history row, filters by upload flag, flips the flag for one post, reads one post back, and
 * clears history per post or entirely.
 */
package com.fenrivel.android.avatalk.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenrivel.android.avatalk.db.data.FeedHistory

@Dao
interface FeedHistoryDao {

    //保存帖子数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(feedHistory: FeedHistory)

    /**
     * Passing false lists a user's posts that have not uploaded yet, and passing true lists those
     * that have.
     */
    @Query("select * from feed_history where uid=:uid and upload_success=:issued")
    suspend fun getUploadStateBy(uid: Int, issued: Boolean): List<FeedHistory>

    /**
     * Changes only the flag of the uid and fid row and leaves the rest of the stored content as it
     * was.
     */
    @Query("UPDATE feed_history SET upload_success=:issued WHERE uid=:uid and fid=:fid")
    suspend fun updateUploadState(uid: Int, fid: String, issued: Boolean)

    @Query("select * from feed_history where uid=:uid and fid=:fid")
    suspend fun getUploadContentBy(uid: Int, fid: String): FeedHistory

    /**
     * Despite the name, this removes only the rows of one uid and fid pair.
     */
    @Query("delete from feed_history where uid=:uid and fid=:fid")
    suspend fun deleteAll(uid: Int, fid: String)

    @Query("delete from feed_history")
    suspend fun deleteAll()

}

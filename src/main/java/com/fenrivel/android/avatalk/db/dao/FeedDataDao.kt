/*
 * Room DAO for feed_info rows. It provides upserting inserts, one strict insert, lookups by fid,
 * by show_type or by page, update and delete of an entity, and bulk deletes by uid, fid or
 * show_type.
 */
package com.fenrivel.android.avatalk.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.fenrivel.android.avatalk.db.data.FeedData

@Dao
interface FeedDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg feeds: FeedData)

    /**
     * No conflict strategy, so Room's default ABORT applies: inserting a feed whose primary key
     * already exists throws instead of replacing the row.
     */
    @Insert
    fun insert(feed: FeedData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(feeds: List<FeedData>)

    @Query("SELECT * from feed_info where fid=:fid")
    fun getFeed(fid: String): FeedData?

    @Query("SELECT * from feed_info")
    fun getAllFeeds(): List<FeedData>

    /**
     * There is no ORDER BY, so the rows that fill the limit follow SQLite's scan order rather than
     * any sort.
     */
    @Query("SELECT * from feed_info where show_type=:show_type limit :limit offset 0")
    fun getFeedsByShowType(show_type: String, limit: Int): List<FeedData>

    /**
     * Paging starts at zero. With limit 20 and page 2 the offset is 40, giving rows 41 to 60 in id
     * order.
     */
    @Query("SELECT * from feed_info ORDER BY id limit :limit offset :page*:limit")
    fun getFeeds(limit: Int, page: Int): List<FeedData>

    @Update
    fun updateFeedData(feed: FeedData)

    @Delete
    fun deleteFeedData(feed: FeedData)

    /**
     * This and the next two deletes remove every matching row and do nothing when none match.
     */
    @Query("DELETE  from feed_info where uid=:uid")
    fun deleteFeedByUid(uid: String)

    @Query("DELETE  from feed_info where fid=:fid")
    fun deleteFeedByFid(fid: String)

    @Query("DELETE  from feed_info where show_type=:show_type")
    fun deleteFeedByShowType(show_type: String)
}

/*
 * Room DAO for CacheData rows, offering single and bulk upserts, plain update and delete, and
 * lookups by key, by a user-and-page pair, or all rows. Every insert path replaces a row that has
 * the same primary key.
 */
package com.fenrivel.android.avatalk.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.fenrivel.android.avatalk.db.data.CacheData

@Dao
interface CacheDataDao {

    /**
     * REPLACE makes this an upsert: saving a row whose userIdPage already exists overwrites it
     * instead of failing on the conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveCacheData(data: CacheData)

    @Update
    fun updateCacheData(data: CacheData)

    @Delete
    fun deleteCacheData(data: CacheData)

    @Query("SELECT * from cacheData where id = :key  ORDER BY id")
    fun findCacheDataByUserKey(key: String): CacheData?

    @Query("SELECT * from cacheData where userIdPage = :key  and page = :page ORDER BY id")
    fun findCacheDataByUserIDPage(key: String, page: Int): CacheData?

    @Query("SELECT * from cacheData ORDER BY id")
    fun getAllCacheData(): List<CacheData>

    /**
     * List form of the upsert above, applying the same replace rule to each element.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveCacheData(data: List<CacheData>)
}

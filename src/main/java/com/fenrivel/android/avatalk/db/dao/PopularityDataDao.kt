/*
 * Room DAO for popularity rows keyed by uid and dao_id. It has an upserting vararg insert, a
 * strict single insert, lookups by either or both keys, update and delete of an entity, and bulk
 * deletes by either key.
 */
package com.fenrivel.android.avatalk.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.fenrivel.android.avatalk.db.data.PopularityData

@Dao
interface PopularityDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg popularity: PopularityData)

    /**
     * No conflict strategy, so the default ABORT makes a duplicate primary key throw rather than
     * overwrite.
     */
    @Insert
    fun insert(popularity: PopularityData)

    /**
     * A null dao_id binds as dao_id = NULL, which SQL never treats as true, so this returns null
     * and the by-dao_id list comes back empty.
     */
    @Query("SELECT * from popularity where uid=:uid and dao_id=:dao_id")
    fun getPopularityByUidDaoId(uid: String, dao_id: Int?): PopularityData?

    @Query("SELECT * from popularity where uid=:uid")
    fun getPopularityByUid(uid: String): List<PopularityData>

    @Query("SELECT * from popularity where dao_id=:dao_id")
    fun getPopularityByDaoId(dao_id: Int?): List<PopularityData>

    @Update
    fun update(popularity: PopularityData)

    @Delete
    fun delete(popularity: PopularityData)

    @Query("DELETE  from popularity where uid=:uid")
    fun deleteByUid(uid: String)

    @Query("DELETE  from popularity where dao_id=:dao_id")
    fun deleteByDaoId(dao_id: Int)
}

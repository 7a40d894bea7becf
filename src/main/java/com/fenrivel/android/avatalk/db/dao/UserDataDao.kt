/*
 * Room DAO for UserInfo rows in the userinfo table. It offers upserting inserts, one strict
 * insert, lookups by uid or of all users, update and delete, and deletion by uid.
 */
package com.fenrivel.android.avatalk.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.fenrivel.android.avatalk.model.UserInfo

@Dao
interface UserDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg users: UserInfo)

    /**
     * Without REPLACE, the default ABORT strategy makes a duplicate primary key throw.
     */
    @Insert
    fun insert(user: UserInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(users: List<UserInfo>)

    @Query("SELECT * from userinfo where uid=:uid")
    fun getUser(uid: String): UserInfo?

    @Query("SELECT * from userinfo")
    fun getAllUsers(): List<UserInfo>?

    @Update
    fun updateUserData(user: UserInfo)

    @Delete
    fun deleteUserData(user: UserInfo)

    @Query("DELETE  from userinfo where uid=:uid")
    fun deleteUserDataByUid(uid: String)
}

/*
 * Blocking Room calls on the userinfo table, keyed by uid for single-row reads and deletes.
 */
package com.fenrivel.android.common.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.fenrivel.android.model_library.model.login.UserInfo

@Dao
interface UserDataDao {

    @Query("SELECT * FROM userinfo")
    fun getAllUsers(): List<UserInfo>

    /**
     * Returns null when no row has this uid.
     */
    @Query("SELECT * FROM userinfo WHERE uid = :uid")
    fun getUser(uid: String): UserInfo?

    @Insert
    fun insert(user: UserInfo)

    @Insert
    fun insert(vararg users: UserInfo)


    @Insert
    fun insert(users: List<UserInfo>)


    @Delete
    fun deleteUserData(user: UserInfo)

    @Query("DELETE FROM userinfo WHERE uid = :uid")
    fun deleteUserDataByUid(uid: String)

    /**
     * Updates only rows that already exist, matched by primary key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateUserData(user: UserInfo)
}

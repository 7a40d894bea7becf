/*
 * Room data access for the user table: reads come back as LiveData that Room refreshes when the
 * table changes, while the non-suspend writes block and must run off the main thread.
 */
package com.fenrivel.android.avatalk.mvvm.login.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface UserDao {

    /**
     * Room returns the first row, or null when the table is empty.
     */
    @Query("SELECT * FROM user")
    fun loadUser(): LiveData<User>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: User)

    @Query("SELECT id FROM user")
    fun loadUid(): LiveData<Int>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateUsers(vararg users: User)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun upddateUsers(vararg users: User)

    @Delete
    fun deleteUser(user: User)

    @Query("DELETE FROM user")
    fun deleteAll(uid:Int)

    @Query("DELETE FROM user")
    suspend fun deleteAll()
}

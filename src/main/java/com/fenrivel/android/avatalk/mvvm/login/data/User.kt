/*
 * Room entity mapping the user table: integer primary key id and nullable username.
 */
package com.fenrivel.android.avatalk.mvvm.login.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user")
data class User(
    @PrimaryKey val id: Int = 0,
    @ColumnInfo(name = "username") val username: String? = null,) {
}

/*
 * Room entity for one contact, keyed by id. ContactsOnlineData and ContactsPhoneData reference
 * that id with CASCADE, so deleting a contact removes its rows in both tables.
 */
package com.fenrivel.android.avatalk.db.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "contacts")
data class ContactsData(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "email")
    val email: String,
    @ColumnInfo(name = "address")
    val address: String,
    @ColumnInfo(name = "company")
    val company: String,
    @ColumnInfo(name = "birthday")
    val birthday: Long
)

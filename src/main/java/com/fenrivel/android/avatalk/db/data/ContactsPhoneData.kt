package com.fenrivel.android.avatalk.db.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "contactsPhone")
data class ContactsPhoneData(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    @ColumnInfo(name = "contactId")
    val contactId: String,

    @ColumnInfo(name = "phone")
    val phone: String
)

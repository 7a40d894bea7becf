/*
 * Room entity holding one phone number of a contact, which links to its ContactsData row through
 * contactId.
 */
package com.fenrivel.android.avatalk.db.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A contact can own many phone rows. They must reference an existing contacts id and are deleted
 * along with that contact.
 */
@Entity(
    tableName = "contacts_phone",
    foreignKeys = [ForeignKey(
        entity = ContactsData::class,
        parentColumns = ["id"],
        childColumns = ["contactId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("contactId")]
)
data class ContactsPhoneData(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    @ColumnInfo(name = "contactId")
    val contactId: String,

    @ColumnInfo(name = "phone")
    val phone: String
)

/*
 * Room entity holding a contact's online account details: uid, nickname, head image, phone,
 * status, invite flags and numbers for WhatsApp and SMS, a hidden flag and an optional hall id.
 * Each row belongs to one ContactsData row through contactId.
 */
package com.fenrivel.android.avatalk.db.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A contactId must match an existing contacts id, and deleting that contact cascades to these
 * rows. The index speeds up lookups and cascades by contactId.
 */
@Entity(
    foreignKeys = [ForeignKey(
        entity = ContactsData::class,
        parentColumns = ["id"],
        childColumns = ["contactId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("contactId")]
)
data class ContactsOnlineData(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    @ColumnInfo(name = "uid")
    val uid: String,

    @ColumnInfo(name = "nickname")
    val nickname: String,

    @ColumnInfo(name = "originalHeadUrl")
    val originalHeadUrl: String?,

    @ColumnInfo(name = "phone")
    val phone: String,

    @ColumnInfo(name = "status")
    val status: Int,

    @ColumnInfo(name = "contactId")
    val contactId: String,

    @ColumnInfo(name = "whatsappInviteIcon")
    val whatsappInviteIcon: Boolean,

    @ColumnInfo(name = "whatsappPhone")
    val whatsappPhone: String,

    @ColumnInfo(name = "smsInviteIcon")
    val smsInviteIcon: Boolean,

    @ColumnInfo(name = "smsPhone")
    val smsPhone: String,

    @ColumnInfo(name = "hidden", defaultValue = "false")
    val hidden: Boolean,

    @ColumnInfo(name = "inHallId")
    val inHallId: String?
)

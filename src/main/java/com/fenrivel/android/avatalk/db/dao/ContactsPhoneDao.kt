/*
 * Room DAO for the phone numbers stored under each contact. It reads by contact id or reads all,
 * inserts and updates in batches, deletes every number of a contact, and matches one contact and
 * phone pair.
 */
package com.fenrivel.android.avatalk.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.fenrivel.android.avatalk.db.data.ContactsPhoneData

@Dao
interface ContactsPhoneDao {

    /**
     * Returns an empty list, not null, when the contact has no phone rows.
     */
    @Query("SELECT * FROM contactsPhone WHERE contactId = :id")
    fun getContactsPhone(id: String): List<ContactsPhoneData>

    @Query("select * from contactsPhone")
    fun queryAll(): List<ContactsPhoneData>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg contactsPhone: ContactsPhoneData)

    @Update
    fun update(vararg contactsPhone: ContactsPhoneData)

    /**
     * Removes every phone row of the contact in one statement, and affects nothing if there are
     * none.
     */
    @Query("DELETE FROM contactsPhone where contactId = :contactId")
    fun delete(contactId: String)

    //查询id和phone符合条件的联系人
    @Query("SELECT * FROM contactsPhone WHERE contactId = :id AND phone = :phone")
    fun query(id: String, phone: String): List<ContactsPhoneData>

}

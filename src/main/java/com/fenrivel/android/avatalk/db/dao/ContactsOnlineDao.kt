/*
 * Room DAO for the online-status rows tied to contacts. It lists all of them by nickname, writes
 * in vararg batches, deletes by id, and finds rows by uid, by phone, or by a phone, status and uid
 * mix.
 */
package com.fenrivel.android.avatalk.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.fenrivel.android.avatalk.db.data.ContactsOnlineData

@Dao
interface ContactsOnlineDao {

    @Query("SELECT * from contactsOnline ORDER BY nickname")
    fun getContactsOnline(): List<ContactsOnlineData>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg contacts: ContactsOnlineData)

    @Update
    fun update(vararg contacts: ContactsOnlineData)

    @Delete
    fun delete(vararg contacts: ContactsOnlineData)

    /**
     * The single argument is bound to both uid and contactId, so only rows where both columns
     * equal it are removed.
     */
    @Query("DELETE from contactsOnline where uid = :contactId and contactId = :contactId")
    fun delete(contactId: String)

    /**
     * Returns a list because uid has no unique constraint, so several rows can share one uid.
     */
    @Query("SELECT * from contactsOnline WHERE uid = :contactId")
    fun query(contactId: String): List<ContactsOnlineData>?


    @Query("SELECT * from contactsOnline WHERE uid = :contactId and phone = :phone")
    fun queryOfPhone(contactId: String, phone: String): ContactsOnlineData?

    @Query("SELECT * from contactsOnline WHERE phone = :phone")
    fun queryOfPhone(phone: String): ContactsOnlineData?



    //查询uid或者phone符合条件的联系人
    @Query("SELECT * FROM contactsOnline WHERE phone = :phone or status = :status and uid = :contactId")
    fun query(phone: String, status: Int, contactId: String): List<ContactsOnlineData>?




}

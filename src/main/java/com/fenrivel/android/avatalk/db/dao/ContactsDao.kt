/*
 * Room DAO over the contacts table: read all contacts or one page of them sorted by name, look one
 * up by id, and insert, update or delete in vararg batches.
 */
package com.fenrivel.android.avatalk.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.fenrivel.android.avatalk.db.data.ContactsData

@Dao
interface ContactsDao {

    @Query("SELECT * from contacts ORDER BY name")
    fun getContacts(): List<ContactsData>

    /**
     * REPLACE deletes the clashing row before inserting, and the CASCADE foreign keys from
     * ContactsOnlineData and ContactsPhoneData can remove their rows for that id along with it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg contacts: ContactsData)

    @Update
    fun update(vararg contacts: ContactsData)

    @Delete
    fun delete(vararg contacts: ContactsData)

    /**
     * Returns null when no contact has this id.
     */
    @Query("SELECT * from contacts WHERE id= :id")
    fun query(id: String): ContactsData?

    @Query("SELECT * from contacts ORDER BY name LIMIT :offset,:limit")
    fun getContactsOfNum(offset: Int, limit: Int): List<ContactsData>

}

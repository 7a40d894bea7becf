package com.fenrivel.android.avatalk.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrivel.android.avatalk.db.data.ContactsPhoneData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactsPhoneDao_Impl implements ContactsPhoneDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ContactsPhoneData> __insertionAdapterOfContactsPhoneData;

  private final EntityDeletionOrUpdateAdapter<ContactsPhoneData> __updateAdapterOfContactsPhoneData;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ContactsPhoneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactsPhoneData = new EntityInsertionAdapter<ContactsPhoneData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets SQLite assign the key for a row built with id 0. contactId must name
        // a stored contact, or the foreign key check fails the insert.
        return "INSERT OR REPLACE INTO `contacts_phone` (`id`,`contactId`,`phone`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactsPhoneData value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getContactId());
        stmt.bindString(3, value.getPhone());
      }
    };
    this.__updateAdapterOfContactsPhoneData = new EntityDeletionOrUpdateAdapter<ContactsPhoneData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `contacts_phone` SET `id` = ?,`contactId` = ?,`phone` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactsPhoneData value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getContactId());
        stmt.bindString(3, value.getPhone());
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM contacts_phone where contactId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ContactsPhoneData... contactsPhone) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactsPhoneData.insert(contactsPhone);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ContactsPhoneData... contactsPhone) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfContactsPhoneData.handleMultiple(contactsPhone);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String contactId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (contactId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<ContactsPhoneData> getContactsPhone(final String id) {
    final String _sql = "SELECT * FROM contacts_phone WHERE contactId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return readList(_statement);
  }

  @Override
  public List<ContactsPhoneData> queryAll() {
    final String _sql = "select * from contacts_phone";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return readList(_statement);
  }

  @Override
  public List<ContactsPhoneData> query(final String id, final String phone) {
    final String _sql = "SELECT * FROM contacts_phone WHERE contactId = ? AND phone = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    return readList(_statement);
  }

  // Runs the bound query and reads every row; the statement is released afterwards.
  private List<ContactsPhoneData> readList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final List<ContactsPhoneData> _result = new ArrayList<ContactsPhoneData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
        final String _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.add(new ContactsPhoneData(_tmpId,_tmpContactId,_tmpPhone));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every field is a String or int bound directly, without type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

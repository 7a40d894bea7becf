package com.fenrivel.android.avatalk.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrivel.android.avatalk.db.data.ContactsData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactsDao_Impl implements ContactsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ContactsData> __insertionAdapterOfContactsData;

  private final EntityDeletionOrUpdateAdapter<ContactsData> __deletionAdapterOfContactsData;

  private final EntityDeletionOrUpdateAdapter<ContactsData> __updateAdapterOfContactsData;

  public ContactsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactsData = new EntityInsertionAdapter<ContactsData>(__db) {
      @Override
      public String createQuery() {
        // REPLACE keys on id: inserting a contact that is already stored overwrites it.
        return "INSERT OR REPLACE INTO `contacts` (`id`,`name`,`email`,`address`,`company`,`birthday`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactsData value) {
        bindContact(stmt, value);
      }
    };
    this.__deletionAdapterOfContactsData = new EntityDeletionOrUpdateAdapter<ContactsData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `contacts` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactsData value) {
        stmt.bindString(1, value.getId());
      }
    };
    this.__updateAdapterOfContactsData = new EntityDeletionOrUpdateAdapter<ContactsData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `contacts` SET `id` = ?,`name` = ?,`email` = ?,`address` = ?,`company` = ?,`birthday` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactsData value) {
        bindContact(stmt, value);
        stmt.bindString(7, value.getId());
      }
    };
  }

  // Binds the six columns in table order to slots 1 to 6. Every column is NOT NULL.
  private static void bindContact(SupportSQLiteStatement stmt, ContactsData value) {
    stmt.bindString(1, value.getId());
    stmt.bindString(2, value.getName());
    stmt.bindString(3, value.getEmail());
    stmt.bindString(4, value.getAddress());
    stmt.bindString(5, value.getCompany());
    stmt.bindLong(6, value.getBirthday());
  }

  @Override
  public void insert(final ContactsData... contacts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactsData.insert(contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ContactsData... contacts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfContactsData.handleMultiple(contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ContactsData... contacts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfContactsData.handleMultiple(contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ContactsData> getContacts() {
    final String _sql = "SELECT * from contacts ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return readList(_statement);
  }

  @Override
  public ContactsData query(final String id) {
    final String _sql = "SELECT * from contacts WHERE id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // At most one row: id is the primary key. No row gives null.
    final List<ContactsData> _rows = readList(_statement);
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  // LIMIT offset,count: the first bound value is how many rows to skip, the second how many to
  // return.
  @Override
  public List<ContactsData> getContactsOfNum(final int offset, final int limit) {
    final String _sql = "SELECT * from contacts ORDER BY name LIMIT ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return readList(_statement);
  }

  // Runs the bound query and reads every row; the statement is released afterwards.
  private List<ContactsData> readList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final List<ContactsData> _result = new ArrayList<ContactsData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        final long _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
        _result.add(new ContactsData(_tmpId,_tmpName,_tmpEmail,_tmpAddress,_tmpCompany,_tmpBirthday));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every field is a String or long bound directly, without type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

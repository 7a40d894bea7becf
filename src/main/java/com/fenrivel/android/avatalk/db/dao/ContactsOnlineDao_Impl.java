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

import com.fenrivel.android.avatalk.db.data.ContactsOnlineData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactsOnlineDao_Impl implements ContactsOnlineDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ContactsOnlineData> __insertionAdapterOfContactsOnlineData;

  private final EntityDeletionOrUpdateAdapter<ContactsOnlineData> __deletionAdapterOfContactsOnlineData;

  private final EntityDeletionOrUpdateAdapter<ContactsOnlineData> __updateAdapterOfContactsOnlineData;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ContactsOnlineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactsOnlineData = new EntityInsertionAdapter<ContactsOnlineData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets SQLite assign the key for a row built with the default id 0.
        return "INSERT OR REPLACE INTO `ContactsOnlineData` (`id`,`uid`,`nickname`,`originalHeadUrl`,`phone`,`status`,`contactId`,`whatsappInviteIcon`,`whatsappPhone`,`smsInviteIcon`,`smsPhone`,`hidden`,`inHallId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactsOnlineData value) {
        bindOnline(stmt, value);
      }
    };
    this.__deletionAdapterOfContactsOnlineData = new EntityDeletionOrUpdateAdapter<ContactsOnlineData>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so the other fields of the passed object play no part.
        return "DELETE FROM `ContactsOnlineData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactsOnlineData value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfContactsOnlineData = new EntityDeletionOrUpdateAdapter<ContactsOnlineData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ContactsOnlineData` SET `id` = ?,`uid` = ?,`nickname` = ?,`originalHeadUrl` = ?,`phone` = ?,`status` = ?,`contactId` = ?,`whatsappInviteIcon` = ?,`whatsappPhone` = ?,`smsInviteIcon` = ?,`smsPhone` = ?,`hidden` = ?,`inHallId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactsOnlineData value) {
        bindOnline(stmt, value);
        stmt.bindLong(14, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both placeholders take the same argument, as the query names :contactId twice.
        final String _query = "DELETE from ContactsOnlineData where uid = ? and contactId = ?";
        return _query;
      }
    };
  }

  // Binds the thirteen columns in table order to slots 1 to 13. Booleans are stored as 1 or 0.
  private static void bindOnline(SupportSQLiteStatement stmt, ContactsOnlineData value) {
    stmt.bindLong(1, value.getId());
    stmt.bindString(2, value.getUid());
    stmt.bindString(3, value.getNickname());
    if (value.getOriginalHeadUrl() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getOriginalHeadUrl());
    }
    stmt.bindString(5, value.getPhone());
    stmt.bindLong(6, value.getStatus());
    stmt.bindString(7, value.getContactId());
    stmt.bindLong(8, value.getWhatsappInviteIcon() ? 1 : 0);
    stmt.bindString(9, value.getWhatsappPhone());
    stmt.bindLong(10, value.getSmsInviteIcon() ? 1 : 0);
    stmt.bindString(11, value.getSmsPhone());
    stmt.bindLong(12, value.getHidden() ? 1 : 0);
    if (value.getInHallId() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getInHallId());
    }
  }

  @Override
  public void insert(final ContactsOnlineData... contacts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactsOnlineData.insert(contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ContactsOnlineData... contacts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfContactsOnlineData.handleMultiple(contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ContactsOnlineData... contacts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfContactsOnlineData.handleMultiple(contacts);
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
    _argIndex = 2;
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
  public List<ContactsOnlineData> getContactsOnline() {
    final String _sql = "SELECT * from ContactsOnlineData ORDER BY nickname";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return readList(_statement);
  }

  @Override
  public List<ContactsOnlineData> query(final String contactId) {
    final String _sql = "SELECT * from ContactsOnlineData WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    return readList(_statement);
  }

  @Override
  public ContactsOnlineData queryOfPhone(final String contactId, final String phone) {
    final String _sql = "SELECT * from ContactsOnlineData WHERE uid = ? and phone = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    _argIndex = 2;
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    return first(readList(_statement));
  }

  @Override
  public ContactsOnlineData queryOfPhone(final String phone) {
    final String _sql = "SELECT * from ContactsOnlineData WHERE phone = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    return first(readList(_statement));
  }

  // AND binds tighter than OR: a row matches on its phone alone, or on status and uid together.
  @Override
  public List<ContactsOnlineData> query(final String phone, final int status, final String contactId) {
    final String _sql = "SELECT * FROM ContactsOnlineData WHERE phone = ? or status = ? and uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, status);
    _argIndex = 3;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    return readList(_statement);
  }

  // Only the first matching row is used, and no match gives null.
  private static ContactsOnlineData first(final List<ContactsOnlineData> rows) {
    return rows.isEmpty() ? null : rows.get(0);
  }

  // Runs the bound query and reads every row; the statement is released afterwards.
  private List<ContactsOnlineData> readList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfOriginalHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalHeadUrl");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfWhatsappInviteIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsappInviteIcon");
      final int _cursorIndexOfWhatsappPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsappPhone");
      final int _cursorIndexOfSmsInviteIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "smsInviteIcon");
      final int _cursorIndexOfSmsPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "smsPhone");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfInHallId = CursorUtil.getColumnIndexOrThrow(_cursor, "inHallId");
      final List<ContactsOnlineData> _result = new ArrayList<ContactsOnlineData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUid = _cursor.getString(_cursorIndexOfUid);
        final String _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        final String _tmpOriginalHeadUrl;
        if (_cursor.isNull(_cursorIndexOfOriginalHeadUrl)) {
          _tmpOriginalHeadUrl = null;
        } else {
          _tmpOriginalHeadUrl = _cursor.getString(_cursorIndexOfOriginalHeadUrl);
        }
        final String _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final int _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
        final boolean _tmpWhatsappInviteIcon = _cursor.getInt(_cursorIndexOfWhatsappInviteIcon) != 0;
        final String _tmpWhatsappPhone = _cursor.getString(_cursorIndexOfWhatsappPhone);
        final boolean _tmpSmsInviteIcon = _cursor.getInt(_cursorIndexOfSmsInviteIcon) != 0;
        final String _tmpSmsPhone = _cursor.getString(_cursorIndexOfSmsPhone);
        final boolean _tmpHidden = _cursor.getInt(_cursorIndexOfHidden) != 0;
        final String _tmpInHallId;
        if (_cursor.isNull(_cursorIndexOfInHallId)) {
          _tmpInHallId = null;
        } else {
          _tmpInHallId = _cursor.getString(_cursorIndexOfInHallId);
        }
        _result.add(new ContactsOnlineData(_tmpId,_tmpUid,_tmpNickname,_tmpOriginalHeadUrl,_tmpPhone,_tmpStatus,_tmpContactId,_tmpWhatsappInviteIcon,_tmpWhatsappPhone,_tmpSmsInviteIcon,_tmpSmsPhone,_tmpHidden,_tmpInHallId));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every field is a String, int or boolean bound directly, without type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

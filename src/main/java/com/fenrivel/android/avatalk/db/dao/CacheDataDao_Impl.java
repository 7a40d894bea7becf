/*
 * Implements CacheDataDao on Room for the cache_data table, whose rows map to
 * CacheData(userIdPage, user_id, data, page). Write methods pass an entity to one of three
 * statement adapters built in the constructor, each call inside its own transaction. Read methods
 * acquire a pooled RoomSQLiteQuery, bind the arguments, read the cursor by column name and, in a
 * finally block, close the cursor and release the statement. Each DAO method blocks and first
 * calls assertNotSuspendingTransaction.
 */
package com.fenrivel.android.avatalk.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrivel.android.avatalk.db.data.CacheData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheDataDao_Impl implements CacheDataDao {
  // The database that every adapter and query in this class runs against.
  private final RoomDatabase __db;

  // Binds the columns in the order userIdPage, user_id, data, page. With INSERT OR REPLACE, saving
  // an entity whose key already exists replaces that row instead of failing.
  private final EntityInsertionAdapter<CacheData> __insertionAdapterOfCacheData;

  // Matches rows by userIdPage alone; the other fields of the passed entity are ignored.
  private final EntityDeletionOrUpdateAdapter<CacheData> __deletionAdapterOfCacheData;

  private final EntityDeletionOrUpdateAdapter<CacheData> __updateAdapterOfCacheData;

  public CacheDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheData = new EntityInsertionAdapter<CacheData>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, CacheData value) {
        // Placeholders are 1-based and follow the column order in createQuery. A null string goes
        // through bindNull, because bindString takes only text.
        if (value.getUserIdPage() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserIdPage());
        }
        if (value.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUserId());
        }
        if (value.getData() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getData());
        }
        // page is a primitive int, so it is never null and is bound as a long.
        statement.bindLong(4, value.getPage());
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cache_data` (`userIdPage`,`user_id`,`data`,`page`) VALUES (?,?,?,?)";
      }
    };
    this.__deletionAdapterOfCacheData = new EntityDeletionOrUpdateAdapter<CacheData>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, CacheData value) {
        if (value.getUserIdPage() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserIdPage());
        }
      }

      @Override
      public String createQuery() {
        // A null userIdPage binds NULL, and "= NULL" matches no row in SQL, so such a delete
        // removes nothing.
        return "DELETE FROM `cache_data` WHERE `userIdPage` = ?";
      }
    };
    this.__updateAdapterOfCacheData = new EntityDeletionOrUpdateAdapter<CacheData>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, CacheData value) {
        if (value.getUserIdPage() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserIdPage());
        }
        if (value.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUserId());
        }
        if (value.getData() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getData());
        }
        statement.bindLong(4, value.getPage());
        // Slot 5 is the WHERE key and uses the same userIdPage as the SET clause, so an update
        // rewrites a row in place and never moves it to another key.
        if (value.getUserIdPage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUserIdPage());
        }
      }

      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement. A key with no
        // matching row changes nothing and raises no error.
        return "UPDATE OR ABORT `cache_data` SET `userIdPage` = ?,`user_id` = ?,`data` = ?,`page` = ? WHERE `userIdPage` = ?";
      }
    };
  }

  @Override
  public void saveCacheData(final CacheData cacheData) {
    // Room's guard that stops this blocking call from running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if insert returns. The finally block's
    // endTransaction then commits, or rolls back if insert threw, so a failure leaves no partial
    // write.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCacheData.insert(cacheData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list goes in one transaction, so a failure on any element rolls back the rows
  // written before it. An empty list commits nothing.
  @Override
  public void saveCacheData(final List<CacheData> cacheData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCacheData.insert(cacheData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCacheData(final CacheData cacheData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which is discarded here.
      __deletionAdapterOfCacheData.handle(cacheData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCacheData(final CacheData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count from handle is dropped, so a missing row is not
      // reported.
      __updateAdapterOfCacheData.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns at most one row. For example, with a key that has no row the cursor is empty,
  // moveToFirst returns false and the result is null.
  @Override
  public CacheData findCacheDataByUserKey(final String key) {
    final String _sql = "SELECT * FROM cache_data WHERE userIdPage=?";
    // Takes a pooled statement with room for one argument; release in the finally block hands it
    // back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if the result lacks the column, so a table that does not
      // match the entity fails here rather than yielding wrong fields.
      final int _cursorIndexOfUserIdPage = CursorUtil.getColumnIndexOrThrow(_cursor, "userIdPage");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
      final CacheData _result;
      if (_cursor.moveToFirst()) {
        final String _tmpUserIdPage;
        if (_cursor.isNull(_cursorIndexOfUserIdPage)) {
          _tmpUserIdPage = null;
        } else {
          _tmpUserIdPage = _cursor.getString(_cursorIndexOfUserIdPage);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final int _tmpPage;
        _tmpPage = _cursor.getInt(_cursorIndexOfPage);
        _result = new CacheData(_tmpUserIdPage,_tmpUserId,_tmpData,_tmpPage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches on user_id and page. With no ORDER BY, if several rows match, the one returned is
  // whichever SQLite yields first.
  @Override
  public CacheData findCacheDataByUserIDPage(final String userId, final int page) {
    final String _sql = "SELECT * FROM cache_data WHERE user_id=? AND page =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    _statement.bindLong(2, page);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserIdPage = CursorUtil.getColumnIndexOrThrow(_cursor, "userIdPage");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
      final CacheData _result;
      if (_cursor.moveToFirst()) {
        final String _tmpUserIdPage;
        if (_cursor.isNull(_cursorIndexOfUserIdPage)) {
          _tmpUserIdPage = null;
        } else {
          _tmpUserIdPage = _cursor.getString(_cursorIndexOfUserIdPage);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final int _tmpPage;
        _tmpPage = _cursor.getInt(_cursorIndexOfPage);
        _result = new CacheData(_tmpUserIdPage,_tmpUserId,_tmpData,_tmpPage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CacheData> getAllCacheData() {
    final String _sql = "SELECT * FROM cache_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserIdPage = CursorUtil.getColumnIndexOrThrow(_cursor, "userIdPage");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
      // Capacity is sized to the row count so the list does not grow while it is filled.
      final List<CacheData> _result = new ArrayList<CacheData>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while(_cursor.moveToNext()) {
        final CacheData _item;
        final String _tmpUserIdPage;
        if (_cursor.isNull(_cursorIndexOfUserIdPage)) {
          _tmpUserIdPage = null;
        } else {
          _tmpUserIdPage = _cursor.getString(_cursorIndexOfUserIdPage);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final int _tmpPage;
        _tmpPage = _cursor.getInt(_cursorIndexOfPage);
        _item = new CacheData(_tmpUserIdPage,_tmpUserId,_tmpData,_tmpPage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports the type converters this DAO needs. None are needed, because every column is read as a
  // String or an int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

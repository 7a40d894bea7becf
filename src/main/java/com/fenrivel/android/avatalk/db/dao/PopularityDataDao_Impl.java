/*
 * Implements the popularity_data DAO over a Room database. The constructor builds one reusable
 * statement object per write path: two inserts with different conflict policies, a delete and an
 * update matched on `_id`, and two shared bulk deletes. Each write method wraps its statement in a
 * begin/setSuccessful/end transaction. Each read method fills a pooled RoomSQLiteQuery, runs it
 * through DBUtil.query and maps the cursor rows to PopularityData objects by looking up column
 * indexes by name. Every method calls assertNotSuspendingTransaction first, so none of them may be
 * called from inside a suspending transaction.
 */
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

import com.fenrivel.android.avatalk.db.data.PopularityData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PopularityDataDao_Impl implements PopularityDataDao {
  // Database that every adapter and shared statement below compiles against and that every
  // transaction runs on.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PopularityData> __insertionAdapterOfPopularityData;

  // The `_1` variant is the INSERT OR REPLACE adapter, used only by the array overload of insert.
  private final EntityInsertionAdapter<PopularityData> __insertionAdapterOfPopularityData_1;

  private final EntityDeletionOrUpdateAdapter<PopularityData> __deletionAdapterOfPopularityData;

  private final EntityDeletionOrUpdateAdapter<PopularityData> __updateAdapterOfPopularityData;

  // A SharedSQLiteStatement compiles its SQL once and hands out that statement through acquire;
  // each acquire must be matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByDaoId;

  public PopularityDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPopularityData = new EntityInsertionAdapter<PopularityData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL when the id is 0 and the id itself otherwise (id 7 binds 7), so
        // an entity whose id is still 0 is not stored with key 0.
        return "INSERT OR ABORT INTO `popularity_data` (`_id`,`uid`,`dao_id`,`dao_popularity`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PopularityData value) {
        stmt.bindLong(1, value.get_id());
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        stmt.bindLong(3, value.getDao_id());
        stmt.bindLong(4, value.getDao_popularity());
      }
    };
    this.__insertionAdapterOfPopularityData_1 = new EntityInsertionAdapter<PopularityData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any row that clashes on a unique key and then inserts the new one;
        // the bind order matches the ABORT adapter exactly.
        return "INSERT OR REPLACE INTO `popularity_data` (`_id`,`uid`,`dao_id`,`dao_popularity`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PopularityData value) {
        stmt.bindLong(1, value.get_id());
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        stmt.bindLong(3, value.getDao_id());
        stmt.bindLong(4, value.getDao_popularity());
      }
    };
    this.__deletionAdapterOfPopularityData = new EntityDeletionOrUpdateAdapter<PopularityData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `popularity_data` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PopularityData value) {
        stmt.bindLong(1, value.get_id());
      }
    };
    this.__updateAdapterOfPopularityData = new EntityDeletionOrUpdateAdapter<PopularityData>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT throws on a constraint clash instead of overwriting.
        return "UPDATE OR ABORT `popularity_data` SET `_id` = ?,`uid` = ?,`dao_id` = ?,`dao_popularity` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PopularityData value) {
        stmt.bindLong(1, value.get_id());
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        stmt.bindLong(3, value.getDao_id());
        stmt.bindLong(4, value.getDao_popularity());
        // The fifth parameter is the WHERE key, so the row updated is the one whose `_id` equals
        // the entity's id, and all four columns are rewritten.
        stmt.bindLong(5, value.get_id());
      }
    };
    this.__preparedStmtOfDeleteByUid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a null uid the parameter binds NULL, and `uid = NULL` is never true in SQL, so
        // nothing is deleted; the same holds for the uid lookups below.
        final String _query = "DELETE FROM popularity_data where uid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByDaoId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM popularity_data where dao_id=?";
        return _query;
      }
    };
  }

  // The array overload uses the REPLACE adapter, as the interface declares, and the whole array
  // shares one transaction, so a row that clashes on its key overwrites the stored one.
  @Override
  public void insert(final PopularityData... popularity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPopularityData_1.insert(popularity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The single-object overload uses the ABORT adapter, as the interface declares, so a key clash
  // throws instead of overwriting.
  @Override
  public void insert(final PopularityData popularity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPopularityData.insert(popularity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PopularityData popularity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPopularityData.handle(popularity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PopularityData popularity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPopularityData.handle(popularity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByUid(final String uid) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts, and released in the
    // finally block, so it goes back to the shared slot even when executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUid.acquire();
    int _argIndex = 1;
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUid.release(_stmt);
    }
  }

  @Override
  public void deleteByDaoId(final int dao_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDaoId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, dao_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByDaoId.release(_stmt);
    }
  }

  @Override
  public List<PopularityData> getPopularityByUid(final String uid) {
    final String _sql = "SELECT * FROM popularity_data WHERE uid=?";
    // The query object is taken from Room's pool with room for one argument, and the finally block
    // returns it with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    __db.assertNotSuspendingTransaction();
    // With false and null, the returned cursor is used directly and no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws when a column is absent, so a schema that does not match
      // fails before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDaoId = CursorUtil.getColumnIndexOrThrow(_cursor, "dao_id");
      final int _cursorIndexOfDaoPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "dao_popularity");
      // The list is sized to the row count; when no row matches, an empty list is returned, not
      // null.
      final List<PopularityData> _result = new ArrayList<PopularityData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PopularityData _item;
        final int _tmp_id;
        _tmp_id = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final int _tmpDao_id;
        _tmpDao_id = _cursor.getInt(_cursorIndexOfDaoId);
        final int _tmpDao_popularity;
        _tmpDao_popularity = _cursor.getInt(_cursorIndexOfDaoPopularity);
        _item = new PopularityData(_tmp_id,_tmpUid,_tmpDao_id,_tmpDao_popularity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PopularityData> getPopularityByDaoId(final Integer dao_id) {
    // A null dao_id binds NULL, which matches no row, so the result is an empty list.
    final String _sql = "SELECT * FROM popularity_data WHERE dao_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dao_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, dao_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDaoId = CursorUtil.getColumnIndexOrThrow(_cursor, "dao_id");
      final int _cursorIndexOfDaoPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "dao_popularity");
      final List<PopularityData> _result = new ArrayList<PopularityData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PopularityData _item;
        final int _tmp_id;
        _tmp_id = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final int _tmpDao_id;
        _tmpDao_id = _cursor.getInt(_cursorIndexOfDaoId);
        final int _tmpDao_popularity;
        _tmpDao_popularity = _cursor.getInt(_cursorIndexOfDaoPopularity);
        _item = new PopularityData(_tmp_id,_tmpUid,_tmpDao_id,_tmpDao_popularity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PopularityData getPopularityByUidDaoId(final String uid, final Integer dao_id) {
    final String _sql = "SELECT * FROM popularity_data WHERE uid=? and dao_id=?";
    // The pooled query is sized for two arguments, and argument 2 is bound after the index is
    // moved explicitly.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (dao_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, dao_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDaoId = CursorUtil.getColumnIndexOrThrow(_cursor, "dao_id");
      final int _cursorIndexOfDaoPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "dao_popularity");
      final PopularityData _result;
      // Only the first row is read: when several rows share the uid and dao_id, the others are
      // ignored, and when no row matches, the method returns null.
      if(_cursor.moveToFirst()) {
        final PopularityData _tmpResult;
        final int _tmp_id;
        _tmp_id = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final int _tmpDao_id;
        _tmpDao_id = _cursor.getInt(_cursorIndexOfDaoId);
        final int _tmpDao_popularity;
        _tmpDao_popularity = _cursor.getInt(_cursorIndexOfDaoPopularity);
        _tmpResult = new PopularityData(_tmp_id,_tmpUid,_tmpDao_id,_tmpDao_popularity);
        _result = _tmpResult;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The empty list means that no type converters take part in this DAO's mapping.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

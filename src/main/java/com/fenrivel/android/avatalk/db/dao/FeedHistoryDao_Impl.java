package com.fenrivel.android.avatalk.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrivel.android.avatalk.db.converter.DBStringConverter;
import com.fenrivel.android.avatalk.db.data.FeedHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every method is a suspend function run through CoroutinesRoom. tags is kept as JSON text through
 * DBStringConverter; issued is stored as 1 or 0.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FeedHistoryDao_Impl implements FeedHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FeedHistory> __insertionAdapterOfFeedHistory;

  private final DBStringConverter __dBStringConverter = new DBStringConverter();

  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadState;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

  public FeedHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeedHistory = new EntityInsertionAdapter<FeedHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) gives a row built with the default _id 0 a new key.
        return "INSERT OR REPLACE INTO `FeedHistory` (`_id`,`uid`,`fid`,`time`,`tags`,`content`,`issued`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeedHistory value) {
        stmt.bindLong(1, value.get_id());
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUid());
        }
        if (value.getFid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFid());
        }
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTime());
        }
        // A null list stays NULL; the converter only sees a list.
        final String _tmp = value.getTags() == null ? null : __dBStringConverter.objectListToInt(value.getTags());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
        final Integer _tmp_1 = value.getIssued() == null ? null : (value.getIssued() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfUpdateUploadState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE FeedHistory SET issued=? WHERE uid=? and fid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from FeedHistory where uid=? and fid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from FeedHistory";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final FeedHistory feedHistory, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFeedHistory.insert(feedHistory);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateUploadState(final int uid, final String fid, final boolean issued,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadState.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, issued ? 1 : 0);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, uid);
        _argIndex = 3;
        if (fid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, fid);
        }
        return executeUpdate(__preparedStmtOfUpdateUploadState, _stmt);
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final int uid, final String fid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        _argIndex = 2;
        if (fid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, fid);
        }
        return executeUpdate(__preparedStmtOfDeleteAll, _stmt);
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll_1.acquire();
        return executeUpdate(__preparedStmtOfDeleteAll_1, _stmt);
      }
    }, $completion);
  }

  // Runs a bound shared statement in its own transaction and hands the statement back afterwards,
  // so later calls can reuse it.
  private Unit executeUpdate(final SharedSQLiteStatement shared, final SupportSQLiteStatement _stmt) {
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    } finally {
      shared.release(_stmt);
    }
  }

  @Override
  public Object getUploadStateBy(final int uid, final boolean issued,
      final Continuation<? super List<FeedHistory>> $completion) {
    final String _sql = "select * from FeedHistory where uid=? and issued=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, issued ? 1 : 0);
    return query(_statement, $completion);
  }

  // No matching row gives null.
  @Override
  public Object getUploadContentBy(final int uid, final String fid,
      final Continuation<? super FeedHistory> $completion) {
    final String _sql = "select * from FeedHistory where uid=? and fid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    if (fid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FeedHistory>() {
      @Override
      public FeedHistory call() throws Exception {
        final List<FeedHistory> _rows = readList(_statement, _cancellationSignal);
        return _rows.isEmpty() ? null : _rows.get(0);
      }
    }, $completion);
  }

  private Object query(final RoomSQLiteQuery _statement,
      final Continuation<? super List<FeedHistory>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FeedHistory>>() {
      @Override
      public List<FeedHistory> call() throws Exception {
        return readList(_statement, _cancellationSignal);
      }
    }, $completion);
  }

  // Reads every row of the bound query; the statement is released afterwards.
  private List<FeedHistory> readList(final RoomSQLiteQuery _statement,
      final CancellationSignal _cancellationSignal) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIssued = CursorUtil.getColumnIndexOrThrow(_cursor, "issued");
      final List<FeedHistory> _result = new ArrayList<FeedHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmp_id = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpUid = _cursor.isNull(_cursorIndexOfUid) ? null : _cursor.getInt(_cursorIndexOfUid);
        final String _tmpFid = _cursor.isNull(_cursorIndexOfFid) ? null : _cursor.getString(_cursorIndexOfFid);
        final Long _tmpTime = _cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getLong(_cursorIndexOfTime);
        final List<Integer> _tmpTags = _cursor.isNull(_cursorIndexOfTags) ? null
            : __dBStringConverter.intToObjectList(_cursor.getString(_cursorIndexOfTags));
        final String _tmpContent = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
        final Boolean _tmpIssued = _cursor.isNull(_cursorIndexOfIssued) ? null : _cursor.getInt(_cursorIndexOfIssued) != 0;
        _result.add(new FeedHistory(_tmp_id,_tmpUid,_tmpFid,_tmpTime,_tmpTags,_tmpContent,_tmpIssued));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // DBStringConverter is created here, not provided, so no converter has to be registered.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

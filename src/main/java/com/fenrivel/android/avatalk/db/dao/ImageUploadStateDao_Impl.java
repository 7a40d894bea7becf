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

import com.fenrivel.android.avatalk.db.data.ImageUploadState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every method is a suspend function: CoroutinesRoom runs the work on Room's executors and resumes
 * the caller with the result.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageUploadStateDao_Impl implements ImageUploadStateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ImageUploadState> __insertionAdapterOfImageUploadState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadState;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

  public ImageUploadStateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageUploadState = new EntityInsertionAdapter<ImageUploadState>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) gives a row built with the default _id 0 a new key; a stored _id replaces
        // that row. order is quoted because ORDER is an SQL keyword.
        return "INSERT OR REPLACE INTO `ImageUploadState` (`_id`,`fid`,`order`,`image_md5`,`path`,`state`,`oss_name`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageUploadState value) {
        stmt.bindLong(1, value.get_id());
        if (value.getFid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFid());
        }
        if (value.getOrder() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOrder());
        }
        if (value.getImage_md5() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage_md5());
        }
        if (value.getPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPath());
        }
        if (value.getState() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getState());
        }
        if (value.getOss_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOss_name());
        }
      }
    };
    this.__preparedStmtOfUpdateUploadState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ImageUploadState SET state=?, image_md5=?,oss_name=? WHERE fid=? AND `order`=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ImageUploadState where fid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ImageUploadState";
        return _query;
      }
    };
  }

  // The whole list commits together or not at all.
  @Override
  public Object insert(final List<ImageUploadState> imageList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfImageUploadState.insert(imageList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateUploadState(final String fid, final int order, final int state, final String image_md5,
      final String ossName, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadState.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, state);
        _argIndex = 2;
        if (image_md5 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, image_md5);
        }
        _argIndex = 3;
        if (ossName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, ossName);
        }
        _argIndex = 4;
        if (fid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, fid);
        }
        _stmt.bindLong(5, order);
        return executeUpdate(__preparedStmtOfUpdateUploadState, _stmt);
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final String fid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        int _argIndex = 1;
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
  public Object getUploadStateBy(final String fid, final int state,
      final Continuation<? super List<ImageUploadState>> $completion) {
    final String _sql = "select * from ImageUploadState where fid=? and state=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (fid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, state);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ImageUploadState>>() {
      @Override
      public List<ImageUploadState> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfImageMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_md5");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfOssName = CursorUtil.getColumnIndexOrThrow(_cursor, "oss_name");
          final List<ImageUploadState> _result = new ArrayList<ImageUploadState>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _tmp_id = _cursor.getInt(_cursorIndexOfId);
            final String _tmpFid = _cursor.isNull(_cursorIndexOfFid) ? null : _cursor.getString(_cursorIndexOfFid);
            final Integer _tmpOrder = _cursor.isNull(_cursorIndexOfOrder) ? null : _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpImage_md5 = _cursor.isNull(_cursorIndexOfImageMd5) ? null : _cursor.getString(_cursorIndexOfImageMd5);
            final String _tmpPath = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
            final Integer _tmpState = _cursor.isNull(_cursorIndexOfState) ? null : _cursor.getInt(_cursorIndexOfState);
            final String _tmpOss_name = _cursor.isNull(_cursorIndexOfOssName) ? null : _cursor.getString(_cursorIndexOfOssName);
            _result.add(new ImageUploadState(_tmp_id,_tmpFid,_tmpOrder,_tmpImage_md5,_tmpPath,_tmpState,_tmpOss_name));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Every field is a String or number bound directly, without type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

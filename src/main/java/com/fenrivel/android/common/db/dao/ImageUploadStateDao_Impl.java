package com.fenrivel.android.common.db.dao;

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

import com.fenrivel.android.common.db.data.ImageUploadStateData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of ImageUploadStateDao (what its annotation processor writes). Every
 * method is a suspend function run on Room's executors through CoroutinesRoom; the queries are the
 * ones the DAO declares, with their values bound as parameters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageUploadStateDao_Impl implements ImageUploadStateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ImageUploadStateData> __insertionAdapterOfImageUploadStateData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadState;

  public ImageUploadStateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageUploadStateData = new EntityInsertionAdapter<ImageUploadStateData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0): a row with the default _id 0 gets a new key; a stored _id replaces its row.
        return "INSERT OR REPLACE INTO `ImageUploadState` (`_id`,`fid`,`order`,`image_md5`,`path`,`state`,`oss_name`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageUploadStateData value) {
        stmt.bindLong(1, value.get_id());
        bindString(stmt, 2, value.getFid());
        bindInteger(stmt, 3, value.getOrder());
        bindString(stmt, 4, value.getImage_md5());
        bindString(stmt, 5, value.getPath());
        bindInteger(stmt, 6, value.getState());
        bindString(stmt, 7, value.getOss_name());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ImageUploadState WHERE fid=?";
      }
    };
    this.__preparedStmtOfDeleteAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ImageUploadState";
      }
    };
    this.__preparedStmtOfUpdateUploadState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE ImageUploadState SET state=?,image_md5=?,oss_name=? WHERE fid=? AND `order`=?";
      }
    };
  }

  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  private static void bindInteger(SupportSQLiteStatement stmt, int index, Integer value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  // The whole list commits together or not at all.
  @Override
  public Object insert(final List<ImageUploadStateData> imageList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfImageUploadStateData.insert(imageList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final String fid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        bindString(_stmt, 1, fid);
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

  @Override
  public Object updateUploadState(final String fid, final int order, final int state, final String image_md5,
      final String ossName, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadState.acquire();
        _stmt.bindLong(1, state);
        bindString(_stmt, 2, image_md5);
        bindString(_stmt, 3, ossName);
        bindString(_stmt, 4, fid);
        _stmt.bindLong(5, order);
        return executeUpdate(__preparedStmtOfUpdateUploadState, _stmt);
      }
    }, $completion);
  }

  // Runs a bound shared statement in its own transaction, then hands the statement back for reuse.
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
      final Continuation<? super List<ImageUploadStateData>> $completion) {
    final String _sql = "SELECT * FROM ImageUploadState WHERE state<? AND fid=? ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, state);
    if (fid == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, fid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ImageUploadStateData>>() {
      @Override
      public List<ImageUploadStateData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfImageMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_md5");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfOssName = CursorUtil.getColumnIndexOrThrow(_cursor, "oss_name");
          final List<ImageUploadStateData> _result = new ArrayList<ImageUploadStateData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmp_id = _cursor.getInt(_cursorIndexOfId);
            final String _tmpFid = _cursor.isNull(_cursorIndexOfFid) ? null : _cursor.getString(_cursorIndexOfFid);
            final Integer _tmpOrder = _cursor.isNull(_cursorIndexOfOrder) ? null : _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpImage_md5 = _cursor.isNull(_cursorIndexOfImageMd5) ? null : _cursor.getString(_cursorIndexOfImageMd5);
            final String _tmpPath = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
            final Integer _tmpState = _cursor.isNull(_cursorIndexOfState) ? null : _cursor.getInt(_cursorIndexOfState);
            final String _tmpOss_name = _cursor.isNull(_cursorIndexOfOssName) ? null : _cursor.getString(_cursorIndexOfOssName);
            _result.add(new ImageUploadStateData(_tmp_id, _tmpFid, _tmpOrder, _tmpImage_md5, _tmpPath, _tmpState, _tmpOss_name));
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

/*
 * Stores FeedData objects as rows of the feed_data table and reads them back, using SQLite
 * statements on one RoomDatabase. The constructor builds every write statement once and keeps it
 * in a final field. Each write method binds values and runs one of these statements inside a
 * transaction, and that transaction rolls back if an exception escapes. Each read method acquires
 * a pooled query, binds its arguments and copies all 24 columns of each cursor row into a new
 * FeedData. It then closes the cursor and releases the query. One DBStringConverter encodes the
 * list and object fields to strings on writes and decodes them on reads.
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

import com.fenrivel.android.avatalk.db.converter.DBStringConverter;
import com.fenrivel.android.avatalk.db.data.FeedData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the feed_data table. There are three write policies: INSERT OR ABORT for the
 * single insert, INSERT OR REPLACE for the varargs and List inserts, and UPDATE OR ABORT for
 * updates. Updates and deletes match rows by fid. Every write runs inside its own transaction; the
 * reads do not open one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FeedDataDao_Impl implements FeedDataDao {
  // Every adapter and shared statement below is built on this instance, and every transaction in
  // this class opens on it, so all of them use the same database.
  private final RoomDatabase __db;

  // Only the single-entity insert uses this adapter. Its statement aborts on a conflict.
  private final EntityInsertionAdapter<FeedData> __insertionAdapterOfFeedData;

  // The varargs insert and the List insert share this replace-on-conflict adapter. Its bind method
  // uses the same 24 positions as the adapter above, so a column added or renamed must be changed
  // in both.
  private final EntityInsertionAdapter<FeedData> __insertionAdapterOfFeedData_1;

  // Matches rows by fid alone, so any other field of the passed object has no effect on which row
  // is removed.
  private final EntityDeletionOrUpdateAdapter<FeedData> __deletionAdapterOfFeedData;

  // Rewrites all 24 columns of the row whose fid equals the object's fid.
  private final EntityDeletionOrUpdateAdapter<FeedData> __updateAdapterOfFeedData;

  // Each shared statement is compiled on first use and then reused through acquire and release. If
  // a caller never releases it, later calls find it still in use and compile a fresh statement
  // each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFeedByShowType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFeedByUid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFeedByFid;

  // One converter instance serves every bind and every read in this class. The string a write
  // method stores must therefore be one that the matching read call can turn back into an object.
  private final DBStringConverter __dBStringConverter = new DBStringConverter();

  // The constructor only builds statement objects and runs no SQL. Each createQuery is called
  // later, the first time its statement is acquired.
  public FeedDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Adapter for INSERT OR ABORT. A constraint violation throws and leaves the existing row
    // untouched rather than overwriting it.
    this.__insertionAdapterOfFeedData = new EntityInsertionAdapter<FeedData>(__db) {
      @Override
      public String createQuery() {
        // The order of this column list fixes the bind positions: fid is 1, score is 2 and so on
        // to share_content at 24. It must match the 24 placeholders and the positions used in
        // bind.
        return "INSERT OR ABORT INTO `feed_data` (`fid`,`score`,`uid`,`feed_type`,`show_type`,`content`,`language`,`images`,`created`,`created_time`,`views`,`is_thumbs`,`thumbs_count`,`comments_count`,`background`,`tags`,`topic_list`,`recommend_info`,`category`,`oss_path`,`image_infos`,`image_stint`,`rich_content`,`share_content`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Runs once for each entity before execution. Every nullable field is bound as NULL when
      // absent, so a missing value is stored as a NULL column and does not throw.
      @Override
      public void bind(SupportSQLiteStatement stmt, FeedData value) {
        // fid is the key that the delete and update statements match on. Whether a NULL is
        // accepted here depends on the table's declared constraints.
        if (value.getFid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFid());
        }
        // score is a boxed Long. Checking for null before bindLong keeps a missing score from
        // being unboxed, which would throw a NullPointerException; it is stored as NULL instead.
        if (value.getScore() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getScore());
        }
        if (value.getUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUid());
        }
        if (value.getFeed_type() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFeed_type());
        }
        if (value.getShow_type() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShow_type());
        }
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLanguage());
        }
        // The images list is stored as the converter's string. When the converter returns null the
        // column is written as NULL, and the read methods later pass that NULL back to the
        // converter as null.
        final String _tmp = __dBStringConverter.objectListToString(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getCreated() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreated());
        }
        // created_time is boxed like score and gets the same null check. A missing time stays NULL
        // and is never written as 0.
        if (value.getCreated_time() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getCreated_time());
        }
        // views, is_thumbs, thumbs_count and comments_count are bound with no null check, so each
        // of them is written as a number in every row.
        stmt.bindLong(11, value.getViews());
        stmt.bindLong(12, value.is_thumbs());
        stmt.bindLong(13, value.getThumbs_count());
        stmt.bindLong(14, value.getComments_count());
        // background, tags, topic_list and recommend_info pass through the converter in the same
        // way. A null result from any of them becomes a NULL column at its position.
        final String _tmp_1 = __dBStringConverter.backgroundInfoToString(value.getBackground());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        final String _tmp_2 = __dBStringConverter.feedTagListToString(value.getTags());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_2);
        }
        final String _tmp_3 = __dBStringConverter.feedTopicTagListToString(value.getTopic_list());
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_3);
        }
        final String _tmp_4 = __dBStringConverter.recommendInfoToString(value.getRecommend_info());
        if (_tmp_4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_4);
        }
        if (value.getCategory() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCategory());
        }
        if (value.getOss_path() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getOss_path());
        }
        // image_infos is converted like the other object fields and goes to position 21, just
        // before the numeric image_stint.
        final String _tmp_5 = __dBStringConverter.imageInfosToString(value.getImage_infos());
        if (_tmp_5 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_5);
        }
        // image_stint is bound like the four counters above, with no null check, so a number is
        // always stored.
        stmt.bindLong(22, value.getImage_stint());
        if (value.getRich_content() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getRich_content());
        }
        if (value.getShare_content() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getShare_content());
        }
      }
    };
    // In SQLite, REPLACE deletes any stored row that clashes on a unique or primary key and then
    // inserts the new one, so no fields are merged. For example, a stored row with views 10,
    // replaced by an object whose views is 0, ends up with views 0.
    this.__insertionAdapterOfFeedData_1 = new EntityInsertionAdapter<FeedData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `feed_data` (`fid`,`score`,`uid`,`feed_type`,`show_type`,`content`,`language`,`images`,`created`,`created_time`,`views`,`is_thumbs`,`thumbs_count`,`comments_count`,`background`,`tags`,`topic_list`,`recommend_info`,`category`,`oss_path`,`image_infos`,`image_stint`,`rich_content`,`share_content`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Same 24 bindings as the abort adapter. The two adapters differ only in the conflict clause
      // of their query.
      @Override
      public void bind(SupportSQLiteStatement stmt, FeedData value) {
        if (value.getFid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFid());
        }
        if (value.getScore() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getScore());
        }
        if (value.getUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUid());
        }
        if (value.getFeed_type() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFeed_type());
        }
        if (value.getShow_type() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShow_type());
        }
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLanguage());
        }
        final String _tmp = __dBStringConverter.objectListToString(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getCreated() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreated());
        }
        if (value.getCreated_time() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getCreated_time());
        }
        stmt.bindLong(11, value.getViews());
        stmt.bindLong(12, value.is_thumbs());
        stmt.bindLong(13, value.getThumbs_count());
        stmt.bindLong(14, value.getComments_count());
        final String _tmp_1 = __dBStringConverter.backgroundInfoToString(value.getBackground());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        final String _tmp_2 = __dBStringConverter.feedTagListToString(value.getTags());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_2);
        }
        final String _tmp_3 = __dBStringConverter.feedTopicTagListToString(value.getTopic_list());
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_3);
        }
        final String _tmp_4 = __dBStringConverter.recommendInfoToString(value.getRecommend_info());
        if (_tmp_4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_4);
        }
        if (value.getCategory() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCategory());
        }
        if (value.getOss_path() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getOss_path());
        }
        final String _tmp_5 = __dBStringConverter.imageInfosToString(value.getImage_infos());
        if (_tmp_5 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_5);
        }
        stmt.bindLong(22, value.getImage_stint());
        if (value.getRich_content() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getRich_content());
        }
        if (value.getShare_content() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getShare_content());
        }
      }
    };
    // Binds only the key. A null fid binds NULL, and `fid = NULL` is never true in SQL, so that
    // object deletes nothing.
    this.__deletionAdapterOfFeedData = new EntityDeletionOrUpdateAdapter<FeedData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `feed_data` WHERE `fid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeedData value) {
        if (value.getFid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFid());
        }
      }
    };
    // Matches by fid and overwrites every column with the object's current values. Fields left
    // null on the object therefore become NULL in the row.
    this.__updateAdapterOfFeedData = new EntityDeletionOrUpdateAdapter<FeedData>(__db) {
      @Override
      public String createQuery() {
        // fid appears twice: once in SET and again in WHERE. Both get the same value, so the key
        // of the row never changes. When no row has that fid, zero rows change and no error is
        // raised. A constraint violation aborts the statement.
        return "UPDATE OR ABORT `feed_data` SET `fid` = ?,`score` = ?,`uid` = ?,`feed_type` = ?,`show_type` = ?,`content` = ?,`language` = ?,`images` = ?,`created` = ?,`created_time` = ?,`views` = ?,`is_thumbs` = ?,`thumbs_count` = ?,`comments_count` = ?,`background` = ?,`tags` = ?,`topic_list` = ?,`recommend_info` = ?,`category` = ?,`oss_path` = ?,`image_infos` = ?,`image_stint` = ?,`rich_content` = ?,`share_content` = ? WHERE `fid` = ?";
      }

      // Binds 25 values: the first 24 follow the SET list in column order, and the 25th fills the
      // WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, FeedData value) {
        // Position 1 is the new value of the fid column. Because it matches position 25, updating
        // a row writes the fid it already had.
        if (value.getFid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFid());
        }
        if (value.getScore() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getScore());
        }
        if (value.getUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUid());
        }
        if (value.getFeed_type() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFeed_type());
        }
        if (value.getShow_type() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShow_type());
        }
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLanguage());
        }
        final String _tmp = __dBStringConverter.objectListToString(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getCreated() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreated());
        }
        if (value.getCreated_time() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getCreated_time());
        }
        stmt.bindLong(11, value.getViews());
        stmt.bindLong(12, value.is_thumbs());
        stmt.bindLong(13, value.getThumbs_count());
        stmt.bindLong(14, value.getComments_count());
        final String _tmp_1 = __dBStringConverter.backgroundInfoToString(value.getBackground());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        final String _tmp_2 = __dBStringConverter.feedTagListToString(value.getTags());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_2);
        }
        final String _tmp_3 = __dBStringConverter.feedTopicTagListToString(value.getTopic_list());
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_3);
        }
        final String _tmp_4 = __dBStringConverter.recommendInfoToString(value.getRecommend_info());
        if (_tmp_4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_4);
        }
        if (value.getCategory() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCategory());
        }
        if (value.getOss_path() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getOss_path());
        }
        final String _tmp_5 = __dBStringConverter.imageInfosToString(value.getImage_infos());
        if (_tmp_5 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_5);
        }
        stmt.bindLong(22, value.getImage_stint());
        if (value.getRich_content() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getRich_content());
        }
        if (value.getShare_content() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getShare_content());
        }
        // The WHERE key comes from the same getter as position 1. A null fid here matches no row,
        // so the update does nothing.
        if (value.getFid() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFid());
        }
      }
    };
    // Uses plain `=`, so passing null matches no row. A row whose show_type is 'all' is removed
    // only when the argument itself is 'all'.
    this.__preparedStmtOfDeleteFeedByShowType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM feed_data where show_type=?";
        return _query;
      }
    };
    // Removes every row for the given uid, which can be many rows or none.
    this.__preparedStmtOfDeleteFeedByUid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM feed_data where uid=?";
        return _query;
      }
    };
    // Matches the same key as the deletion adapter, but takes the fid string directly instead of
    // an entity.
    this.__preparedStmtOfDeleteFeedByFid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM feed_data where fid=?";
        return _query;
      }
    };
  }

  // This overload uses the INSERT OR REPLACE adapter, as the interface declares. Java picks it only
  // when the call cannot match the single-entity or List overload, for example insert(a, b),
  // insert(array) or insert() with no arguments.
  @Override
  public void insert(final FeedData... feeds) {
    // Room's check that this blocking call is not made while a coroutine-based transaction is open
    // outside that transaction's context.
    __db.assertNotSuspendingTransaction();
    // If the caller already holds a transaction, this one nests inside it and the outer one
    // decides the final commit. If this inner call fails to mark success, the whole outer
    // transaction rolls back as well.
    __db.beginTransaction();
    try {
      // Elements are inserted one after another through a single statement. With REPLACE, when two
      // elements share a fid the later one wins: insert(a, b) with both fids "x" leaves b stored.
      __insertionAdapterOfFeedData_1.insert(feeds);
      // Marking success is skipped when the insert throws. endTransaction then rolls back every
      // row this call wrote.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // This goes through the INSERT OR ABORT adapter, as the interface declares. A row clashing on a
  // unique constraint throws and the stored row is left as it was.
  @Override
  public void insert(final FeedData feeds) {
    // The blocking-call check runs first, so a rejected call never opens a transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When a conflict throws here, the success mark below is never set. endTransaction still
      // runs in the finally block before the exception reaches the caller.
      __insertionAdapterOfFeedData.insert(feeds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // This uses the same REPLACE policy as the varargs overload, and the whole list shares one
  // transaction. An exception part way through undoes every row already written from the list. An
  // empty list opens and commits a transaction that writes nothing.
  @Override
  public void insert(final List<FeedData> feeds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are written in the list's iteration order, so if two entries share a fid, the last
      // one in the list is the row left stored.
      __insertionAdapterOfFeedData_1.insert(feeds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose fid equals feed's fid. The count of deleted rows is discarded, so the
  // caller cannot tell whether a row existed.
  @Override
  public void deleteFeedData(final FeedData feed) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity with the deletion adapter and executes it once.
      __deletionAdapterOfFeedData.handle(feed);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row that has the same fid. A feed whose fid is not in the table changes
  // nothing and is not inserted.
  @Override
  public void updateFeedData(final FeedData feed) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and this method drops that count.
      __updateAdapterOfFeedData.handle(feed);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row whose show_type equals the argument exactly. Unlike getFeedsByShowType, it
  // leaves 'all' rows in place unless 'all' itself is passed.
  @Override
  public void deleteFeedByShowType(final String show_type) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens. The single bind slot is
    // filled on each call, so no value is carried over from an earlier call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFeedByShowType.acquire();
    int _argIndex = 1;
    if (show_type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, show_type);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows were deleted, and that number is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens in the finally block after endTransaction, so the statement becomes
      // reusable even when the delete throws.
      __preparedStmtOfDeleteFeedByShowType.release(_stmt);
    }
  }

  @Override
  public void deleteFeedByUid(final String uid) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, execute and release order as deleteFeedByShowType, on the statement held
    // for uid.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFeedByUid.acquire();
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
      __preparedStmtOfDeleteFeedByUid.release(_stmt);
    }
  }

  @Override
  public void deleteFeedByFid(final String fid) {
    __db.assertNotSuspendingTransaction();
    // A null fid binds NULL, and the delete then removes nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFeedByFid.acquire();
    int _argIndex = 1;
    if (fid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFeedByFid.release(_stmt);
    }
  }

  // Loads the whole table into a list in memory. The query has no ORDER BY, so the row order is
  // whatever SQLite returns.
  @Override
  public List<FeedData> getAllFeeds() {
    final String _sql = "SELECT * FROM feed_data";
    // Takes a query object from a shared pool with no bind slots. It goes back to the pool in the
    // finally block and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false returns the live database cursor without copying it into memory. Passing null
    // gives no cancellation signal, so the query cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. A column missing from the
      // table throws before any row is read, and the order of columns in the table does not matter
      // because of SELECT *.
      final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfFeedType = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_type");
      final int _cursorIndexOfShowType = CursorUtil.getColumnIndexOrThrow(_cursor, "show_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
      final int _cursorIndexOfIsThumbs = CursorUtil.getColumnIndexOrThrow(_cursor, "is_thumbs");
      final int _cursorIndexOfThumbsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbs_count");
      final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comments_count");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfTopicList = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_list");
      final int _cursorIndexOfRecommendInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend_info");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfOssPath = CursorUtil.getColumnIndexOrThrow(_cursor, "oss_path");
      final int _cursorIndexOfImageInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "image_infos");
      final int _cursorIndexOfImageStint = CursorUtil.getColumnIndexOrThrow(_cursor, "image_stint");
      final int _cursorIndexOfRichContent = CursorUtil.getColumnIndexOrThrow(_cursor, "rich_content");
      final int _cursorIndexOfShareContent = CursorUtil.getColumnIndexOrThrow(_cursor, "share_content");
      // The list is presized from the cursor's row count. An empty table yields an empty list,
      // never null.
      final List<FeedData> _result = new ArrayList<FeedData>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one.
      while (_cursor.moveToNext()) {
        final FeedData _item;
        _item = new FeedData();
        final String _tmpFid;
        if (_cursor.isNull(_cursorIndexOfFid)) {
          _tmpFid = null;
        } else {
          _tmpFid = _cursor.getString(_cursorIndexOfFid);
        }
        _item.setFid(_tmpFid);
        final Long _tmpScore;
        // The isNull check keeps a NULL score as null. getLong alone would turn it into 0 and make
        // it look like a real score.
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getLong(_cursorIndexOfScore);
        }
        _item.setScore(_tmpScore);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final String _tmpFeed_type;
        if (_cursor.isNull(_cursorIndexOfFeedType)) {
          _tmpFeed_type = null;
        } else {
          _tmpFeed_type = _cursor.getString(_cursorIndexOfFeedType);
        }
        _item.setFeed_type(_tmpFeed_type);
        final String _tmpShow_type;
        if (_cursor.isNull(_cursorIndexOfShowType)) {
          _tmpShow_type = null;
        } else {
          _tmpShow_type = _cursor.getString(_cursorIndexOfShowType);
        }
        _item.setShow_type(_tmpShow_type);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item.setLanguage(_tmpLanguage);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfImages);
        }
        // A NULL column reaches the converter as null. What the images field then holds depends on
        // the converter.
        _item.setImages(__dBStringConverter.stringToObjectList(_tmp));
        final String _tmpCreated;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmpCreated = null;
        } else {
          _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        }
        _item.setCreated(_tmpCreated);
        final Long _tmpCreated_time;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreated_time = null;
        } else {
          _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _item.setCreated_time(_tmpCreated_time);
        // The four counters are read with getInt and no null check, so a NULL stored in any of
        // them reads as 0.
        _item.setViews(_cursor.getInt(_cursorIndexOfViews));
        _item.setIs_thumbs(_cursor.getInt(_cursorIndexOfIsThumbs));
        _item.setThumbs_count(_cursor.getInt(_cursorIndexOfThumbsCount));
        _item.setComments_count(_cursor.getInt(_cursorIndexOfCommentsCount));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBackground)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBackground);
        }
        // background, tags, topic_list and recommend_info are decoded by the converters that pair
        // with the ones used in bind.
        _item.setBackground(__dBStringConverter.stringToBackgroundInfo(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTags);
        }
        _item.setTags(__dBStringConverter.stringToFeedTagList(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTopicList)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTopicList);
        }
        _item.setTopic_list(__dBStringConverter.stringToFeedTopicTagList(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfRecommendInfo)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfRecommendInfo);
        }
        _item.setRecommend_info(__dBStringConverter.stringToRecommendInfo(_tmp_4));
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpOss_path;
        if (_cursor.isNull(_cursorIndexOfOssPath)) {
          _tmpOss_path = null;
        } else {
          _tmpOss_path = _cursor.getString(_cursorIndexOfOssPath);
        }
        _item.setOss_path(_tmpOss_path);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfImageInfos)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfImageInfos);
        }
        _item.setImage_infos(__dBStringConverter.stringToImageInfos(_tmp_5));
        // image_stint is read like the counters, so a NULL comes back as 0.
        _item.setImage_stint(_cursor.getInt(_cursorIndexOfImageStint));
        final String _tmpRich_content;
        if (_cursor.isNull(_cursorIndexOfRichContent)) {
          _tmpRich_content = null;
        } else {
          _tmpRich_content = _cursor.getString(_cursorIndexOfRichContent);
        }
        _item.setRich_content(_tmpRich_content);
        final String _tmpShare_content;
        if (_cursor.isNull(_cursorIndexOfShareContent)) {
          _tmpShare_content = null;
        } else {
          _tmpShare_content = _cursor.getString(_cursorIndexOfShareContent);
        }
        _item.setShare_content(_tmpShare_content);
        // Each row becomes its own new FeedData, so changing one item in the returned list does
        // not affect the others.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both steps run even when a
      // converter throws partway through the loop.
      _cursor.close();
      _statement.release();
    }
  }

  // The second argument is bound directly as the SQL OFFSET, so it counts rows, not pages.
  // getFeeds(20, 40) skips 40 rows and returns at most the next 20. With no ORDER BY, which rows
  // fall in a given window depends on SQLite's scan order.
  @Override
  public List<FeedData> getFeeds(final int limit, final int page) {
    final String _sql = "SELECT * FROM feed_data LIMIT ? OFFSET ?";
    // Two bind slots: LIMIT first, OFFSET second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // SQLite treats a negative LIMIT as no upper bound, so a limit of -1 returns every row after
    // the offset.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    // The second argument is bound as the row offset, with no conversion from a page number.
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfFeedType = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_type");
      final int _cursorIndexOfShowType = CursorUtil.getColumnIndexOrThrow(_cursor, "show_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
      final int _cursorIndexOfIsThumbs = CursorUtil.getColumnIndexOrThrow(_cursor, "is_thumbs");
      final int _cursorIndexOfThumbsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbs_count");
      final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comments_count");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfTopicList = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_list");
      final int _cursorIndexOfRecommendInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend_info");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfOssPath = CursorUtil.getColumnIndexOrThrow(_cursor, "oss_path");
      final int _cursorIndexOfImageInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "image_infos");
      final int _cursorIndexOfImageStint = CursorUtil.getColumnIndexOrThrow(_cursor, "image_stint");
      final int _cursorIndexOfRichContent = CursorUtil.getColumnIndexOrThrow(_cursor, "rich_content");
      final int _cursorIndexOfShareContent = CursorUtil.getColumnIndexOrThrow(_cursor, "share_content");
      // The column mapping from here on matches getAllFeeds. When a column changes, all four read
      // methods and the three bind methods must change together.
      final List<FeedData> _result = new ArrayList<FeedData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FeedData _item;
        _item = new FeedData();
        final String _tmpFid;
        if (_cursor.isNull(_cursorIndexOfFid)) {
          _tmpFid = null;
        } else {
          _tmpFid = _cursor.getString(_cursorIndexOfFid);
        }
        _item.setFid(_tmpFid);
        final Long _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getLong(_cursorIndexOfScore);
        }
        _item.setScore(_tmpScore);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final String _tmpFeed_type;
        if (_cursor.isNull(_cursorIndexOfFeedType)) {
          _tmpFeed_type = null;
        } else {
          _tmpFeed_type = _cursor.getString(_cursorIndexOfFeedType);
        }
        _item.setFeed_type(_tmpFeed_type);
        final String _tmpShow_type;
        if (_cursor.isNull(_cursorIndexOfShowType)) {
          _tmpShow_type = null;
        } else {
          _tmpShow_type = _cursor.getString(_cursorIndexOfShowType);
        }
        _item.setShow_type(_tmpShow_type);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item.setLanguage(_tmpLanguage);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfImages);
        }
        _item.setImages(__dBStringConverter.stringToObjectList(_tmp));
        final String _tmpCreated;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmpCreated = null;
        } else {
          _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        }
        _item.setCreated(_tmpCreated);
        final Long _tmpCreated_time;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreated_time = null;
        } else {
          _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _item.setCreated_time(_tmpCreated_time);
        // These primitive columns are read without an isNull check, as in getAllFeeds, so NULL
        // becomes 0.
        _item.setViews(_cursor.getInt(_cursorIndexOfViews));
        _item.setIs_thumbs(_cursor.getInt(_cursorIndexOfIsThumbs));
        _item.setThumbs_count(_cursor.getInt(_cursorIndexOfThumbsCount));
        _item.setComments_count(_cursor.getInt(_cursorIndexOfCommentsCount));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBackground)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBackground);
        }
        _item.setBackground(__dBStringConverter.stringToBackgroundInfo(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTags);
        }
        _item.setTags(__dBStringConverter.stringToFeedTagList(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTopicList)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTopicList);
        }
        _item.setTopic_list(__dBStringConverter.stringToFeedTopicTagList(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfRecommendInfo)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfRecommendInfo);
        }
        _item.setRecommend_info(__dBStringConverter.stringToRecommendInfo(_tmp_4));
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpOss_path;
        if (_cursor.isNull(_cursorIndexOfOssPath)) {
          _tmpOss_path = null;
        } else {
          _tmpOss_path = _cursor.getString(_cursorIndexOfOssPath);
        }
        _item.setOss_path(_tmpOss_path);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfImageInfos)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfImageInfos);
        }
        _item.setImage_infos(__dBStringConverter.stringToImageInfos(_tmp_5));
        _item.setImage_stint(_cursor.getInt(_cursorIndexOfImageStint));
        final String _tmpRich_content;
        if (_cursor.isNull(_cursorIndexOfRichContent)) {
          _tmpRich_content = null;
        } else {
          _tmpRich_content = _cursor.getString(_cursorIndexOfRichContent);
        }
        _item.setRich_content(_tmpRich_content);
        final String _tmpShare_content;
        if (_cursor.isNull(_cursorIndexOfShareContent)) {
          _tmpShare_content = null;
        } else {
          _tmpShare_content = _cursor.getString(_cursorIndexOfShareContent);
        }
        _item.setShare_content(_tmpShare_content);
        _result.add(_item);
      }
      // Returns an empty list when the offset is past the last row.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose show_type equals the argument, plus every 'all' row, with the highest score
  // first, up to limit rows. Example: a limit of 3 with scores 9 (matching type), 7 ('all'), 5
  // (matching type) and NULL returns the rows scored 9, 7 and 5.
  @Override
  public List<FeedData> getFeedsByShowType(final String show_type, final int limit) {
    // SQLite sorts NULL below every value, so rows with no score come last under `desc`. The query
    // sets no tie-break, so rows with equal scores have no fixed order.
    final String _sql = "SELECT * FROM feed_data where show_type=? OR show_type='all' order by score desc LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds NULL, and `show_type = NULL` is never true, so only the 'all' rows are
    // returned.
    if (show_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, show_type);
    }
    _argIndex = 2;
    // The limit is the second slot, after show_type. A negative value lifts the cap, as in
    // getFeeds.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfFeedType = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_type");
      final int _cursorIndexOfShowType = CursorUtil.getColumnIndexOrThrow(_cursor, "show_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
      final int _cursorIndexOfIsThumbs = CursorUtil.getColumnIndexOrThrow(_cursor, "is_thumbs");
      final int _cursorIndexOfThumbsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbs_count");
      final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comments_count");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfTopicList = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_list");
      final int _cursorIndexOfRecommendInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend_info");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfOssPath = CursorUtil.getColumnIndexOrThrow(_cursor, "oss_path");
      final int _cursorIndexOfImageInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "image_infos");
      final int _cursorIndexOfImageStint = CursorUtil.getColumnIndexOrThrow(_cursor, "image_stint");
      final int _cursorIndexOfRichContent = CursorUtil.getColumnIndexOrThrow(_cursor, "rich_content");
      final int _cursorIndexOfShareContent = CursorUtil.getColumnIndexOrThrow(_cursor, "share_content");
      // The list is presized from the number of rows the limit lets through.
      final List<FeedData> _result = new ArrayList<FeedData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FeedData _item;
        _item = new FeedData();
        final String _tmpFid;
        if (_cursor.isNull(_cursorIndexOfFid)) {
          _tmpFid = null;
        } else {
          _tmpFid = _cursor.getString(_cursorIndexOfFid);
        }
        _item.setFid(_tmpFid);
        final Long _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getLong(_cursorIndexOfScore);
        }
        _item.setScore(_tmpScore);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final String _tmpFeed_type;
        if (_cursor.isNull(_cursorIndexOfFeedType)) {
          _tmpFeed_type = null;
        } else {
          _tmpFeed_type = _cursor.getString(_cursorIndexOfFeedType);
        }
        _item.setFeed_type(_tmpFeed_type);
        final String _tmpShow_type;
        if (_cursor.isNull(_cursorIndexOfShowType)) {
          _tmpShow_type = null;
        } else {
          _tmpShow_type = _cursor.getString(_cursorIndexOfShowType);
        }
        _item.setShow_type(_tmpShow_type);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item.setLanguage(_tmpLanguage);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfImages);
        }
        // Decoded by the same converter method as in the other read paths.
        _item.setImages(__dBStringConverter.stringToObjectList(_tmp));
        final String _tmpCreated;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmpCreated = null;
        } else {
          _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        }
        _item.setCreated(_tmpCreated);
        final Long _tmpCreated_time;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreated_time = null;
        } else {
          _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _item.setCreated_time(_tmpCreated_time);
        _item.setViews(_cursor.getInt(_cursorIndexOfViews));
        _item.setIs_thumbs(_cursor.getInt(_cursorIndexOfIsThumbs));
        _item.setThumbs_count(_cursor.getInt(_cursorIndexOfThumbsCount));
        _item.setComments_count(_cursor.getInt(_cursorIndexOfCommentsCount));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBackground)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBackground);
        }
        _item.setBackground(__dBStringConverter.stringToBackgroundInfo(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTags);
        }
        _item.setTags(__dBStringConverter.stringToFeedTagList(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTopicList)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTopicList);
        }
        _item.setTopic_list(__dBStringConverter.stringToFeedTopicTagList(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfRecommendInfo)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfRecommendInfo);
        }
        _item.setRecommend_info(__dBStringConverter.stringToRecommendInfo(_tmp_4));
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpOss_path;
        if (_cursor.isNull(_cursorIndexOfOssPath)) {
          _tmpOss_path = null;
        } else {
          _tmpOss_path = _cursor.getString(_cursorIndexOfOssPath);
        }
        _item.setOss_path(_tmpOss_path);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfImageInfos)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfImageInfos);
        }
        _item.setImage_infos(__dBStringConverter.stringToImageInfos(_tmp_5));
        _item.setImage_stint(_cursor.getInt(_cursorIndexOfImageStint));
        final String _tmpRich_content;
        if (_cursor.isNull(_cursorIndexOfRichContent)) {
          _tmpRich_content = null;
        } else {
          _tmpRich_content = _cursor.getString(_cursorIndexOfRichContent);
        }
        _item.setRich_content(_tmpRich_content);
        final String _tmpShare_content;
        if (_cursor.isNull(_cursorIndexOfShareContent)) {
          _tmpShare_content = null;
        } else {
          _tmpShare_content = _cursor.getString(_cursorIndexOfShareContent);
        }
        _item.setShare_content(_tmpShare_content);
        _result.add(_item);
      }
      // Items are in the order the query sorted them, by score from highest to lowest.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one feed by fid and returns null when no row matches.
  @Override
  public FeedData getFeed(final String fid) {
    final String _sql = "SELECT * FROM feed_data WHERE fid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null fid can never match, so the method then returns null.
    if (fid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfFeedType = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_type");
      final int _cursorIndexOfShowType = CursorUtil.getColumnIndexOrThrow(_cursor, "show_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
      final int _cursorIndexOfIsThumbs = CursorUtil.getColumnIndexOrThrow(_cursor, "is_thumbs");
      final int _cursorIndexOfThumbsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbs_count");
      final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comments_count");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfTopicList = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_list");
      final int _cursorIndexOfRecommendInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend_info");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfOssPath = CursorUtil.getColumnIndexOrThrow(_cursor, "oss_path");
      final int _cursorIndexOfImageInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "image_infos");
      final int _cursorIndexOfImageStint = CursorUtil.getColumnIndexOrThrow(_cursor, "image_stint");
      final int _cursorIndexOfRichContent = CursorUtil.getColumnIndexOrThrow(_cursor, "rich_content");
      final int _cursorIndexOfShareContent = CursorUtil.getColumnIndexOrThrow(_cursor, "share_content");
      final FeedData _result;
      // Only the first row is read. If several rows shared a fid, the rest would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new FeedData();
        final String _tmpFid;
        if (_cursor.isNull(_cursorIndexOfFid)) {
          _tmpFid = null;
        } else {
          _tmpFid = _cursor.getString(_cursorIndexOfFid);
        }
        _result.setFid(_tmpFid);
        final Long _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getLong(_cursorIndexOfScore);
        }
        _result.setScore(_tmpScore);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _result.setUid(_tmpUid);
        final String _tmpFeed_type;
        if (_cursor.isNull(_cursorIndexOfFeedType)) {
          _tmpFeed_type = null;
        } else {
          _tmpFeed_type = _cursor.getString(_cursorIndexOfFeedType);
        }
        _result.setFeed_type(_tmpFeed_type);
        final String _tmpShow_type;
        if (_cursor.isNull(_cursorIndexOfShowType)) {
          _tmpShow_type = null;
        } else {
          _tmpShow_type = _cursor.getString(_cursorIndexOfShowType);
        }
        _result.setShow_type(_tmpShow_type);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _result.setLanguage(_tmpLanguage);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfImages);
        }
        _result.setImages(__dBStringConverter.stringToObjectList(_tmp));
        final String _tmpCreated;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmpCreated = null;
        } else {
          _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        }
        _result.setCreated(_tmpCreated);
        final Long _tmpCreated_time;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreated_time = null;
        } else {
          _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _result.setCreated_time(_tmpCreated_time);
        _result.setViews(_cursor.getInt(_cursorIndexOfViews));
        _result.setIs_thumbs(_cursor.getInt(_cursorIndexOfIsThumbs));
        _result.setThumbs_count(_cursor.getInt(_cursorIndexOfThumbsCount));
        _result.setComments_count(_cursor.getInt(_cursorIndexOfCommentsCount));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBackground)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBackground);
        }
        _result.setBackground(__dBStringConverter.stringToBackgroundInfo(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTags);
        }
        _result.setTags(__dBStringConverter.stringToFeedTagList(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTopicList)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTopicList);
        }
        _result.setTopic_list(__dBStringConverter.stringToFeedTopicTagList(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfRecommendInfo)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfRecommendInfo);
        }
        _result.setRecommend_info(__dBStringConverter.stringToRecommendInfo(_tmp_4));
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _result.setCategory(_tmpCategory);
        final String _tmpOss_path;
        if (_cursor.isNull(_cursorIndexOfOssPath)) {
          _tmpOss_path = null;
        } else {
          _tmpOss_path = _cursor.getString(_cursorIndexOfOssPath);
        }
        _result.setOss_path(_tmpOss_path);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfImageInfos)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfImageInfos);
        }
        _result.setImage_infos(__dBStringConverter.stringToImageInfos(_tmp_5));
        _result.setImage_stint(_cursor.getInt(_cursorIndexOfImageStint));
        final String _tmpRich_content;
        if (_cursor.isNull(_cursorIndexOfRichContent)) {
          _tmpRich_content = null;
        } else {
          _tmpRich_content = _cursor.getString(_cursorIndexOfRichContent);
        }
        _result.setRich_content(_tmpRich_content);
        final String _tmpShare_content;
        if (_cursor.isNull(_cursorIndexOfShareContent)) {
          _tmpShare_content = null;
        } else {
          _tmpShare_content = _cursor.getString(_cursorIndexOfShareContent);
        }
        _result.setShare_content(_tmpShare_content);
      } else {
        // An empty result gives null rather than an empty FeedData, so callers must check for
        // null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because this class builds its own DBStringConverter in a field, so no
  // converter instance needs to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

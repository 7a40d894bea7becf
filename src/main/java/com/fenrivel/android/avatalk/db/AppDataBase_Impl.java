/*
 * Defines the app's SQLite schema through the Room library and hands out the data-access objects
 * that read and write it. The open helper built in createOpenHelper creates nine tables on a fresh
 * install. On every open it turns on foreign-key enforcement and attaches invalidation tracking.
 * After an upgrade it checks each table against a hard-coded description and refuses a schema that
 * differs. The invalidation tracker, clearAllTables, dropAllTables and the schema check each
 * repeat the same table names, so a table change has to be made in all of them. Each DAO accessor
 * lazily builds a single implementation bound to this database.
 */
package com.fenrivel.android.avatalk.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.fenrivel.android.avatalk.db.dao.CacheDataDao;
import com.fenrivel.android.avatalk.db.dao.CacheDataDao_Impl;
import com.fenrivel.android.avatalk.db.dao.ContactsDao;
import com.fenrivel.android.avatalk.db.dao.ContactsDao_Impl;
import com.fenrivel.android.avatalk.db.dao.ContactsOnlineDao;
import com.fenrivel.android.avatalk.db.dao.ContactsOnlineDao_Impl;
import com.fenrivel.android.avatalk.db.dao.ContactsPhoneDao;
import com.fenrivel.android.avatalk.db.dao.ContactsPhoneDao_Impl;
import com.fenrivel.android.avatalk.db.dao.FeedDataDao;
import com.fenrivel.android.avatalk.db.dao.FeedDataDao_Impl;
import com.fenrivel.android.avatalk.db.dao.FeedHistoryDao;
import com.fenrivel.android.avatalk.db.dao.FeedHistoryDao_Impl;
import com.fenrivel.android.avatalk.db.dao.ImageUploadStateDao;
import com.fenrivel.android.avatalk.db.dao.ImageUploadStateDao_Impl;
import com.fenrivel.android.avatalk.db.dao.PopularityDataDao;
import com.fenrivel.android.avatalk.db.dao.PopularityDataDao_Impl;
import com.fenrivel.android.avatalk.db.dao.UserDataDao;
import com.fenrivel.android.avatalk.db.dao.UserDataDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database: it supplies the schema callbacks, invalidation tracker, migrations and DAO
 * instances that the abstract AppDataBase declares.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Each DAO field stays null until its accessor first runs. It is volatile so that the unlocked
  // null check in the accessor sees a fully built instance published by another thread.
  private volatile CacheDataDao _cacheDataDao;

  private volatile FeedHistoryDao _feedHistoryDao;

  private volatile ImageUploadStateDao _imageUploadStateDao;

  private volatile UserDataDao _userDataDao;

  private volatile FeedDataDao _feedDataDao;

  private volatile PopularityDataDao _popularityDataDao;

  private volatile ContactsDao _contactsDao;

  private volatile ContactsPhoneDao _contactsPhoneDao;

  private volatile ContactsOnlineDao _contactsOnlineDao;

  // Called once by the Room base class while the database is set up. The helper it returns opens
  // the file lazily and routes create, upgrade and open events into the delegate below.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's 24 is the schema version this code expects. The first string after the
    // delegate is the identity hash, and it must equal the one written into room_master_table at
    // creation. If a stored hash differs, the schema is treated as changed and goes through
    // migration or validation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(24) {
      // Runs only when the file has no schema yet. Existing tables are kept because of IF NOT
      // EXISTS, so this cannot repair a table whose shape has drifted.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // cache_data is keyed by the single text column userIdPage, so inserting a row with an
        // existing key collides with the stored row rather than adding a second one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cache_data` (`userIdPage` TEXT NOT NULL, `user_id` TEXT NOT NULL, `data` TEXT NOT NULL, `page` INTEGER NOT NULL, PRIMARY KEY(`userIdPage`))");
        // AUTOINCREMENT makes SQLite hand out ever-increasing _id values and not reuse ids of
        // deleted rows; ImageUploadState, FeedHistory and popularity_data all rely on this
        // surrogate key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ImageUploadState` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fid` TEXT, `order` INTEGER, `image_md5` TEXT, `path` TEXT, `state` INTEGER, `oss_name` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FeedHistory` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER, `fid` TEXT, `time` INTEGER, `tags` TEXT, `content` TEXT, `issued` INTEGER)");
        // The four columns declared DEFAULT 0 must keep that exact default, because
        // onValidateSchema expects the string "0" for gold_coin, diamond, boss_rank and
        // fans_board_level and fails on any difference.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_info_data` (`relation` TEXT, `birthday` TEXT, `limit_chats` TEXT, `is_third` TEXT, `online` TEXT, `intro` TEXT, `point` INTEGER NOT NULL, `fans_count` INTEGER NOT NULL, `follow_count` INTEGER NOT NULL, `follow_status` TEXT, `country` TEXT, `image_list` TEXT, `in_hall_id` TEXT, `received_diamond` TEXT, `guild_id` TEXT, `grade` TEXT, `party_info` TEXT, `gold_coin` INTEGER NOT NULL DEFAULT 0, `diamond` INTEGER NOT NULL DEFAULT 0, `chat_bubble` TEXT, `sdk_version` INTEGER NOT NULL, `random_word` TEXT, `uid` TEXT NOT NULL, `nickname` TEXT, `age` INTEGER NOT NULL, `gender` TEXT, `headimg_w48_url` TEXT, `original_head_url` TEXT, `avatar_url` TEXT, `role` TEXT, `reg_time` INTEGER, `new_reg` INTEGER, `mark` TEXT, `smart_id` TEXT, `avatar_frame` TEXT, `vip_info` TEXT, `noble_info` TEXT, `role_list` TEXT, `medal` TEXT, `nft_wallet_address` TEXT, `popularity` TEXT, `boss_rank` INTEGER NOT NULL DEFAULT 0, `fans_board_level` INTEGER NOT NULL DEFAULT 0, `fansNameplate` TEXT, PRIMARY KEY(`uid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `feed_data` (`fid` TEXT NOT NULL, `score` INTEGER, `uid` TEXT, `feed_type` TEXT, `show_type` TEXT, `content` TEXT, `language` TEXT, `images` TEXT, `created` TEXT, `created_time` INTEGER, `views` INTEGER NOT NULL, `is_thumbs` INTEGER NOT NULL, `thumbs_count` INTEGER NOT NULL, `comments_count` INTEGER NOT NULL, `background` TEXT, `tags` TEXT, `topic_list` TEXT, `recommend_info` TEXT, `category` TEXT, `oss_path` TEXT, `image_infos` TEXT, `image_stint` INTEGER NOT NULL, `rich_content` TEXT, `share_content` TEXT, PRIMARY KEY(`fid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `popularity_data` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `dao_id` INTEGER NOT NULL, `dao_popularity` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `address` TEXT NOT NULL, `company` TEXT NOT NULL, `birthday` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Deleting a contacts row removes its contacts_phone rows through ON DELETE CASCADE. That
        // happens only while foreign keys are enabled, which onOpen does on every connection.
        db.execSQL("CREATE TABLE IF NOT EXISTS `contacts_phone` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contactId` TEXT NOT NULL, `phone` TEXT NOT NULL, FOREIGN KEY(`contactId`) REFERENCES `contacts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexing contactId lets the cascade and per-contact lookups find child rows without
        // scanning the whole phone table. Validation expects this exact name with ascending order.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_contacts_phone_contactId` ON `contacts_phone` (`contactId`)");
        // ContactsOnlineData hangs off contacts the same way as contacts_phone, with a cascading
        // foreign key on contactId. The hidden column's default is written as false, and
        // validation compares that text literally.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ContactsOnlineData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `nickname` TEXT NOT NULL, `originalHeadUrl` TEXT, `phone` TEXT NOT NULL, `status` INTEGER NOT NULL, `contactId` TEXT NOT NULL, `whatsappInviteIcon` INTEGER NOT NULL, `whatsappPhone` TEXT NOT NULL, `smsInviteIcon` INTEGER NOT NULL, `smsPhone` TEXT NOT NULL, `hidden` INTEGER NOT NULL DEFAULT false, `inHallId` TEXT, FOREIGN KEY(`contactId`) REFERENCES `contacts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ContactsOnlineData_contactId` ON `ContactsOnlineData` (`contactId`)");
        // The master table holds one row under a fixed id. The next open reads its identity hash
        // back to detect a schema change before trusting the tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '136c379aa6ffd2461cc90bb5b63a475e')");
      }

      // Used when a destructive migration is allowed and no migration path exists. All nine tables
      // are dropped, and createAllTables then rebuilds them empty, so every stored row is lost.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `cache_data`");
        db.execSQL("DROP TABLE IF EXISTS `ImageUploadState`");
        db.execSQL("DROP TABLE IF EXISTS `FeedHistory`");
        db.execSQL("DROP TABLE IF EXISTS `user_info_data`");
        db.execSQL("DROP TABLE IF EXISTS `feed_data`");
        db.execSQL("DROP TABLE IF EXISTS `popularity_data`");
        db.execSQL("DROP TABLE IF EXISTS `contacts`");
        db.execSQL("DROP TABLE IF EXISTS `contacts_phone`");
        db.execSQL("DROP TABLE IF EXISTS `ContactsOnlineData`");
        // mCallbacks comes from the base class and is null when no callbacks were registered.
        // Registered callbacks hear about the destructive migration only after every drop has run.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Fires after createAllTables on a brand-new file and only forwards the event. Callbacks can
      // seed data here because the tables already exist.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any create or migration. The order matters: the database
      // reference is stored first, then foreign keys are switched on, then table tracking starts,
      // and only then do user callbacks run.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Storing the connection in mDatabase lets the base class run queries on it before the
        // open helper returns control.
        mDatabase = db;
        // SQLite keeps foreign-key enforcement off per connection unless it is asked for. Without
        // this, the ON DELETE CASCADE rules on contacts_phone and ContactsOnlineData would never
        // fire.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Creates the triggers and temporary bookkeeping that let the invalidation tracker report
        // writes to the nine tables it was built with.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Before any migration step, triggers that keep full-text tables in sync are dropped. The
      // schema here declares no virtual tables, so in practice there are none to remove.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The Column arguments are name, declared type, not-null flag, position in the primary
        // key, default value and origin. For example, userIdPage is TEXT, not null and at position
        // 1, making it the sole primary key. Columns outside the key get position 0. A null
        // default means no DEFAULT clause is expected.
        final HashMap<String, TableInfo.Column> _columnsCacheData = new HashMap<String, TableInfo.Column>(4);
        _columnsCacheData.put("userIdPage", new TableInfo.Column("userIdPage", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheData.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheData.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheData.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCacheData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCacheData = new TableInfo("cache_data", _columnsCacheData, _foreignKeysCacheData, _indicesCacheData);
        // Reads the table's actual columns, foreign keys and indices from the open file. A missing
        // table yields an empty description that fails the equality check.
        final TableInfo _existingCacheData = TableInfo.read(db, "cache_data");
        // Any difference in a column's type, nullability, key position or default, or in the
        // foreign keys or indices, makes these unequal.
        if (!_infoCacheData.equals(_existingCacheData)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_data(com.fenrivel.android.avatalk.db.data.CacheData).\n"
                  + " Expected:\n" + _infoCacheData + "\n"
                  + " Found:\n" + _existingCacheData);
        }
        // These columns are nullable because their not-null flag is false, except _id, which is
        // the single primary-key column.
        final HashMap<String, TableInfo.Column> _columnsImageUploadState = new HashMap<String, TableInfo.Column>(7);
        _columnsImageUploadState.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageUploadState.put("fid", new TableInfo.Column("fid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageUploadState.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageUploadState.put("image_md5", new TableInfo.Column("image_md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageUploadState.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageUploadState.put("state", new TableInfo.Column("state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageUploadState.put("oss_name", new TableInfo.Column("oss_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageUploadState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageUploadState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageUploadState = new TableInfo("ImageUploadState", _columnsImageUploadState, _foreignKeysImageUploadState, _indicesImageUploadState);
        final TableInfo _existingImageUploadState = TableInfo.read(db, "ImageUploadState");
        if (!_infoImageUploadState.equals(_existingImageUploadState)) {
          return new RoomOpenHelper.ValidationResult(false, "ImageUploadState(com.fenrivel.android.avatalk.db.data.ImageUploadState).\n"
                  + " Expected:\n" + _infoImageUploadState + "\n"
                  + " Found:\n" + _existingImageUploadState);
        }
        // In FeedHistory, uid is validated as INTEGER while user_info_data and feed_data store uid
        // as TEXT. Validation checks the declared type, so the two kinds of column are not
        // interchangeable.
        final HashMap<String, TableInfo.Column> _columnsFeedHistory = new HashMap<String, TableInfo.Column>(7);
        _columnsFeedHistory.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedHistory.put("uid", new TableInfo.Column("uid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedHistory.put("fid", new TableInfo.Column("fid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedHistory.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedHistory.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedHistory.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedHistory.put("issued", new TableInfo.Column("issued", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedHistory = new TableInfo("FeedHistory", _columnsFeedHistory, _foreignKeysFeedHistory, _indicesFeedHistory);
        final TableInfo _existingFeedHistory = TableInfo.read(db, "FeedHistory");
        if (!_infoFeedHistory.equals(_existingFeedHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "FeedHistory(com.fenrivel.android.avatalk.db.data.FeedHistory).\n"
                  + " Expected:\n" + _infoFeedHistory + "\n"
                  + " Found:\n" + _existingFeedHistory);
        }
        // The map is sized for the 44 columns that follow, matching the CREATE statement for
        // user_info_data one for one.
        final HashMap<String, TableInfo.Column> _columnsUserInfoData = new HashMap<String, TableInfo.Column>(44);
        _columnsUserInfoData.put("relation", new TableInfo.Column("relation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("limit_chats", new TableInfo.Column("limit_chats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("is_third", new TableInfo.Column("is_third", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("online", new TableInfo.Column("online", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("intro", new TableInfo.Column("intro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("point", new TableInfo.Column("point", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("fans_count", new TableInfo.Column("fans_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("follow_count", new TableInfo.Column("follow_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("follow_status", new TableInfo.Column("follow_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("image_list", new TableInfo.Column("image_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("in_hall_id", new TableInfo.Column("in_hall_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("received_diamond", new TableInfo.Column("received_diamond", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("guild_id", new TableInfo.Column("guild_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("grade", new TableInfo.Column("grade", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("party_info", new TableInfo.Column("party_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default value is compared as text, so "0" here has to match the literal in DEFAULT 0
        // exactly.
        _columnsUserInfoData.put("gold_coin", new TableInfo.Column("gold_coin", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("diamond", new TableInfo.Column("diamond", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("chat_bubble", new TableInfo.Column("chat_bubble", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("sdk_version", new TableInfo.Column("sdk_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("random_word", new TableInfo.Column("random_word", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // uid is the only column with key position 1, so it alone forms the primary key even
        // though it is listed far down the table.
        _columnsUserInfoData.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("headimg_w48_url", new TableInfo.Column("headimg_w48_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("original_head_url", new TableInfo.Column("original_head_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("reg_time", new TableInfo.Column("reg_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("new_reg", new TableInfo.Column("new_reg", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("mark", new TableInfo.Column("mark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("smart_id", new TableInfo.Column("smart_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("avatar_frame", new TableInfo.Column("avatar_frame", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("vip_info", new TableInfo.Column("vip_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("noble_info", new TableInfo.Column("noble_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("role_list", new TableInfo.Column("role_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("medal", new TableInfo.Column("medal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("nft_wallet_address", new TableInfo.Column("nft_wallet_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("popularity", new TableInfo.Column("popularity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("boss_rank", new TableInfo.Column("boss_rank", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("fans_board_level", new TableInfo.Column("fans_board_level", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("fansNameplate", new TableInfo.Column("fansNameplate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfoData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfoData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfoData = new TableInfo("user_info_data", _columnsUserInfoData, _foreignKeysUserInfoData, _indicesUserInfoData);
        final TableInfo _existingUserInfoData = TableInfo.read(db, "user_info_data");
        if (!_infoUserInfoData.equals(_existingUserInfoData)) {
          return new RoomOpenHelper.ValidationResult(false, "user_info_data(com.fenrivel.android.avatalk.model.UserInfo).\n"
                  + " Expected:\n" + _infoUserInfoData + "\n"
                  + " Found:\n" + _existingUserInfoData);
        }
        // feed_data uses its text fid as primary key. The count columns such as views and
        // thumbs_count are not null with no default, so every insert must supply them.
        final HashMap<String, TableInfo.Column> _columnsFeedData = new HashMap<String, TableInfo.Column>(24);
        _columnsFeedData.put("fid", new TableInfo.Column("fid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedData.put("score", new TableInfo.Column("score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedData.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedData.put("feed_type", new TableInfo.Column("feed_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedData.put("show_type", new TableInfo.Column("show_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedData.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedData.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedData.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedData.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedData.put("created_time", new TableInfo.Column("created_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedData.put("views", new TableInfo.Column("views", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedData.put("is_thumbs", new TableInfo.Column("is_thumbs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedData.put("thumbs_count", new TableInfo.Column("thumbs_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedData.put("comments_count", new TableInfo.Column("comments_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedData.put("background", new TableInfo.Column("background", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedData.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedData.put("topic_list", new TableInfo.Column("topic_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedData.put("recommend_info", new TableInfo.Column("recommend_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedData.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedData.put("oss_path", new TableInfo.Column("oss_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedData.put("image_infos", new TableInfo.Column("image_infos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedData.put("image_stint", new TableInfo.Column("image_stint", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedData.put("rich_content", new TableInfo.Column("rich_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedData.put("share_content", new TableInfo.Column("share_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedData = new TableInfo("feed_data", _columnsFeedData, _foreignKeysFeedData, _indicesFeedData);
        final TableInfo _existingFeedData = TableInfo.read(db, "feed_data");
        if (!_infoFeedData.equals(_existingFeedData)) {
          return new RoomOpenHelper.ValidationResult(false, "feed_data(com.fenrivel.android.avatalk.db.data.FeedData).\n"
                  + " Expected:\n" + _infoFeedData + "\n"
                  + " Found:\n" + _existingFeedData);
        }
        // popularity_data keeps a generated _id key, so the same uid can appear in many rows.
        // Nothing in this schema enforces uniqueness on uid.
        final HashMap<String, TableInfo.Column> _columnsPopularityData = new HashMap<String, TableInfo.Column>(4);
        _columnsPopularityData.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularityData.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularityData.put("dao_id", new TableInfo.Column("dao_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularityData.put("dao_popularity", new TableInfo.Column("dao_popularity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPopularityData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPopularityData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPopularityData = new TableInfo("popularity_data", _columnsPopularityData, _foreignKeysPopularityData, _indicesPopularityData);
        final TableInfo _existingPopularityData = TableInfo.read(db, "popularity_data");
        if (!_infoPopularityData.equals(_existingPopularityData)) {
          return new RoomOpenHelper.ValidationResult(false, "popularity_data(com.fenrivel.android.avatalk.db.data.PopularityData).\n"
                  + " Expected:\n" + _infoPopularityData + "\n"
                  + " Found:\n" + _existingPopularityData);
        }
        // Every contacts column is not null, and id is the text primary key that both child tables
        // reference.
        final HashMap<String, TableInfo.Column> _columnsContacts = new HashMap<String, TableInfo.Column>(6);
        _columnsContacts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("company", new TableInfo.Column("company", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("birthday", new TableInfo.Column("birthday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContacts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContacts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContacts = new TableInfo("contacts", _columnsContacts, _foreignKeysContacts, _indicesContacts);
        final TableInfo _existingContacts = TableInfo.read(db, "contacts");
        if (!_infoContacts.equals(_existingContacts)) {
          return new RoomOpenHelper.ValidationResult(false, "contacts(com.fenrivel.android.avatalk.db.data.ContactsData).\n"
                  + " Expected:\n" + _infoContacts + "\n"
                  + " Found:\n" + _existingContacts);
        }
        // This expected description has to carry the foreign key and the index as well as the
        // columns, because TableInfo equality also compares those two sets.
        final HashMap<String, TableInfo.Column> _columnsContactsPhone = new HashMap<String, TableInfo.Column>(3);
        _columnsContactsPhone.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsPhone.put("contactId", new TableInfo.Column("contactId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsPhone.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactsPhone = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE action, child
        // columns and parent columns. So contactId points at contacts.id with CASCADE on delete
        // and NO ACTION on update, matching the CREATE statement.
        _foreignKeysContactsPhone.add(new TableInfo.ForeignKey("contacts", "CASCADE", "NO ACTION", Arrays.asList("contactId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesContactsPhone = new HashSet<TableInfo.Index>(1);
        // The Index arguments are name, unique flag, columns and sort orders, so this is a
        // non-unique ascending index on contactId.
        _indicesContactsPhone.add(new TableInfo.Index("index_contacts_phone_contactId", false, Arrays.asList("contactId"), Arrays.asList("ASC")));
        final TableInfo _infoContactsPhone = new TableInfo("contacts_phone", _columnsContactsPhone, _foreignKeysContactsPhone, _indicesContactsPhone);
        final TableInfo _existingContactsPhone = TableInfo.read(db, "contacts_phone");
        if (!_infoContactsPhone.equals(_existingContactsPhone)) {
          return new RoomOpenHelper.ValidationResult(false, "contacts_phone(com.fenrivel.android.avatalk.db.data.ContactsPhoneData).\n"
                  + " Expected:\n" + _infoContactsPhone + "\n"
                  + " Found:\n" + _existingContactsPhone);
        }
        // ContactsOnlineData has 13 columns. Only originalHeadUrl and inHallId may be null.
        final HashMap<String, TableInfo.Column> _columnsContactsOnlineData = new HashMap<String, TableInfo.Column>(13);
        _columnsContactsOnlineData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsOnlineData.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsOnlineData.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsOnlineData.put("originalHeadUrl", new TableInfo.Column("originalHeadUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsOnlineData.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsOnlineData.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsOnlineData.put("contactId", new TableInfo.Column("contactId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsOnlineData.put("whatsappInviteIcon", new TableInfo.Column("whatsappInviteIcon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsOnlineData.put("whatsappPhone", new TableInfo.Column("whatsappPhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsOnlineData.put("smsInviteIcon", new TableInfo.Column("smsInviteIcon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsOnlineData.put("smsPhone", new TableInfo.Column("smsPhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default is the text false, mirroring DEFAULT false in the CREATE statement
        // so that the two compare equal.
        _columnsContactsOnlineData.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsOnlineData.put("inHallId", new TableInfo.Column("inHallId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactsOnlineData = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysContactsOnlineData.add(new TableInfo.ForeignKey("contacts", "CASCADE", "NO ACTION", Arrays.asList("contactId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesContactsOnlineData = new HashSet<TableInfo.Index>(1);
        _indicesContactsOnlineData.add(new TableInfo.Index("index_ContactsOnlineData_contactId", false, Arrays.asList("contactId"), Arrays.asList("ASC")));
        final TableInfo _infoContactsOnlineData = new TableInfo("ContactsOnlineData", _columnsContactsOnlineData, _foreignKeysContactsOnlineData, _indicesContactsOnlineData);
        final TableInfo _existingContactsOnlineData = TableInfo.read(db, "ContactsOnlineData");
        if (!_infoContactsOnlineData.equals(_existingContactsOnlineData)) {
          return new RoomOpenHelper.ValidationResult(false, "ContactsOnlineData(com.fenrivel.android.avatalk.db.data.ContactsOnlineData).\n"
                  + " Expected:\n" + _infoContactsOnlineData + "\n"
                  + " Found:\n" + _existingContactsOnlineData);
        }
        // Reached only when all nine tables matched; the message is null because there is nothing
        // to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing is recreated after migrating, because onPreMigrate has no full-text triggers to
      // restore here.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }
    }, "136c379aa6ffd2461cc90bb5b63a475e", "ecbb86e25657e2bdc0117d54ae08e49a");
    // A null config.name makes the SupportSQLite helper open an in-memory database; otherwise the
    // name selects the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration decides the SQLite implementation, so the returned helper
    // may wrap a custom driver rather than the framework one.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker can only report writes to tables listed here. A table added to the schema but left
  // out of this list would never notify observers of queries on it.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table has a full-text shadow table, and no view needs mapping to the
    // tables under it.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cache_data","ImageUploadState","FeedHistory","user_info_data","feed_data","popularity_data","contacts","contacts_phone","ContactsOnlineData");
  }

  // Deletes every row but keeps the tables, then compacts the file. The deletes run in a single
  // transaction, so either all nine tables are emptied or none are.
  @Override
  public void clearAllTables() {
    // Throws when called on the Android main thread, because the deletes and VACUUM can block for
    // a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Postpones foreign-key checks until commit, so removing contacts before its child tables
      // cannot fail partway through. By the time of commit, every child table is empty as well.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `cache_data`");
      _db.execSQL("DELETE FROM `ImageUploadState`");
      _db.execSQL("DELETE FROM `FeedHistory`");
      _db.execSQL("DELETE FROM `user_info_data`");
      _db.execSQL("DELETE FROM `feed_data`");
      _db.execSQL("DELETE FROM `popularity_data`");
      _db.execSQL("DELETE FROM `contacts`");
      _db.execSQL("DELETE FROM `contacts_phone`");
      _db.execSQL("DELETE FROM `ContactsOnlineData`");
      // Marking success before the finally block makes endTransaction commit. An exception from
      // any DELETE skips this line, so the transaction rolls back.
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction has to come first, since the checkpoint and VACUUM below cannot run
      // inside the deletes' transaction.
      super.endTransaction();
      // A full WAL checkpoint writes the logged changes back into the main file so that VACUUM can
      // reclaim the freed pages. The query returns a cursor, which is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller wrapped this call in an outer
      // transaction, inTransaction stays true and compaction is skipped, though the rows are still
      // deleted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // For each DAO interface, records the converter classes its implementation needs. Room checks
  // these against the converters supplied at build time and fails fast if one is missing.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CacheDataDao.class, CacheDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FeedHistoryDao.class, FeedHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImageUploadStateDao.class, ImageUploadStateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDataDao.class, UserDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FeedDataDao.class, FeedDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PopularityDataDao.class, PopularityDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactsDao.class, ContactsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactsPhoneDao.class, ContactsPhoneDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactsOnlineDao.class, ContactsOnlineDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because none of the auto-migrations below is built with a spec class.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Supplies one-step migrations from version 16 through 24, chained so that, for example, a
  // version-19 file goes 19 to 20 and on up to 24, the version given to the delegate. Upgrades
  // starting below 16 are not covered by this list.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // The list is ordered by starting version. Each entry is built directly, so the spec map
    // passed in is never consulted.
    _autoMigrations.add(new AppDataBase_AutoMigration_16_17_Impl());
    _autoMigrations.add(new AppDataBase_AutoMigration_17_18_Impl());
    _autoMigrations.add(new AppDataBase_AutoMigration_18_19_Impl());
    _autoMigrations.add(new AppDataBase_AutoMigration_19_20_Impl());
    _autoMigrations.add(new AppDataBase_AutoMigration_20_21_Impl());
    _autoMigrations.add(new AppDataBase_AutoMigration_21_22_Impl());
    _autoMigrations.add(new AppDataBase_AutoMigration_22_23_Impl());
    _autoMigrations.add(new AppDataBase_AutoMigration_23_24_Impl());
    return _autoMigrations;
  }

  // Double-checked lazy creation: the unlocked read handles the common case, and the synchronized
  // block makes sure racing first callers end up sharing one instance.
  @Override
  public CacheDataDao cacheDataDao() {
    if (_cacheDataDao != null) {
      return _cacheDataDao;
    } else {
      synchronized(this) {
        // The second null check is needed because another thread may have created the DAO while
        // this one waited for the lock.
        if(_cacheDataDao == null) {
          _cacheDataDao = new CacheDataDao_Impl(this);
        }
        // Returning inside the lock gives back whichever instance won the race, never a second
        // copy.
        return _cacheDataDao;
      }
    }
  }

  // Same lazy pattern as cacheDataDao. The lock is the database object itself, so every DAO
  // accessor contends on the same monitor during first creation.
  @Override
  public FeedHistoryDao feedHistoryDao() {
    if (_feedHistoryDao != null) {
      return _feedHistoryDao;
    } else {
      synchronized(this) {
        if(_feedHistoryDao == null) {
          _feedHistoryDao = new FeedHistoryDao_Impl(this);
        }
        return _feedHistoryDao;
      }
    }
  }

  @Override
  public ImageUploadStateDao imageUploadStateDao() {
    if (_imageUploadStateDao != null) {
      return _imageUploadStateDao;
    } else {
      synchronized(this) {
        if(_imageUploadStateDao == null) {
          _imageUploadStateDao = new ImageUploadStateDao_Impl(this);
        }
        return _imageUploadStateDao;
      }
    }
  }

  // The field, not the capitalized method name, holds the cached instance, so repeated calls
  // return the same UserDataDao_Impl.
  @Override
  public UserDataDao UserDataDao() {
    if (_userDataDao != null) {
      return _userDataDao;
    } else {
      synchronized(this) {
        if(_userDataDao == null) {
          _userDataDao = new UserDataDao_Impl(this);
        }
        return _userDataDao;
      }
    }
  }

  @Override
  public FeedDataDao FeedDataDao() {
    if (_feedDataDao != null) {
      return _feedDataDao;
    } else {
      synchronized(this) {
        if(_feedDataDao == null) {
          _feedDataDao = new FeedDataDao_Impl(this);
        }
        return _feedDataDao;
      }
    }
  }

  // Each DAO implementation receives this database, so its queries run on the connection and
  // transactions managed here.
  @Override
  public PopularityDataDao PopularityDataDao() {
    if (_popularityDataDao != null) {
      return _popularityDataDao;
    } else {
      synchronized(this) {
        if(_popularityDataDao == null) {
          _popularityDataDao = new PopularityDataDao_Impl(this);
        }
        return _popularityDataDao;
      }
    }
  }

  @Override
  public ContactsDao contactsDao() {
    if (_contactsDao != null) {
      return _contactsDao;
    } else {
      synchronized(this) {
        if(_contactsDao == null) {
          _contactsDao = new ContactsDao_Impl(this);
        }
        return _contactsDao;
      }
    }
  }

  @Override
  public ContactsPhoneDao contactsPhoneDao() {
    if (_contactsPhoneDao != null) {
      return _contactsPhoneDao;
    } else {
      synchronized(this) {
        if(_contactsPhoneDao == null) {
          _contactsPhoneDao = new ContactsPhoneDao_Impl(this);
        }
        return _contactsPhoneDao;
      }
    }
  }

  // Because ContactsOnlineData rows cascade from contacts, deleting contacts through contactsDao
  // also removes rows this DAO returns, once foreign keys are on.
  @Override
  public ContactsOnlineDao contactsOnlineDao() {
    if (_contactsOnlineDao != null) {
      return _contactsOnlineDao;
    } else {
      synchronized(this) {
        if(_contactsOnlineDao == null) {
          _contactsOnlineDao = new ContactsOnlineDao_Impl(this);
        }
        return _contactsOnlineDao;
      }
    }
  }
}

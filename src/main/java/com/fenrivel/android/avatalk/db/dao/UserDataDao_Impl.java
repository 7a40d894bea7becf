/*
 * Stores and loads UserInfo objects in the SQLite table user_info_data through Room, one row per
 * user, with uid as the column every delete, update and single lookup matches on. The constructor
 * builds four adapter objects and one shared statement, each pairing an SQL string with a bind
 * step; the write methods hand a UserInfo to the right one inside a transaction, so a failure
 * rolls back the whole call. Reads run a SELECT, find each column's index by name, and copy the
 * values into a new UserInfo through its setters. The twelve object-valued fields go through the
 * single DBStringConverter instance as strings, to text on the way in and back to objects on the
 * way out. The three bind steps and the two readers must agree on column names and types, or data
 * will land in the wrong column or fail to load.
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
import com.fenrivel.android.avatalk.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements UserDataDao for one RoomDatabase. All adapters and the shared delete statement are
 * created once in the constructor and reused for every call on this instance.
 */
@SuppressWarnings("unchecked")
public final class UserDataDao_Impl implements UserDataDao {
  /**
   * The database every statement runs against; each write method opens and ends its transaction on
   * it, and each adapter is built with it.
   */
  private final RoomDatabase __db;

  /**
   * OR ABORT: a conflicting row makes the statement throw instead of overwriting the stored row.
   * Only the single-object insert uses this adapter.
   */
  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  /**
   * OR REPLACE: when a row with the same key exists, SQLite deletes it and writes the new one
   * whole. Fields that are null in the new object end up NULL; nothing is merged with the old row.
   * The varargs and list inserts use this adapter.
   */
  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo_1;

  /**
   * Deletes by uid alone; none of the other 43 fields take part in matching, so a stale UserInfo
   * with the right uid still removes the row.
   */
  private final EntityDeletionOrUpdateAdapter<UserInfo> __deletionAdapterOfUserInfo;

  /**
   * Rewrites all 44 columns of the row whose uid matches. OR ABORT makes a constraint violation
   * throw instead of being ignored or replacing anything.
   */
  private final EntityDeletionOrUpdateAdapter<UserInfo> __updateAdapterOfUserInfo;

  /**
   * Backs deleteUserDataByUid, which takes a raw uid string rather than a UserInfo; the compiled
   * statement is reused across calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserDataByUid;

  /**
   * DBStringConverter 实例，用于处理复杂类型的转换
   */
  private final DBStringConverter __converter = new DBStringConverter();

  /**
   * Only builds the adapter objects and keeps the database reference; no row is read or written
   * here, and createQuery supplies each SQL string when the adapter asks for it.
   */
  public UserDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Adapter for the single-object insert; its bind step is the column-by-column mapping that the
    // REPLACE and update adapters copy exactly.
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // 44 column names and 44 placeholders; the position of a name in this list is the 1-based
        // index its value is bound to below, so inserting a column in the middle means renumbering
        // every later bind call.
        return "INSERT OR ABORT INTO `user_info_data` (`relation`,`birthday`,`limit_chats`,`is_third`,`online`,`intro`,`point`,`fans_count`,`follow_count`,`follow_status`,`country`,`image_list`,`in_hall_id`,`received_diamond`,`guild_id`,`grade`,`party_info`,`gold_coin`,`diamond`,`chat_bubble`,`sdk_version`,`random_word`,`uid`,`nickname`,`age`,`gender`,`headimg_w48_url`,`original_head_url`,`avatar_url`,`role`,`reg_time`,`new_reg`,`mark`,`smart_id`,`avatar_frame`,`vip_info`,`noble_info`,`role_list`,`medal`,`nft_wallet_address`,`popularity`,`boss_rank`,`fans_board_level`,`fansNameplate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 44 follow the column list above. Nullable references bind NULL, numeric
      // fields bind directly with bindLong, and object fields are first turned into strings by the
      // converter.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // The null check comes first because binding a null string is not how NULL is written;
        // each nullable text field uses the same pattern.
        if (value.getRelation() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRelation());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBirthday());
        }
        if (value.getLimit_chats() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLimit_chats());
        }
        // This field's getter is is_third() rather than getIs_third(); its value is still stored
        // as text, not as a boolean.
        if (value.is_third() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.is_third());
        }
        if (value.getOnline() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOnline());
        }
        if (value.getIntro() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIntro());
        }
        // point, fans_count and follow_count are bound without a null check, so whatever the
        // getters return is written as a number; an int such as 5 is widened to the long 5.
        stmt.bindLong(7, value.getPoint());
        stmt.bindLong(8, value.getFans_count());
        stmt.bindLong(9, value.getFollow_count());
        if (value.getFollow_status() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFollow_status());
        }
        // The country object is stored as the converter's string form; if the converter returns
        // null the column becomes NULL, and getUser and getAllUsers pass that string back through
        // stringToCountryInfo.
        final String _tmp = __converter.countryInfoToString(value.getCountry());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        // The image list is kept in one text column rather than a child table, so the whole list
        // is rewritten on every insert or update of the user.
        final String _tmp_1 = __converter.imageListToString(value.getImage_list());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        if (value.getIn_hall_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIn_hall_id());
        }
        if (value.getReceived_diamond() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getReceived_diamond());
        }
        if (value.getGuild_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGuild_id());
        }
        if (value.getGrade() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGrade());
        }
        // party_info follows the same converter pattern: object to string here, string back to
        // object in the readers.
        final String _tmp_2 = __converter.partyInfoToString(value.getParty_info());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_2);
        }
        // gold_coin and diamond are the only fields the readers load with getLong rather than
        // getInt, so values beyond the int range survive a round trip.
        stmt.bindLong(18, value.getGold_coin());
        stmt.bindLong(19, value.getDiamond());
        // chat_bubble is converted to text before binding, like the other object fields.
        final String _tmp_3 = __converter.chatBubbleToString(value.getChat_bubble());
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_3);
        }
        // sdk_version is a plain number bound without a null check and read back with getInt.
        stmt.bindLong(21, value.getSdk_version());
        if (value.getRandom_word() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRandom_word());
        }
        // uid sits at position 23. A null uid is written as NULL here, but no later delete, update
        // or lookup can match it, because uid = NULL is never true in SQL.
        if (value.getUid() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUid());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getNickname());
        }
        // age is a plain number bound without a null check.
        stmt.bindLong(25, value.getAge());
        if (value.getGender() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getGender());
        }
        if (value.getHeadimg_w48_url() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getHeadimg_w48_url());
        }
        if (value.getOriginal_head_url() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getOriginal_head_url());
        }
        if (value.getAvatar_url() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getAvatar_url());
        }
        if (value.getRole() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getRole());
        }
        // reg_time is a nullable Long; checking null before bindLong keeps a missing time as NULL
        // instead of unboxing null.
        if (value.getReg_time() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getReg_time());
        }
        // SQLite has no boolean type, so new_reg becomes an Integer: TRUE to 1, FALSE to 0, and
        // null to NULL, keeping three states. The readers turn any nonzero value back into true.
        final Integer _tmp_4;
        if (value.getNew_reg() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getNew_reg() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp_4);
        }
        // From mark through medal, seven object fields in a row are each stored as the converter's
        // string, at positions 33 to 39.
        final String _tmp_5 = __converter.markInfoToString(value.getMark());
        if (_tmp_5 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_5);
        }
        final String _tmp_6 = __converter.smartIdInfoToString(value.getSmart_id());
        if (_tmp_6 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_6);
        }
        final String _tmp_7 = __converter.avatarFrameToString(value.getAvatar_frame());
        if (_tmp_7 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp_7);
        }
        final String _tmp_8 = __converter.vipInfoToString(value.getVip_info());
        if (_tmp_8 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp_8);
        }
        final String _tmp_9 = __converter.nobleInfoToString(value.getNoble_info());
        if (_tmp_9 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp_9);
        }
        final String _tmp_10 = __converter.roleListInfoToString(value.getRole_list());
        if (_tmp_10 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_10);
        }
        final String _tmp_11 = __converter.medalToString(value.getMedal());
        if (_tmp_11 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_11);
        }
        // nft_wallet_address is stored as plain text with no conversion.
        if (value.getNft_wallet_address() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getNft_wallet_address());
        }
        // popularity is the last converter-backed field, at position 41.
        final String _tmp_12 = __converter.popularityToString(value.getPopularity());
        if (_tmp_12 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_12);
        }
        // boss_rank and fans_board_level are plain numbers bound without null checks.
        stmt.bindLong(42, value.getBoss_rank());
        stmt.bindLong(43, value.getFans_board_level());
        // fansNameplate is the last of the 44 positions; a new column added at the end needs a new
        // name, a new placeholder and a new bind call at 45, and the update adapter's WHERE index
        // must move with it.
        if (value.getFansNameplate() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getFansNameplate());
        }
      }
    };
    // Adapter used by the varargs and list inserts; apart from the conflict clause in its SQL, its
    // bind step must stay identical to the ABORT adapter's.
    this.__insertionAdapterOfUserInfo_1 = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // Same column list and order as the ABORT insert, so both bind steps use the same
        // positions.
        return "INSERT OR REPLACE INTO `user_info_data` (`relation`,`birthday`,`limit_chats`,`is_third`,`online`,`intro`,`point`,`fans_count`,`follow_count`,`follow_status`,`country`,`image_list`,`in_hall_id`,`received_diamond`,`guild_id`,`grade`,`party_info`,`gold_coin`,`diamond`,`chat_bubble`,`sdk_version`,`random_word`,`uid`,`nickname`,`age`,`gender`,`headimg_w48_url`,`original_head_url`,`avatar_url`,`role`,`reg_time`,`new_reg`,`mark`,`smart_id`,`avatar_frame`,`vip_info`,`noble_info`,`role_list`,`medal`,`nft_wallet_address`,`popularity`,`boss_rank`,`fans_board_level`,`fansNameplate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Same 44 positions as the ABORT adapter's bind step; a change made in one of the three bind
      // steps must be made in all of them.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        if (value.getRelation() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRelation());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBirthday());
        }
        if (value.getLimit_chats() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLimit_chats());
        }
        // Uses the is_third() getter, as in the other two bind steps.
        if (value.is_third() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.is_third());
        }
        if (value.getOnline() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOnline());
        }
        if (value.getIntro() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIntro());
        }
        stmt.bindLong(7, value.getPoint());
        stmt.bindLong(8, value.getFans_count());
        stmt.bindLong(9, value.getFollow_count());
        if (value.getFollow_status() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFollow_status());
        }
        // Country goes through countryInfoToString here as well, so rows written by either insert
        // adapter read back the same way.
        final String _tmp = __converter.countryInfoToString(value.getCountry());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        final String _tmp_1 = __converter.imageListToString(value.getImage_list());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        if (value.getIn_hall_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIn_hall_id());
        }
        if (value.getReceived_diamond() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getReceived_diamond());
        }
        if (value.getGuild_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGuild_id());
        }
        if (value.getGrade() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGrade());
        }
        final String _tmp_2 = __converter.partyInfoToString(value.getParty_info());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_2);
        }
        stmt.bindLong(18, value.getGold_coin());
        stmt.bindLong(19, value.getDiamond());
        final String _tmp_3 = __converter.chatBubbleToString(value.getChat_bubble());
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_3);
        }
        stmt.bindLong(21, value.getSdk_version());
        if (value.getRandom_word() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRandom_word());
        }
        // uid at position 23 is what decides whether OR REPLACE finds a conflicting row to remove.
        if (value.getUid() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUid());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getNickname());
        }
        stmt.bindLong(25, value.getAge());
        if (value.getGender() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getGender());
        }
        if (value.getHeadimg_w48_url() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getHeadimg_w48_url());
        }
        if (value.getOriginal_head_url() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getOriginal_head_url());
        }
        if (value.getAvatar_url() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getAvatar_url());
        }
        if (value.getRole() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getRole());
        }
        // reg_time is null-checked before unboxing, as in the ABORT adapter.
        if (value.getReg_time() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getReg_time());
        }
        // Same three-state mapping for new_reg: true to 1, false to 0, null to NULL.
        final Integer _tmp_4;
        if (value.getNew_reg() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getNew_reg() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp_4);
        }
        final String _tmp_5 = __converter.markInfoToString(value.getMark());
        if (_tmp_5 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_5);
        }
        final String _tmp_6 = __converter.smartIdInfoToString(value.getSmart_id());
        if (_tmp_6 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_6);
        }
        final String _tmp_7 = __converter.avatarFrameToString(value.getAvatar_frame());
        if (_tmp_7 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp_7);
        }
        final String _tmp_8 = __converter.vipInfoToString(value.getVip_info());
        if (_tmp_8 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp_8);
        }
        final String _tmp_9 = __converter.nobleInfoToString(value.getNoble_info());
        if (_tmp_9 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp_9);
        }
        final String _tmp_10 = __converter.roleListInfoToString(value.getRole_list());
        if (_tmp_10 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_10);
        }
        final String _tmp_11 = __converter.medalToString(value.getMedal());
        if (_tmp_11 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_11);
        }
        if (value.getNft_wallet_address() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getNft_wallet_address());
        }
        // popularity at position 41, converted as in the other bind steps.
        final String _tmp_12 = __converter.popularityToString(value.getPopularity());
        if (_tmp_12 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_12);
        }
        stmt.bindLong(42, value.getBoss_rank());
        stmt.bindLong(43, value.getFans_board_level());
        if (value.getFansNameplate() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getFansNameplate());
        }
      }
    };
    // Adapter used by deleteUserData; it binds one value, taken from the object passed in.
    this.__deletionAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // Matches on uid only; with no row for that uid the statement changes nothing and does not
        // throw.
        return "DELETE FROM `user_info_data` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // A null uid binds NULL, and since uid = NULL never matches, deleting such a user removes
        // nothing.
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
      }
    };
    // Adapter used by updateUserData; its bind step fills 45 positions.
    this.__updateAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // 44 placeholders in SET plus one in WHERE. uid is in the SET list as well, but it is
        // bound to the same value the WHERE clause matches, so an update never changes a row's
        // uid.
        return "UPDATE OR ABORT `user_info_data` SET `relation` = ?,`birthday` = ?,`limit_chats` = ?,`is_third` = ?,`online` = ?,`intro` = ?,`point` = ?,`fans_count` = ?,`follow_count` = ?,`follow_status` = ?,`country` = ?,`image_list` = ?,`in_hall_id` = ?,`received_diamond` = ?,`guild_id` = ?,`grade` = ?,`party_info` = ?,`gold_coin` = ?,`diamond` = ?,`chat_bubble` = ?,`sdk_version` = ?,`random_word` = ?,`uid` = ?,`nickname` = ?,`age` = ?,`gender` = ?,`headimg_w48_url` = ?,`original_head_url` = ?,`avatar_url` = ?,`role` = ?,`reg_time` = ?,`new_reg` = ?,`mark` = ?,`smart_id` = ?,`avatar_frame` = ?,`vip_info` = ?,`noble_info` = ?,`role_list` = ?,`medal` = ?,`nft_wallet_address` = ?,`popularity` = ?,`boss_rank` = ?,`fans_board_level` = ?,`fansNameplate` = ? WHERE `uid` = ?";
      }

      // Positions 1 to 44 repeat the insert mapping exactly; position 45 is added at the end for
      // the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        if (value.getRelation() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRelation());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBirthday());
        }
        if (value.getLimit_chats() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLimit_chats());
        }
        if (value.is_third() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.is_third());
        }
        if (value.getOnline() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOnline());
        }
        if (value.getIntro() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIntro());
        }
        stmt.bindLong(7, value.getPoint());
        stmt.bindLong(8, value.getFans_count());
        stmt.bindLong(9, value.getFollow_count());
        if (value.getFollow_status() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFollow_status());
        }
        final String _tmp = __converter.countryInfoToString(value.getCountry());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        final String _tmp_1 = __converter.imageListToString(value.getImage_list());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        if (value.getIn_hall_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIn_hall_id());
        }
        if (value.getReceived_diamond() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getReceived_diamond());
        }
        if (value.getGuild_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGuild_id());
        }
        if (value.getGrade() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGrade());
        }
        final String _tmp_2 = __converter.partyInfoToString(value.getParty_info());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_2);
        }
        stmt.bindLong(18, value.getGold_coin());
        stmt.bindLong(19, value.getDiamond());
        final String _tmp_3 = __converter.chatBubbleToString(value.getChat_bubble());
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_3);
        }
        stmt.bindLong(21, value.getSdk_version());
        if (value.getRandom_word() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRandom_word());
        }
        // uid at position 23 sets the column to the value it already holds, because the same
        // getUid() result is bound at 45.
        if (value.getUid() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUid());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getNickname());
        }
        stmt.bindLong(25, value.getAge());
        if (value.getGender() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getGender());
        }
        if (value.getHeadimg_w48_url() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getHeadimg_w48_url());
        }
        if (value.getOriginal_head_url() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getOriginal_head_url());
        }
        if (value.getAvatar_url() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getAvatar_url());
        }
        if (value.getRole() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getRole());
        }
        if (value.getReg_time() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getReg_time());
        }
        final Integer _tmp_4;
        if (value.getNew_reg() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getNew_reg() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp_4);
        }
        final String _tmp_5 = __converter.markInfoToString(value.getMark());
        if (_tmp_5 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_5);
        }
        final String _tmp_6 = __converter.smartIdInfoToString(value.getSmart_id());
        if (_tmp_6 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_6);
        }
        final String _tmp_7 = __converter.avatarFrameToString(value.getAvatar_frame());
        if (_tmp_7 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp_7);
        }
        final String _tmp_8 = __converter.vipInfoToString(value.getVip_info());
        if (_tmp_8 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp_8);
        }
        final String _tmp_9 = __converter.nobleInfoToString(value.getNoble_info());
        if (_tmp_9 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp_9);
        }
        final String _tmp_10 = __converter.roleListInfoToString(value.getRole_list());
        if (_tmp_10 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_10);
        }
        final String _tmp_11 = __converter.medalToString(value.getMedal());
        if (_tmp_11 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_11);
        }
        if (value.getNft_wallet_address() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getNft_wallet_address());
        }
        // popularity at position 41 matches the insert adapters, so updated and inserted rows
        // store the same string form.
        final String _tmp_12 = __converter.popularityToString(value.getPopularity());
        if (_tmp_12 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_12);
        }
        stmt.bindLong(42, value.getBoss_rank());
        stmt.bindLong(43, value.getFans_board_level());
        if (value.getFansNameplate() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getFansNameplate());
        }
        // Position 45 selects the row. If no row has this uid, or the uid is null, the update
        // affects zero rows and returns without error, so an update never creates a row.
        if (value.getUid() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getUid());
        }
      }
    };
    // Statement shared across calls to deleteUserDataByUid; acquire hands it out and release gives
    // it back for the next call.
    this.__preparedStmtOfDeleteUserDataByUid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the deletion adapter's SQL, but it is bound from a string argument
        // instead of a UserInfo.
        return "DELETE FROM user_info_data where uid=?";
      }
    };
  }

  /**
   * This overload uses the OR REPLACE adapter, as the interface declares, so a uid already in the
   * table is overwritten. Java picks the single-object insert(UserInfo) for a call with exactly one
   * UserInfo argument. Only calls with zero, two or more users, or an explicit UserInfo[] come
   * here. If any row violates another constraint, the exception skips setTransactionSuccessful.
   * endTransaction then rolls back the whole call, including rows written earlier in the same
   * array. An empty array writes nothing but still opens and ends a transaction.
   */
  @Override
  public void insert(final UserInfo... users) {
    // Run before any database work in every method here, including the readers, as a guard on the
    // calling context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes the REPLACE statement once for each array element, in array
      // order, so for a duplicate uid within one array the later element's values are what remain.
      __insertionAdapterOfUserInfo_1.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * An existing row with the same uid is rejected, as the interface's ABORT declares, not
   * replaced. A plain insert(user) call resolves here rather than to the varargs overload.
   */
  @Override
  public void insert(final UserInfo user) {
    // This guard and the transaction below follow the same order as the varargs insert.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A uid already in the table makes this throw; setTransactionSuccessful is then skipped, and
      // endTransaction in finally rolls back.
      __insertionAdapterOfUserInfo.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of the REPLACE insert, run as one transaction: an exception on any element rolls
   * back every row written earlier in the same call, and an empty list writes nothing.
   */
  @Override
  public void insert(final List<? extends UserInfo> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Elements are written in iteration order, so with duplicate uids in one list the last one
      // wins.
      __insertionAdapterOfUserInfo_1.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose uid equals user.getUid(); other fields of the argument are not compared.
   */
  @Override
  public void deleteUserData(final UserInfo user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, but it is dropped here, so the caller cannot
      // tell whether a row existed.
      __deletionAdapterOfUserInfo.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every column of the stored row with the argument's values, including nulls, so
   * fields left unset in the object are cleared in the table.
   */
  @Override
  public void updateUserData(final UserInfo user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped; a missing uid leaves the table as it was
      // and raises no error.
      __updateAdapterOfUserInfo.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by a uid string without needing a UserInfo; the statement is bound before the
   * transaction begins, and the statement is returned in finally.
   */
  @Override
  public void deleteUserDataByUid(final String uidP) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; every path out of this method must reach release below,
    // or later calls cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserDataByUid.acquire();
    int _argIndex = 1;
    // A null argument binds NULL, which matches no row, so deleteUserDataByUid(null) deletes
    // nothing.
    if (uidP == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uidP);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is not used; zero and one are treated the same.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs first, committing or rolling back, and the statement is released
      // afterwards; both are in finally so a thrown delete still returns the statement.
      __db.endTransaction();
      __preparedStmtOfDeleteUserDataByUid.release(_stmt);
    }
  }

  /**
   * Loads every row with no WHERE or ORDER BY, so the list follows whatever order SQLite returns;
   * it runs without a transaction.
   */
  @Override
  public List<UserInfo> getAllUsers() {
    final String _sql = "SELECT * FROM user_info_data";
    // Takes a pooled query object with zero arguments; it must be released in finally so the pool
    // gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory and null passes no cancellation signal,
    // so the cursor reads straight from the database.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up once, by name, before the loop; a missing column throws here before
      // any row is read, while extra columns in SELECT * are simply left unread.
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfLimitChats = CursorUtil.getColumnIndexOrThrow(_cursor, "limit_chats");
      final int _cursorIndexOfIsThird = CursorUtil.getColumnIndexOrThrow(_cursor, "is_third");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "point");
      final int _cursorIndexOfFansCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fans_count");
      final int _cursorIndexOfFollowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "follow_count");
      final int _cursorIndexOfFollowStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "follow_status");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "image_list");
      final int _cursorIndexOfInHallId = CursorUtil.getColumnIndexOrThrow(_cursor, "in_hall_id");
      final int _cursorIndexOfReceivedDiamond = CursorUtil.getColumnIndexOrThrow(_cursor, "received_diamond");
      final int _cursorIndexOfGuildId = CursorUtil.getColumnIndexOrThrow(_cursor, "guild_id");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfPartyInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "party_info");
      final int _cursorIndexOfGoldCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "gold_coin");
      final int _cursorIndexOfDiamond = CursorUtil.getColumnIndexOrThrow(_cursor, "diamond");
      final int _cursorIndexOfChatBubble = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_bubble");
      final int _cursorIndexOfSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sdk_version");
      final int _cursorIndexOfRandomWord = CursorUtil.getColumnIndexOrThrow(_cursor, "random_word");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfHeadimgW48Url = CursorUtil.getColumnIndexOrThrow(_cursor, "headimg_w48_url");
      final int _cursorIndexOfOriginalHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "original_head_url");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfRegTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_time");
      final int _cursorIndexOfNewReg = CursorUtil.getColumnIndexOrThrow(_cursor, "new_reg");
      final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
      final int _cursorIndexOfSmartId = CursorUtil.getColumnIndexOrThrow(_cursor, "smart_id");
      final int _cursorIndexOfAvatarFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_frame");
      final int _cursorIndexOfVipInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_info");
      final int _cursorIndexOfNobleInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "noble_info");
      final int _cursorIndexOfRoleList = CursorUtil.getColumnIndexOrThrow(_cursor, "role_list");
      final int _cursorIndexOfMedal = CursorUtil.getColumnIndexOrThrow(_cursor, "medal");
      final int _cursorIndexOfNftWalletAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "nft_wallet_address");
      final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "popularity");
      final int _cursorIndexOfBossRank = CursorUtil.getColumnIndexOrThrow(_cursor, "boss_rank");
      final int _cursorIndexOfFansBoardLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fans_board_level");
      final int _cursorIndexOfFansNameplate = CursorUtil.getColumnIndexOrThrow(_cursor, "fansNameplate");
      // Sized from the cursor's row count so adding never grows the list; an empty table returns
      // an empty list, never null.
      final List<UserInfo> _result = new ArrayList<UserInfo>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call lands on row one and the loop
      // ends after the last.
      while(_cursor.moveToNext()) {
        final UserInfo _item;
        // Each row gets a fresh UserInfo built with the no-argument constructor and filled only
        // through setters, so every column read below must have a matching setter.
        _item = new UserInfo();
        final String _tmpRelation;
        // Each text column is checked with isNull first so a stored NULL comes back as null rather
        // than a string value.
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        _item.setRelation(_tmpRelation);
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        _item.setBirthday(_tmpBirthday);
        final String _tmpLimit_chats;
        if (_cursor.isNull(_cursorIndexOfLimitChats)) {
          _tmpLimit_chats = null;
        } else {
          _tmpLimit_chats = _cursor.getString(_cursorIndexOfLimitChats);
        }
        _item.setLimit_chats(_tmpLimit_chats);
        final String _tmpIs_third;
        if (_cursor.isNull(_cursorIndexOfIsThird)) {
          _tmpIs_third = null;
        } else {
          _tmpIs_third = _cursor.getString(_cursorIndexOfIsThird);
        }
        _item.setIs_third(_tmpIs_third);
        final String _tmpOnline;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmpOnline = null;
        } else {
          _tmpOnline = _cursor.getString(_cursorIndexOfOnline);
        }
        _item.setOnline(_tmpOnline);
        final String _tmpIntro;
        if (_cursor.isNull(_cursorIndexOfIntro)) {
          _tmpIntro = null;
        } else {
          _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        }
        _item.setIntro(_tmpIntro);
        // point, fans_count and follow_count are read with getInt and no null check, so these
        // setters always receive a number.
        final int _tmpPoint;
        _tmpPoint = _cursor.getInt(_cursorIndexOfPoint);
        _item.setPoint(_tmpPoint);
        final int _tmpFans_count;
        _tmpFans_count = _cursor.getInt(_cursorIndexOfFansCount);
        _item.setFans_count(_tmpFans_count);
        final int _tmpFollow_count;
        _tmpFollow_count = _cursor.getInt(_cursorIndexOfFollowCount);
        _item.setFollow_count(_tmpFollow_count);
        final String _tmpFollow_status;
        if (_cursor.isNull(_cursorIndexOfFollowStatus)) {
          _tmpFollow_status = null;
        } else {
          _tmpFollow_status = _cursor.getString(_cursorIndexOfFollowStatus);
        }
        _item.setFollow_status(_tmpFollow_status);
        // The stored text, or null for a NULL column, is handed to the converter; what the object
        // field ends up as for null depends on stringToCountryInfo.
        final String _tmpCountryStr;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountryStr = null;
        } else {
          _tmpCountryStr = _cursor.getString(_cursorIndexOfCountry);
        }
        _item.setCountry(__converter.stringToCountryInfo(_tmpCountryStr));
        final String _tmpImageListStr;
        if (_cursor.isNull(_cursorIndexOfImageList)) {
          _tmpImageListStr = null;
        } else {
          _tmpImageListStr = _cursor.getString(_cursorIndexOfImageList);
        }
        _item.setImage_list(__converter.stringToImageList(_tmpImageListStr));
        final String _tmpIn_hall_id;
        if (_cursor.isNull(_cursorIndexOfInHallId)) {
          _tmpIn_hall_id = null;
        } else {
          _tmpIn_hall_id = _cursor.getString(_cursorIndexOfInHallId);
        }
        _item.setIn_hall_id(_tmpIn_hall_id);
        final String _tmpReceived_diamond;
        if (_cursor.isNull(_cursorIndexOfReceivedDiamond)) {
          _tmpReceived_diamond = null;
        } else {
          _tmpReceived_diamond = _cursor.getString(_cursorIndexOfReceivedDiamond);
        }
        _item.setReceived_diamond(_tmpReceived_diamond);
        final String _tmpGuild_id;
        if (_cursor.isNull(_cursorIndexOfGuildId)) {
          _tmpGuild_id = null;
        } else {
          _tmpGuild_id = _cursor.getString(_cursorIndexOfGuildId);
        }
        _item.setGuild_id(_tmpGuild_id);
        final String _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
        }
        _item.setGrade(_tmpGrade);
        final String _tmpPartyInfoStr;
        if (_cursor.isNull(_cursorIndexOfPartyInfo)) {
          _tmpPartyInfoStr = null;
        } else {
          _tmpPartyInfoStr = _cursor.getString(_cursorIndexOfPartyInfo);
        }
        _item.setParty_info(__converter.stringToPartyInfo(_tmpPartyInfoStr));
        // gold_coin and diamond come back through getLong, the same width they were bound with.
        final long _tmpGold_coin;
        _tmpGold_coin = _cursor.getLong(_cursorIndexOfGoldCoin);
        _item.setGold_coin(_tmpGold_coin);
        final long _tmpDiamond;
        _tmpDiamond = _cursor.getLong(_cursorIndexOfDiamond);
        _item.setDiamond(_tmpDiamond);
        final String _tmpChatBubbleStr;
        if (_cursor.isNull(_cursorIndexOfChatBubble)) {
          _tmpChatBubbleStr = null;
        } else {
          _tmpChatBubbleStr = _cursor.getString(_cursorIndexOfChatBubble);
        }
        _item.setChat_bubble(__converter.stringToChatBubble(_tmpChatBubbleStr));
        final int _tmpSdk_version;
        _tmpSdk_version = _cursor.getInt(_cursorIndexOfSdkVersion);
        _item.setSdk_version(_tmpSdk_version);
        final String _tmpRandom_word;
        if (_cursor.isNull(_cursorIndexOfRandomWord)) {
          _tmpRandom_word = null;
        } else {
          _tmpRandom_word = _cursor.getString(_cursorIndexOfRandomWord);
        }
        _item.setRandom_word(_tmpRandom_word);
        // uid is read as nullable text, matching how the bind steps write it.
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        _item.setNickname(_tmpNickname);
        final int _tmpAge;
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        _item.setAge(_tmpAge);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _item.setGender(_tmpGender);
        final String _tmpHeadimg_w48_url;
        if (_cursor.isNull(_cursorIndexOfHeadimgW48Url)) {
          _tmpHeadimg_w48_url = null;
        } else {
          _tmpHeadimg_w48_url = _cursor.getString(_cursorIndexOfHeadimgW48Url);
        }
        _item.setHeadimg_w48_url(_tmpHeadimg_w48_url);
        final String _tmpOriginal_head_url;
        if (_cursor.isNull(_cursorIndexOfOriginalHeadUrl)) {
          _tmpOriginal_head_url = null;
        } else {
          _tmpOriginal_head_url = _cursor.getString(_cursorIndexOfOriginalHeadUrl);
        }
        _item.setOriginal_head_url(_tmpOriginal_head_url);
        final String _tmpAvatar_url;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatar_url = null;
        } else {
          _tmpAvatar_url = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        _item.setAvatar_url(_tmpAvatar_url);
        final String _tmpRole;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getString(_cursorIndexOfRole);
        }
        _item.setRole(_tmpRole);
        // reg_time stays a boxed Long so a NULL column comes back as null instead of a number.
        final Long _tmpReg_time;
        if (_cursor.isNull(_cursorIndexOfRegTime)) {
          _tmpReg_time = null;
        } else {
          _tmpReg_time = _cursor.getLong(_cursorIndexOfRegTime);
        }
        _item.setReg_time(_tmpReg_time);
        // new_reg is read in two steps, column to Integer to Boolean, so a NULL column becomes
        // null. A stored 1 gives true, 0 gives false, and any other nonzero value, such as 2, also
        // gives true.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfNewReg)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfNewReg);
        }
        final Boolean _tmpNew_reg;
        if (_tmp == null) {
          _tmpNew_reg = null;
        } else {
          _tmpNew_reg = _tmp != 0;
        }
        _item.setNew_reg(_tmpNew_reg);
        final String _tmpMarkStr;
        if (_cursor.isNull(_cursorIndexOfMark)) {
          _tmpMarkStr = null;
        } else {
          _tmpMarkStr = _cursor.getString(_cursorIndexOfMark);
        }
        // The seven converter-backed columns from mark through medal each read text and pass it to
        // the matching string-to-object method.
        _item.setMark(__converter.stringToMarkInfo(_tmpMarkStr));
        final String _tmpSmartIdStr;
        if (_cursor.isNull(_cursorIndexOfSmartId)) {
          _tmpSmartIdStr = null;
        } else {
          _tmpSmartIdStr = _cursor.getString(_cursorIndexOfSmartId);
        }
        _item.setSmart_id(__converter.stringToSmartIdInfo(_tmpSmartIdStr));
        final String _tmpAvatarFrameStr;
        if (_cursor.isNull(_cursorIndexOfAvatarFrame)) {
          _tmpAvatarFrameStr = null;
        } else {
          _tmpAvatarFrameStr = _cursor.getString(_cursorIndexOfAvatarFrame);
        }
        _item.setAvatar_frame(__converter.stringToAvatarFrame(_tmpAvatarFrameStr));
        final String _tmpVipInfoStr;
        if (_cursor.isNull(_cursorIndexOfVipInfo)) {
          _tmpVipInfoStr = null;
        } else {
          _tmpVipInfoStr = _cursor.getString(_cursorIndexOfVipInfo);
        }
        _item.setVip_info(__converter.stringToVipInfo(_tmpVipInfoStr));
        final String _tmpNobleInfoStr;
        if (_cursor.isNull(_cursorIndexOfNobleInfo)) {
          _tmpNobleInfoStr = null;
        } else {
          _tmpNobleInfoStr = _cursor.getString(_cursorIndexOfNobleInfo);
        }
        _item.setNoble_info(__converter.stringToNobleInfo(_tmpNobleInfoStr));
        final String _tmpRoleListInfoStr;
        if (_cursor.isNull(_cursorIndexOfRoleList)) {
          _tmpRoleListInfoStr = null;
        } else {
          _tmpRoleListInfoStr = _cursor.getString(_cursorIndexOfRoleList);
        }
        _item.setRole_list(__converter.stringToRoleListInfo(_tmpRoleListInfoStr));
        final String _tmpMedalStr;
        if (_cursor.isNull(_cursorIndexOfMedal)) {
          _tmpMedalStr = null;
        } else {
          _tmpMedalStr = _cursor.getString(_cursorIndexOfMedal);
        }
        _item.setMedal(__converter.stringToMedal(_tmpMedalStr));
        final String _tmpNft_wallet_address;
        if (_cursor.isNull(_cursorIndexOfNftWalletAddress)) {
          _tmpNft_wallet_address = null;
        } else {
          _tmpNft_wallet_address = _cursor.getString(_cursorIndexOfNftWalletAddress);
        }
        _item.setNft_wallet_address(_tmpNft_wallet_address);
        final String _tmpPopularityStr;
        if (_cursor.isNull(_cursorIndexOfPopularity)) {
          _tmpPopularityStr = null;
        } else {
          _tmpPopularityStr = _cursor.getString(_cursorIndexOfPopularity);
        }
        // popularity is decoded last among the converter fields, after the wallet address text.
        _item.setPopularity(__converter.stringToPopularity(_tmpPopularityStr));
        final int _tmpBoss_rank;
        _tmpBoss_rank = _cursor.getInt(_cursorIndexOfBossRank);
        _item.setBoss_rank(_tmpBoss_rank);
        final int _tmpFans_board_level;
        _tmpFans_board_level = _cursor.getInt(_cursorIndexOfFansBoardLevel);
        _item.setFans_board_level(_tmpFans_board_level);
        final String _tmpFansNameplate;
        if (_cursor.isNull(_cursorIndexOfFansNameplate)) {
          _tmpFansNameplate = null;
        } else {
          _tmpFansNameplate = _cursor.getString(_cursorIndexOfFansNameplate);
        }
        _item.setFansNameplate(_tmpFansNameplate);
        // The item is added only after all 44 fields are set, so the list never holds a partly
        // filled object.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both run even if a read or converter call throws: the cursor is closed, then the query
      // object is returned to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one user by uid; returns null when no row matches, and the argument is bound before
   * the query runs.
   */
  @Override
  public UserInfo getUser(final String uidP) {
    final String _sql = "SELECT * FROM user_info_data WHERE uid=?";
    // Takes a pooled query object with one argument slot, filled at index 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid binds NULL, and since uid = NULL never matches, getUser(null) returns null.
    if (uidP == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uidP);
    }
    __db.assertNotSuspendingTransaction();
    // Same cursor options as getAllUsers: no in-memory copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Index lookup by name, as in getAllUsers; a missing column throws before any value is read.
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfLimitChats = CursorUtil.getColumnIndexOrThrow(_cursor, "limit_chats");
      final int _cursorIndexOfIsThird = CursorUtil.getColumnIndexOrThrow(_cursor, "is_third");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "point");
      final int _cursorIndexOfFansCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fans_count");
      final int _cursorIndexOfFollowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "follow_count");
      final int _cursorIndexOfFollowStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "follow_status");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "image_list");
      final int _cursorIndexOfInHallId = CursorUtil.getColumnIndexOrThrow(_cursor, "in_hall_id");
      final int _cursorIndexOfReceivedDiamond = CursorUtil.getColumnIndexOrThrow(_cursor, "received_diamond");
      final int _cursorIndexOfGuildId = CursorUtil.getColumnIndexOrThrow(_cursor, "guild_id");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfPartyInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "party_info");
      final int _cursorIndexOfGoldCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "gold_coin");
      final int _cursorIndexOfDiamond = CursorUtil.getColumnIndexOrThrow(_cursor, "diamond");
      final int _cursorIndexOfChatBubble = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_bubble");
      final int _cursorIndexOfSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sdk_version");
      final int _cursorIndexOfRandomWord = CursorUtil.getColumnIndexOrThrow(_cursor, "random_word");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfHeadimgW48Url = CursorUtil.getColumnIndexOrThrow(_cursor, "headimg_w48_url");
      final int _cursorIndexOfOriginalHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "original_head_url");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfRegTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_time");
      final int _cursorIndexOfNewReg = CursorUtil.getColumnIndexOrThrow(_cursor, "new_reg");
      final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
      final int _cursorIndexOfSmartId = CursorUtil.getColumnIndexOrThrow(_cursor, "smart_id");
      final int _cursorIndexOfAvatarFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_frame");
      final int _cursorIndexOfVipInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_info");
      final int _cursorIndexOfNobleInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "noble_info");
      final int _cursorIndexOfRoleList = CursorUtil.getColumnIndexOrThrow(_cursor, "role_list");
      final int _cursorIndexOfMedal = CursorUtil.getColumnIndexOrThrow(_cursor, "medal");
      final int _cursorIndexOfNftWalletAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "nft_wallet_address");
      final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "popularity");
      final int _cursorIndexOfBossRank = CursorUtil.getColumnIndexOrThrow(_cursor, "boss_rank");
      final int _cursorIndexOfFansBoardLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fans_board_level");
      final int _cursorIndexOfFansNameplate = CursorUtil.getColumnIndexOrThrow(_cursor, "fansNameplate");
      final UserInfo _result;
      // Only the first row is used; if more than one row shared this uid, the rest would be
      // ignored.
      if(_cursor.moveToFirst()) {
        // Field-by-field mapping identical to getAllUsers, so a change to one reader must be made
        // in the other.
        _result = new UserInfo();
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        _result.setRelation(_tmpRelation);
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        _result.setBirthday(_tmpBirthday);
        final String _tmpLimit_chats;
        if (_cursor.isNull(_cursorIndexOfLimitChats)) {
          _tmpLimit_chats = null;
        } else {
          _tmpLimit_chats = _cursor.getString(_cursorIndexOfLimitChats);
        }
        _result.setLimit_chats(_tmpLimit_chats);
        final String _tmpIs_third;
        if (_cursor.isNull(_cursorIndexOfIsThird)) {
          _tmpIs_third = null;
        } else {
          _tmpIs_third = _cursor.getString(_cursorIndexOfIsThird);
        }
        _result.setIs_third(_tmpIs_third);
        final String _tmpOnline;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmpOnline = null;
        } else {
          _tmpOnline = _cursor.getString(_cursorIndexOfOnline);
        }
        _result.setOnline(_tmpOnline);
        final String _tmpIntro;
        if (_cursor.isNull(_cursorIndexOfIntro)) {
          _tmpIntro = null;
        } else {
          _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        }
        _result.setIntro(_tmpIntro);
        final int _tmpPoint;
        _tmpPoint = _cursor.getInt(_cursorIndexOfPoint);
        _result.setPoint(_tmpPoint);
        final int _tmpFans_count;
        _tmpFans_count = _cursor.getInt(_cursorIndexOfFansCount);
        _result.setFans_count(_tmpFans_count);
        final int _tmpFollow_count;
        _tmpFollow_count = _cursor.getInt(_cursorIndexOfFollowCount);
        _result.setFollow_count(_tmpFollow_count);
        final String _tmpFollow_status;
        if (_cursor.isNull(_cursorIndexOfFollowStatus)) {
          _tmpFollow_status = null;
        } else {
          _tmpFollow_status = _cursor.getString(_cursorIndexOfFollowStatus);
        }
        _result.setFollow_status(_tmpFollow_status);
        final String _tmpCountryStr;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountryStr = null;
        } else {
          _tmpCountryStr = _cursor.getString(_cursorIndexOfCountry);
        }
        _result.setCountry(__converter.stringToCountryInfo(_tmpCountryStr));
        final String _tmpImageListStr;
        if (_cursor.isNull(_cursorIndexOfImageList)) {
          _tmpImageListStr = null;
        } else {
          _tmpImageListStr = _cursor.getString(_cursorIndexOfImageList);
        }
        _result.setImage_list(__converter.stringToImageList(_tmpImageListStr));
        final String _tmpIn_hall_id;
        if (_cursor.isNull(_cursorIndexOfInHallId)) {
          _tmpIn_hall_id = null;
        } else {
          _tmpIn_hall_id = _cursor.getString(_cursorIndexOfInHallId);
        }
        _result.setIn_hall_id(_tmpIn_hall_id);
        final String _tmpReceived_diamond;
        if (_cursor.isNull(_cursorIndexOfReceivedDiamond)) {
          _tmpReceived_diamond = null;
        } else {
          _tmpReceived_diamond = _cursor.getString(_cursorIndexOfReceivedDiamond);
        }
        _result.setReceived_diamond(_tmpReceived_diamond);
        final String _tmpGuild_id;
        if (_cursor.isNull(_cursorIndexOfGuildId)) {
          _tmpGuild_id = null;
        } else {
          _tmpGuild_id = _cursor.getString(_cursorIndexOfGuildId);
        }
        _result.setGuild_id(_tmpGuild_id);
        final String _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
        }
        _result.setGrade(_tmpGrade);
        final String _tmpPartyInfoStr;
        if (_cursor.isNull(_cursorIndexOfPartyInfo)) {
          _tmpPartyInfoStr = null;
        } else {
          _tmpPartyInfoStr = _cursor.getString(_cursorIndexOfPartyInfo);
        }
        _result.setParty_info(__converter.stringToPartyInfo(_tmpPartyInfoStr));
        final long _tmpGold_coin;
        _tmpGold_coin = _cursor.getLong(_cursorIndexOfGoldCoin);
        _result.setGold_coin(_tmpGold_coin);
        final long _tmpDiamond;
        _tmpDiamond = _cursor.getLong(_cursorIndexOfDiamond);
        _result.setDiamond(_tmpDiamond);
        final String _tmpChatBubbleStr;
        if (_cursor.isNull(_cursorIndexOfChatBubble)) {
          _tmpChatBubbleStr = null;
        } else {
          _tmpChatBubbleStr = _cursor.getString(_cursorIndexOfChatBubble);
        }
        _result.setChat_bubble(__converter.stringToChatBubble(_tmpChatBubbleStr));
        final int _tmpSdk_version;
        _tmpSdk_version = _cursor.getInt(_cursorIndexOfSdkVersion);
        _result.setSdk_version(_tmpSdk_version);
        final String _tmpRandom_word;
        if (_cursor.isNull(_cursorIndexOfRandomWord)) {
          _tmpRandom_word = null;
        } else {
          _tmpRandom_word = _cursor.getString(_cursorIndexOfRandomWord);
        }
        _result.setRandom_word(_tmpRandom_word);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _result.setUid(_tmpUid);
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        _result.setNickname(_tmpNickname);
        final int _tmpAge;
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        _result.setAge(_tmpAge);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _result.setGender(_tmpGender);
        final String _tmpHeadimg_w48_url;
        if (_cursor.isNull(_cursorIndexOfHeadimgW48Url)) {
          _tmpHeadimg_w48_url = null;
        } else {
          _tmpHeadimg_w48_url = _cursor.getString(_cursorIndexOfHeadimgW48Url);
        }
        _result.setHeadimg_w48_url(_tmpHeadimg_w48_url);
        final String _tmpOriginal_head_url;
        if (_cursor.isNull(_cursorIndexOfOriginalHeadUrl)) {
          _tmpOriginal_head_url = null;
        } else {
          _tmpOriginal_head_url = _cursor.getString(_cursorIndexOfOriginalHeadUrl);
        }
        _result.setOriginal_head_url(_tmpOriginal_head_url);
        final String _tmpAvatar_url;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatar_url = null;
        } else {
          _tmpAvatar_url = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        _result.setAvatar_url(_tmpAvatar_url);
        final String _tmpRole;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getString(_cursorIndexOfRole);
        }
        _result.setRole(_tmpRole);
        // A NULL reg_time comes back as a null Long, as in getAllUsers.
        final Long _tmpReg_time;
        if (_cursor.isNull(_cursorIndexOfRegTime)) {
          _tmpReg_time = null;
        } else {
          _tmpReg_time = _cursor.getLong(_cursorIndexOfRegTime);
        }
        _result.setReg_time(_tmpReg_time);
        // new_reg is read through an Integer so NULL stays null; any nonzero value becomes true.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfNewReg)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfNewReg);
        }
        final Boolean _tmpNew_reg;
        if (_tmp == null) {
          _tmpNew_reg = null;
        } else {
          _tmpNew_reg = _tmp != 0;
        }
        _result.setNew_reg(_tmpNew_reg);
        final String _tmpMarkStr;
        if (_cursor.isNull(_cursorIndexOfMark)) {
          _tmpMarkStr = null;
        } else {
          _tmpMarkStr = _cursor.getString(_cursorIndexOfMark);
        }
        _result.setMark(__converter.stringToMarkInfo(_tmpMarkStr));
        final String _tmpSmartIdStr;
        if (_cursor.isNull(_cursorIndexOfSmartId)) {
          _tmpSmartIdStr = null;
        } else {
          _tmpSmartIdStr = _cursor.getString(_cursorIndexOfSmartId);
        }
        _result.setSmart_id(__converter.stringToSmartIdInfo(_tmpSmartIdStr));
        final String _tmpAvatarFrameStr;
        if (_cursor.isNull(_cursorIndexOfAvatarFrame)) {
          _tmpAvatarFrameStr = null;
        } else {
          _tmpAvatarFrameStr = _cursor.getString(_cursorIndexOfAvatarFrame);
        }
        _result.setAvatar_frame(__converter.stringToAvatarFrame(_tmpAvatarFrameStr));
        final String _tmpVipInfoStr;
        if (_cursor.isNull(_cursorIndexOfVipInfo)) {
          _tmpVipInfoStr = null;
        } else {
          _tmpVipInfoStr = _cursor.getString(_cursorIndexOfVipInfo);
        }
        _result.setVip_info(__converter.stringToVipInfo(_tmpVipInfoStr));
        final String _tmpNobleInfoStr;
        if (_cursor.isNull(_cursorIndexOfNobleInfo)) {
          _tmpNobleInfoStr = null;
        } else {
          _tmpNobleInfoStr = _cursor.getString(_cursorIndexOfNobleInfo);
        }
        _result.setNoble_info(__converter.stringToNobleInfo(_tmpNobleInfoStr));
        final String _tmpRoleListInfoStr;
        if (_cursor.isNull(_cursorIndexOfRoleList)) {
          _tmpRoleListInfoStr = null;
        } else {
          _tmpRoleListInfoStr = _cursor.getString(_cursorIndexOfRoleList);
        }
        _result.setRole_list(__converter.stringToRoleListInfo(_tmpRoleListInfoStr));
        final String _tmpMedalStr;
        if (_cursor.isNull(_cursorIndexOfMedal)) {
          _tmpMedalStr = null;
        } else {
          _tmpMedalStr = _cursor.getString(_cursorIndexOfMedal);
        }
        _result.setMedal(__converter.stringToMedal(_tmpMedalStr));
        final String _tmpNft_wallet_address;
        if (_cursor.isNull(_cursorIndexOfNftWalletAddress)) {
          _tmpNft_wallet_address = null;
        } else {
          _tmpNft_wallet_address = _cursor.getString(_cursorIndexOfNftWalletAddress);
        }
        _result.setNft_wallet_address(_tmpNft_wallet_address);
        final String _tmpPopularityStr;
        if (_cursor.isNull(_cursorIndexOfPopularity)) {
          _tmpPopularityStr = null;
        } else {
          _tmpPopularityStr = _cursor.getString(_cursorIndexOfPopularity);
        }
        // popularity is the last converter call; after it only three plain columns remain.
        _result.setPopularity(__converter.stringToPopularity(_tmpPopularityStr));
        final int _tmpBoss_rank;
        _tmpBoss_rank = _cursor.getInt(_cursorIndexOfBossRank);
        _result.setBoss_rank(_tmpBoss_rank);
        final int _tmpFans_board_level;
        _tmpFans_board_level = _cursor.getInt(_cursorIndexOfFansBoardLevel);
        _result.setFans_board_level(_tmpFans_board_level);
        final String _tmpFansNameplate;
        if (_cursor.isNull(_cursorIndexOfFansNameplate)) {
          _tmpFansNameplate = null;
        } else {
          _tmpFansNameplate = _cursor.getString(_cursorIndexOfFansNameplate);
        }
        _result.setFansNameplate(_tmpFansNameplate);
      } else {
        // No matching row gives null rather than an empty UserInfo, so callers must check the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      // Closing and releasing happen in finally, so the pooled query object is returned even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because this class creates its DBStringConverter itself; no converter
   * instance has to be supplied from outside for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

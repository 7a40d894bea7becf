/*
 * Upgrades the user_info_data table from schema 21 to 22 in two phases. First it adds three
 * columns in place. Then it rebuilds the table: it creates a copy with the target layout, copies
 * the rows across, drops the old table and renames the copy. The post-migrate hook of the spec
 * instance held in callback runs last, on the finished table.
 */
package com.fenrivel.android.avatalk.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDataBase_AutoMigration_21_22_Impl extends Migration {
  /**
   * Held as an AutoMigrationSpec so that its onPostMigrate hook can run once all schema statements
   * in migrate have completed.
   */
  private final AutoMigrationSpec callback = new AppDataBase.UserInfo2AutoMigration();

  public AppDataBase_AutoMigration_21_22_Impl() {
    // Room applies this migration only for a step from version 21 to version 22.
    super(21, 22);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `user_info_data` ADD COLUMN `gold_coin` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `user_info_data` ADD COLUMN `diamond` INTEGER NOT NULL DEFAULT 0");
    // Each new column gets its default in every existing row: 0, 0 and NULL.
    db.execSQL("ALTER TABLE `user_info_data` ADD COLUMN `chat_bubble` TEXT DEFAULT NULL");
    // The target layout is built as a fresh table because ALTER TABLE can only append columns.
    // Note that chat_bubble here has no DEFAULT clause, unlike the column added above.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_user_info_data` (`relation` TEXT, `birthday` TEXT, `limit_chats` TEXT, `is_third` TEXT, `online` TEXT, `intro` TEXT, `point` INTEGER NOT NULL, `fans_count` INTEGER NOT NULL, `follow_count` INTEGER NOT NULL, `follow_status` TEXT, `country` TEXT, `image_list` TEXT, `in_hall_id` TEXT, `received_diamond` TEXT, `guild_id` TEXT, `grade` TEXT, `party_info` TEXT, `gold_coin` INTEGER NOT NULL DEFAULT 0, `diamond` INTEGER NOT NULL DEFAULT 0, `chat_bubble` TEXT, `sdk_version` INTEGER NOT NULL, `random_word` TEXT, `uid` TEXT NOT NULL, `nickname` TEXT, `age` INTEGER NOT NULL, `gender` TEXT, `headimg_w48_url` TEXT, `original_head_url` TEXT, `avatar_url` TEXT, `role` TEXT, `reg_time` INTEGER, `new_reg` INTEGER, `mark` TEXT, `smart_id` TEXT, `avatar_frame` TEXT, `vip_info` TEXT, `noble_info` TEXT, `role_list` TEXT, `medal` TEXT, `nft_wallet_address` TEXT, `popularity` TEXT, `boss_rank` INTEGER NOT NULL DEFAULT 0, `fans_board_level` INTEGER NOT NULL DEFAULT 0, `fansNameplate` TEXT, PRIMARY KEY(`uid`))");
    // gold_coin, diamond and chat_bubble are absent from both column lists, so every copied row
    // takes 0, 0 and NULL for them. Any old row with a NULL uid would break the NOT NULL key and
    // make this statement throw.
    db.execSQL("INSERT INTO `_new_user_info_data` (`relation`,`birthday`,`limit_chats`,`is_third`,`online`,`intro`,`point`,`fans_count`,`follow_count`,`follow_status`,`country`,`image_list`,`in_hall_id`,`received_diamond`,`guild_id`,`grade`,`party_info`,`sdk_version`,`random_word`,`uid`,`nickname`,`age`,`gender`,`headimg_w48_url`,`original_head_url`,`avatar_url`,`role`,`reg_time`,`new_reg`,`mark`,`smart_id`,`avatar_frame`,`vip_info`,`noble_info`,`role_list`,`medal`,`nft_wallet_address`,`popularity`,`boss_rank`,`fans_board_level`,`fansNameplate`) SELECT `relation`,`birthday`,`limit_chats`,`is_third`,`online`,`intro`,`point`,`fans_count`,`follow_count`,`follow_status`,`country`,`image_list`,`in_hall_id`,`received_diamond`,`guild_id`,`grade`,`party_info`,`sdk_version`,`random_word`,`uid`,`nickname`,`age`,`gender`,`headimg_w48_url`,`original_head_url`,`avatar_url`,`role`,`reg_time`,`new_reg`,`mark`,`smart_id`,`avatar_frame`,`vip_info`,`noble_info`,`role_list`,`medal`,`nft_wallet_address`,`popularity`,`boss_rank`,`fans_board_level`,`fansNameplate` FROM `user_info_data`");
    // The old table must be gone before the rename, because the rename cannot take a name that is
    // still in use.
    db.execSQL("DROP TABLE `user_info_data`");
    db.execSQL("ALTER TABLE `_new_user_info_data` RENAME TO `user_info_data`");
    callback.onPostMigrate(db);
  }
}

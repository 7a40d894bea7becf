/*
 * Moves the user_info_data table from schema version 16 to 17 by rebuilding it. A new table with
 * the target column set is created, every row is copied across column by column, the old table is
 * dropped, and the new one takes its name. After the swap, the AutoMigrationSpec's onPostMigrate
 * receives the database, so any follow-up work sees the final table.
 */
package com.fenrivel.android.avatalk.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDataBase_AutoMigration_16_17_Impl extends Migration {
  /**
   * Created once in the constructor and used only after the table swap.
   */
  private final AutoMigrationSpec callback;

  public AppDataBase_AutoMigration_16_17_Impl() {
    super(16, 17);
    this.callback = new AppDataBase.UserInfoAutoMigration();
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // uid is the primary key. master_lang, point, fans_count, follow_count, sdk_version, age,
    // reg_time, web3_status and wallet_address_type are NOT NULL, so the copy below fails if any
    // old row holds NULL in one of them.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_user_info_data` (`relation` TEXT, `interest` TEXT, `constellation` TEXT, `birthday` TEXT, `limit_chats` TEXT, `is_third` TEXT, `online` TEXT, `intro` TEXT, `master_lang` TEXT NOT NULL, `point` INTEGER NOT NULL, `fans_count` INTEGER NOT NULL, `follow_count` INTEGER NOT NULL, `follow_status` TEXT, `country` TEXT, `image_list` TEXT, `in_hall_id` TEXT, `received_diamond` TEXT, `guild_id` TEXT, `grade` TEXT, `party_info` TEXT, `record_count` TEXT, `invite_code` TEXT, `products` TEXT, `sdk_version` INTEGER NOT NULL, `friends_count` TEXT, `random_word` TEXT, `uid` TEXT NOT NULL, `nickname` TEXT, `age` INTEGER NOT NULL, `gender` TEXT, `headimg_w48_url` TEXT, `original_head_url` TEXT, `thumbnail_head_url` TEXT, `avatar_url` TEXT, `role` TEXT, `reg_time` INTEGER NOT NULL, `mark` TEXT, `smart_id` TEXT, `avatar_frame` TEXT, `vip_info` TEXT, `role_list` TEXT, `medal` TEXT, `color_name_conf` TEXT, `head_type` TEXT, `web3_status` INTEGER NOT NULL, `nft_wallet_address` TEXT, `wallet_address_type` INTEGER NOT NULL, `popularity` TEXT, PRIMARY KEY(`uid`))");
    // Both column lists are in the same order, because INSERT ... SELECT pairs values by position,
    // not by name.
    db.execSQL("INSERT INTO `_new_user_info_data` (`relation`,`interest`,`constellation`,`birthday`,`limit_chats`,`is_third`,`online`,`intro`,`master_lang`,`point`,`fans_count`,`follow_count`,`follow_status`,`country`,`image_list`,`in_hall_id`,`received_diamond`,`guild_id`,`grade`,`party_info`,`record_count`,`invite_code`,`products`,`sdk_version`,`friends_count`,`random_word`,`uid`,`nickname`,`age`,`gender`,`headimg_w48_url`,`original_head_url`,`thumbnail_head_url`,`avatar_url`,`role`,`reg_time`,`mark`,`smart_id`,`avatar_frame`,`vip_info`,`role_list`,`medal`,`color_name_conf`,`head_type`,`web3_status`,`nft_wallet_address`,`wallet_address_type`,`popularity`) SELECT `relation`,`interest`,`constellation`,`birthday`,`limit_chats`,`is_third`,`online`,`intro`,`master_lang`,`point`,`fans_count`,`follow_count`,`follow_status`,`country`,`image_list`,`in_hall_id`,`received_diamond`,`guild_id`,`grade`,`party_info`,`record_count`,`invite_code`,`products`,`sdk_version`,`friends_count`,`random_word`,`uid`,`nickname`,`age`,`gender`,`headimg_w48_url`,`original_head_url`,`thumbnail_head_url`,`avatar_url`,`role`,`reg_time`,`mark`,`smart_id`,`avatar_frame`,`vip_info`,`role_list`,`medal`,`color_name_conf`,`head_type`,`web3_status`,`nft_wallet_address`,`wallet_address_type`,`popularity` FROM `user_info_data`");
    // The old table must be dropped before the rename, or the target name would already be taken.
    db.execSQL("DROP TABLE `user_info_data`");
    db.execSQL("ALTER TABLE `_new_user_info_data` RENAME TO `user_info_data`");
    callback.onPostMigrate(db);
  }
}

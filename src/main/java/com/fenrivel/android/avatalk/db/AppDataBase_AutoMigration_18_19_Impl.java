/*
 * Moves schema 18 to 19 by rebuilding user_info_data, because the change cannot be made with a
 * plain ADD COLUMN. The new table declares reg_time without NOT NULL and keeps noble_info. Rows
 * are copied across, the old table is dropped, and the copy is renamed into its place. Unlike the
 * 16 to 17 step, no post-migrate callback runs.
 */
package com.fenrivel.android.avatalk.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDataBase_AutoMigration_18_19_Impl extends Migration {
  public AppDataBase_AutoMigration_18_19_Impl() {
    super(18, 19);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // reg_time was INTEGER NOT NULL after the 16 to 17 rebuild. SQLite's ALTER TABLE cannot drop
    // that constraint, so only a new table lets the column hold NULL.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_user_info_data` (`relation` TEXT, `interest` TEXT, `constellation` TEXT, `birthday` TEXT, `limit_chats` TEXT, `is_third` TEXT, `online` TEXT, `intro` TEXT, `master_lang` TEXT NOT NULL, `point` INTEGER NOT NULL, `fans_count` INTEGER NOT NULL, `follow_count` INTEGER NOT NULL, `follow_status` TEXT, `country` TEXT, `image_list` TEXT, `in_hall_id` TEXT, `received_diamond` TEXT, `guild_id` TEXT, `grade` TEXT, `party_info` TEXT, `record_count` TEXT, `invite_code` TEXT, `products` TEXT, `sdk_version` INTEGER NOT NULL, `friends_count` TEXT, `random_word` TEXT, `uid` TEXT NOT NULL, `nickname` TEXT, `age` INTEGER NOT NULL, `gender` TEXT, `headimg_w48_url` TEXT, `original_head_url` TEXT, `thumbnail_head_url` TEXT, `avatar_url` TEXT, `role` TEXT, `reg_time` INTEGER, `mark` TEXT, `smart_id` TEXT, `avatar_frame` TEXT, `vip_info` TEXT, `noble_info` TEXT, `role_list` TEXT, `medal` TEXT, `color_name_conf` TEXT, `head_type` TEXT, `web3_status` INTEGER NOT NULL, `nft_wallet_address` TEXT, `wallet_address_type` INTEGER NOT NULL, `popularity` TEXT, PRIMARY KEY(`uid`))");
    // noble_info, added as a column in the 17 to 18 step, is copied with the rest. The column
    // order in both lists must match because values pair up by position.
    db.execSQL("INSERT INTO `_new_user_info_data` (`relation`,`interest`,`constellation`,`birthday`,`limit_chats`,`is_third`,`online`,`intro`,`master_lang`,`point`,`fans_count`,`follow_count`,`follow_status`,`country`,`image_list`,`in_hall_id`,`received_diamond`,`guild_id`,`grade`,`party_info`,`record_count`,`invite_code`,`products`,`sdk_version`,`friends_count`,`random_word`,`uid`,`nickname`,`age`,`gender`,`headimg_w48_url`,`original_head_url`,`thumbnail_head_url`,`avatar_url`,`role`,`reg_time`,`mark`,`smart_id`,`avatar_frame`,`vip_info`,`noble_info`,`role_list`,`medal`,`color_name_conf`,`head_type`,`web3_status`,`nft_wallet_address`,`wallet_address_type`,`popularity`) SELECT `relation`,`interest`,`constellation`,`birthday`,`limit_chats`,`is_third`,`online`,`intro`,`master_lang`,`point`,`fans_count`,`follow_count`,`follow_status`,`country`,`image_list`,`in_hall_id`,`received_diamond`,`guild_id`,`grade`,`party_info`,`record_count`,`invite_code`,`products`,`sdk_version`,`friends_count`,`random_word`,`uid`,`nickname`,`age`,`gender`,`headimg_w48_url`,`original_head_url`,`thumbnail_head_url`,`avatar_url`,`role`,`reg_time`,`mark`,`smart_id`,`avatar_frame`,`vip_info`,`noble_info`,`role_list`,`medal`,`color_name_conf`,`head_type`,`web3_status`,`nft_wallet_address`,`wallet_address_type`,`popularity` FROM `user_info_data`");
    db.execSQL("DROP TABLE `user_info_data`");
    // Runs after the drop, so the name user_info_data is free.
    db.execSQL("ALTER TABLE `_new_user_info_data` RENAME TO `user_info_data`");
  }
}

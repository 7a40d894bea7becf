/*
 * Moves schema 20 to 21 by adding three columns to user_info_data in place, with no table rebuild.
 */
package com.fenrivel.android.avatalk.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDataBase_AutoMigration_20_21_Impl extends Migration {
  public AppDataBase_AutoMigration_20_21_Impl() {
    super(20, 21);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // SQLite needs a non-null default to add a NOT NULL column, so existing rows get 0 in
    // boss_rank and fans_board_level.
    db.execSQL("ALTER TABLE `user_info_data` ADD COLUMN `boss_rank` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `user_info_data` ADD COLUMN `fans_board_level` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `user_info_data` ADD COLUMN `fansNameplate` TEXT DEFAULT NULL");
  }
}

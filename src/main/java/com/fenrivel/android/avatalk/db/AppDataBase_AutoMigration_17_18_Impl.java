/*
 * Moves schema 17 to 18 by adding a nullable noble_info column in place. Existing rows keep their
 * data and read NULL for the new column.
 */
package com.fenrivel.android.avatalk.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDataBase_AutoMigration_17_18_Impl extends Migration {
  public AppDataBase_AutoMigration_17_18_Impl() {
    super(17, 18);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `user_info_data` ADD COLUMN `noble_info` TEXT DEFAULT NULL");
  }
}

/*
 * Moves schema 19 to 20 by adding a nullable new_reg INTEGER column to user_info_data. Rows
 * already present read NULL for it.
 */
package com.fenrivel.android.avatalk.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDataBase_AutoMigration_19_20_Impl extends Migration {
  public AppDataBase_AutoMigration_19_20_Impl() {
    super(19, 20);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `user_info_data` ADD COLUMN `new_reg` INTEGER DEFAULT NULL");
  }
}

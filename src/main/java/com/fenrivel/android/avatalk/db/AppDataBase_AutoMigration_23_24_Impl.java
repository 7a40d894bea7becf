/*
 * Moves the schema from 23 to 24 by appending three columns to ContactsOnlineData. Existing rows
 * get NULL for the two text columns and false for hidden.
 */
package com.fenrivel.android.avatalk.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDataBase_AutoMigration_23_24_Impl extends Migration {
  public AppDataBase_AutoMigration_23_24_Impl() {
    super(23, 24);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `ContactsOnlineData` ADD COLUMN `originalHeadUrl` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `ContactsOnlineData` ADD COLUMN `hidden` INTEGER NOT NULL DEFAULT false");
    db.execSQL("ALTER TABLE `ContactsOnlineData` ADD COLUMN `inHallId` TEXT DEFAULT NULL");
  }
}

/*
 * Moves the schema from 22 to 23 by creating three tables and no other change. The contacts table
 * is keyed by a text id. The contacts_phone and ContactsOnlineData tables each point at a contact
 * through contactId, with ON DELETE CASCADE and an index on that column. IF NOT EXISTS turns each
 * statement into a no-op when the object is already present.
 */
package com.fenrivel.android.avatalk.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDataBase_AutoMigration_22_23_Impl extends Migration {
  public AppDataBase_AutoMigration_22_23_Impl() {
    super(22, 23);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `address` TEXT NOT NULL, `company` TEXT NOT NULL, `birthday` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // When SQLite foreign-key enforcement is on, deleting a contacts row also deletes its phone
    // rows.
    db.execSQL("CREATE TABLE IF NOT EXISTS `contacts_phone` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contactId` TEXT NOT NULL, `phone` TEXT NOT NULL, FOREIGN KEY(`contactId`) REFERENCES `contacts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Indexing contactId lets lookups by contact, and cascade deletes from contacts, avoid a full
    // scan.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_contacts_phone_contactId` ON `contacts_phone` (`contactId`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `ContactsOnlineData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `nickname` TEXT NOT NULL, `phone` TEXT NOT NULL, `status` INTEGER NOT NULL, `contactId` TEXT NOT NULL, `whatsappInviteIcon` INTEGER NOT NULL, `whatsappPhone` TEXT NOT NULL, `smsInviteIcon` INTEGER NOT NULL, `smsPhone` TEXT NOT NULL, FOREIGN KEY(`contactId`) REFERENCES `contacts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_ContactsOnlineData_contactId` ON `ContactsOnlineData` (`contactId`)");
  }
}

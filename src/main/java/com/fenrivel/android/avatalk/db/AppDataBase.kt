package com.fenrivel.android.avatalk.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.DeleteColumn
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.AutoMigrationSpec
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.db.converter.DBStringConverter
import com.fenrivel.android.avatalk.db.dao.CacheDataDao
import com.fenrivel.android.avatalk.db.dao.ContactsDao
import com.fenrivel.android.avatalk.db.dao.ContactsOnlineDao
import com.fenrivel.android.avatalk.db.dao.ContactsPhoneDao
import com.fenrivel.android.avatalk.db.dao.FeedDataDao
import com.fenrivel.android.avatalk.db.dao.FeedHistoryDao
import com.fenrivel.android.avatalk.db.dao.ImageUploadStateDao
import com.fenrivel.android.avatalk.db.dao.PopularityDataDao
import com.fenrivel.android.avatalk.db.dao.UserDataDao
import com.fenrivel.android.avatalk.db.data.CacheData
import com.fenrivel.android.avatalk.db.data.ContactsData
import com.fenrivel.android.avatalk.db.data.ContactsOnlineData
import com.fenrivel.android.avatalk.db.data.ContactsPhoneData
import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.db.data.FeedHistory
import com.fenrivel.android.avatalk.db.data.ImageUploadState
import com.fenrivel.android.avatalk.db.data.PopularityData
import com.fenrivel.android.avatalk.model.UserInfo

/**
 * The app's Room database (schema 24). AppDataBase_Impl holds the generated schema, the DAOs and
 * the auto migrations 16 to 24; one instance per process, opened on the application context.
 */
@Database(
    entities = [
        CacheData::class,
        ImageUploadState::class,
        FeedHistory::class,
        UserInfo::class,
        FeedData::class,
        PopularityData::class,
        ContactsData::class,
        ContactsPhoneData::class,
        ContactsOnlineData::class
    ],
    version = 24,
    autoMigrations = [
        AutoMigration(from = 16, to = 17, spec = AppDataBase.UserInfoAutoMigration::class),
        AutoMigration(from = 17, to = 18),
        AutoMigration(from = 18, to = 19),
        AutoMigration(from = 19, to = 20),
        AutoMigration(from = 20, to = 21),
        AutoMigration(from = 21, to = 22, spec = AppDataBase.UserInfo2AutoMigration::class),
        AutoMigration(from = 22, to = 23),
        AutoMigration(from = 23, to = 24)
    ]
)
@TypeConverters(DBStringConverter::class)
abstract class AppDataBase : RoomDatabase() {

    abstract fun cacheDataDao(): CacheDataDao

    abstract fun feedHistoryDao(): FeedHistoryDao

    abstract fun imageUploadStateDao(): ImageUploadStateDao

    abstract fun UserDataDao(): UserDataDao

    abstract fun FeedDataDao(): FeedDataDao

    abstract fun PopularityDataDao(): PopularityDataDao

    abstract fun contactsDao(): ContactsDao

    abstract fun contactsPhoneDao(): ContactsPhoneDao

    abstract fun contactsOnlineDao(): ContactsOnlineDao

    /** Spec of the 16 to 17 user_info_data rebuild. */
    class UserInfoAutoMigration : AutoMigrationSpec

    /** Spec of the 21 to 22 rebuild, which leaves these user_info_data columns behind. */
    @DeleteColumn.Entries(
        DeleteColumn(tableName = "user_info_data", columnName = "interest"),
        DeleteColumn(tableName = "user_info_data", columnName = "constellation"),
        DeleteColumn(tableName = "user_info_data", columnName = "master_lang"),
        DeleteColumn(tableName = "user_info_data", columnName = "record_count"),
        DeleteColumn(tableName = "user_info_data", columnName = "invite_code"),
        DeleteColumn(tableName = "user_info_data", columnName = "products"),
        DeleteColumn(tableName = "user_info_data", columnName = "friends_count"),
        DeleteColumn(tableName = "user_info_data", columnName = "thumbnail_head_url"),
        DeleteColumn(tableName = "user_info_data", columnName = "color_name_conf"),
        DeleteColumn(tableName = "user_info_data", columnName = "head_type"),
        DeleteColumn(tableName = "user_info_data", columnName = "web3_status"),
        DeleteColumn(tableName = "user_info_data", columnName = "wallet_address_type")
    )
    class UserInfo2AutoMigration : AutoMigrationSpec

    companion object {
        private const val DB_NAME = "avatalk.db"

        /** Kotlin callers read AppDataBase.instance, others call AppDataBase.getInstance(). */
        @get:JvmName("instance")
        val instance: AppDataBase by lazy {
            Room.databaseBuilder(BaseApp.context, AppDataBase::class.java, DB_NAME).build()
        }

        @JvmStatic
        fun getInstance(): AppDataBase = instance
    }
}

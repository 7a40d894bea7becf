package com.fenrivel.android.common.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.common.db.dao.ImageUploadStateDao
import com.fenrivel.android.common.db.data.ImageUploadStateData

/**
 * The common module's Room database: the upload state of the pictures of posts being published.
 * Its own file (common.db), apart from the app's avatalk.db. AppDataBase_Impl holds the schema
 * and the DAO.
 */
@Database(entities = [ImageUploadStateData::class], version = 1, exportSchema = false)
abstract class AppDataBase : RoomDatabase() {

    abstract fun imageUploadStateDao(): ImageUploadStateDao

    companion object {
        private const val DB_NAME = "common.db"

        private val database: AppDataBase by lazy {
            Room.databaseBuilder(BaseApp.context, AppDataBase::class.java, DB_NAME).build()
        }

        @JvmStatic
        fun getInstance(): AppDataBase = database
    }
}

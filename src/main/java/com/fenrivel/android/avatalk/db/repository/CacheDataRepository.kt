/*
 * Wraps a CacheDataDao in one shared repository instance: reads go straight to the DAO on the
 * caller's thread, while saves, updates and deletes switch to the IO dispatcher. The first
 * getInstance call fixes the DAO, and later arguments are ignored.
 */
package com.fenrivel.android.avatalk.db.repository

import com.fenrivel.android.avatalk.db.dao.CacheDataDao
import com.fenrivel.android.avatalk.db.data.CacheData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheDataRepository private constructor(private val cacheDataDao: CacheDataDao){

    companion object {
        @Volatile
        private var instance: CacheDataRepository? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance is set, and
         * the second check stops racing threads from building two instances.
         */
        fun getInstance(cacheDataDao: CacheDataDao): CacheDataRepository {
            return instance ?: synchronized(this) {
                instance ?: CacheDataRepository(cacheDataDao).also { instance = it }
            }
        }
    }

    fun getAllCacheData(): List<CacheData> {
        return cacheDataDao.getAllCacheData()
    }


    fun findCacheDataByUserIDPageKey(key: String): CacheData? {
        return cacheDataDao.findCacheDataByUserKey(key)
    }

    fun findCacheDataByUserIdPage(userId : String,page : Int):CacheData?{
        return cacheDataDao.findCacheDataByUserIDPage(userId,page)
    }

    /**
     * runCatching discards any DAO exception, so a failed save is silent; the list overload
     * behaves the same way.
     */
    suspend fun saveCacheData(cacheData: CacheData) {
        withContext(Dispatchers.IO){
           runCatching { cacheDataDao.saveCacheData(cacheData) }
        }
    }


    suspend fun saveCacheData(cacheDatas: List<CacheData>) {
        withContext(Dispatchers.IO){
           runCatching { cacheDataDao.saveCacheData(cacheDatas) }
        }
    }

    /**
     * Unlike the saves, update and delete pass DAO exceptions to the caller and return the DAO's
     * result.
     */
    suspend fun updateCacheData(cacheData: CacheData) =
        withContext(Dispatchers.IO){
            cacheDataDao.updateCacheData(cacheData)
        }

    suspend fun deleteCacheData(cacheData: CacheData) =
        withContext(Dispatchers.IO){
            cacheDataDao.deleteCacheData(cacheData)
        }

}

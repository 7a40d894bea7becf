package com.fenrivel.android.avatalk.db

import android.app.Application
import androidx.room.Room
import com.fenrivel.android.avatalk.db.data.ImageUploadState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Posting photos (job 31): the images of a feed are queued with state 0, each marked uploaded (state 1,
 * its own md5 and OSS name) after its upload, read back to publish the feed, then cleared. Runs through the
 * app's own AppDataBase_Impl on an in-memory database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the database only: the app itself is not started
class ImageUploadStateDaoTest {

    private lateinit var db: AppDataBase

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDataBase::class.java).build()
    }

    @After
    fun close() {
        db.close()
    }

    @Test
    fun feedImagesAreQueuedMarkedUploadedAndCleared() = runBlocking {
        val dao = db.imageUploadStateDao()
        dao.insert(
            listOf(
                ImageUploadState(fid = "f1", order = 0, path = "/sdcard/a.jpg", state = 0),
                ImageUploadState(fid = "f1", order = 1, path = "/sdcard/b.jpg", state = 0),
                ImageUploadState(fid = "f2", order = 0, path = "/sdcard/c.jpg", state = 0)
            )
        )
        assertEquals(2, dao.getUploadStateBy("f1", 0).size)

        dao.updateUploadState("f1", 0, 1, "md5-a", "feed/a.jpg")
        assertEquals(listOf("/sdcard/b.jpg"), dao.getUploadStateBy("f1", 0).mapNotNull { it.path })
        dao.updateUploadState("f1", 1, 1, "md5-b", "feed/b.jpg")

        val uploaded = dao.getUploadStateBy("f1", 1)
        assertEquals(listOf("/sdcard/a.jpg:feed/a.jpg:md5-a", "/sdcard/b.jpg:feed/b.jpg:md5-b"),
            uploaded.map { "${it.path}:${it.oss_name}:${it.image_md5}" }.sorted())
        assertTrue(dao.getUploadStateBy("f1", 0).isEmpty())
        assertEquals(1, dao.getUploadStateBy("f2", 0).size)

        dao.deleteAll("f1")
        assertTrue(dao.getUploadStateBy("f1", 1).isEmpty())
        assertEquals(1, dao.getUploadStateBy("f2", 0).size)
    }
}

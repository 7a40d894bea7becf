/*
 * Reads and writes files through MediaStore so the app can store images and text without direct
 * file paths. Images are inserted into Pictures/Avatalk, streamed in, then marked not pending.
 * Text files in Downloads are looked up by display name and reused or inserted before writing.
 * Lookups return content URIs built from each row's _ID, and readTextFromUri decodes a URI's bytes
 * as UTF-8. Every operation takes its ContentResolver from BaseApp.context.
 */
package com.fenrivel.android.avatalk.base.utils

import android.content.ContentUris
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import com.fenrivel.android.avatalk.base.app.BaseApp

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 *  为适配 Android11 Scope Storage 的工具类
 */
object Android11AdapterUtils {

    /**
     * @param bitmap
     * @param fileName  图片名，需要扩展名
     * @param mimeTye image/jpeg
     */
    fun saveToPictures(bitmap: Bitmap?, fileName: String?, mimeTye: String?){
        // A null bitmap, name or MIME type returns silently with nothing written.
        bitmap ?: return
        fileName ?: return
        mimeTye ?: return
        // Below API 29 the method does nothing, since RELATIVE_PATH and IS_PENDING only exist from
        // that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentResolver = BaseApp.context.contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.DESCRIPTION, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeTye)
                // The name is appended to this relative directory, so fileName "a.jpg" lands at
                // Pictures/Avatalk/a.jpg on shared storage.
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "Avatalk")
            }


            // insert can return null; the block below then skips all work and throws nothing.
            var uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            // Any exception while opening, writing or updating removes the inserted row and is
            // rethrown to the caller.
            runCatching {
                uri?.let {
                    val outputStream = contentResolver.openOutputStream(it) ?: throw IOException("Cannot open $it")
                    outputStream.use {
                        // The format is chosen from the MIME type ignoring case: "image/PNG" gives
                        // PNG, "image/webp" gives WEBP, and anything else, including "image/jpeg",
                        // gives JPEG at quality 100.
                        bitmap.compress(when (mimeTye.lowercase()) { "image/png" -> Bitmap.CompressFormat.PNG; "image/webp" -> Bitmap.CompressFormat.WEBP; else -> Bitmap.CompressFormat.JPEG }, 100, it)
                        it.flush()

                        // Cleared so the update touches only the pending and expiry columns; it
                        // runs inside use, while the stream is still open.
                        contentValues.clear()
                        contentValues.put(MediaStore.Video.Media.IS_PENDING, 0)
                        contentValues.putNull(MediaStore.Video.Media.DATE_EXPIRES)
                        contentResolver.update(uri, contentValues, null, null)
                    }
                }
            }.onFailure { e ->
                uri?.let { contentResolver.delete(it, null, null) }
                // Rethrown after the row is deleted, so the caller sees the failure and no
                // half-written image stays listed.
                throw e
            }
        }
    }


    /**
     * Exact DISPLAY_NAME match in Downloads; an empty list when nothing matches or the query
     * returns null.
     */
    fun loadDownloadFile(fileDisplayName: String): List<Uri>  = loadFile(MediaStore.Downloads.EXTERNAL_CONTENT_URI, fileDisplayName)

    /**
     * Every Downloads row the query returns, unfiltered.
     */
    fun loadDownloadFiles(): List<Uri> = loadAllFiles(MediaStore.Downloads.EXTERNAL_CONTENT_URI)

    fun saveDownloadFile(fileDisplayName: String, content: String) {

        // When several rows share the name, only the first is overwritten and the rest stay
        // untouched.
        val files = loadDownloadFile(fileDisplayName)
        val contentResolver = BaseApp.context.contentResolver
        val uri = if (files.isNullOrEmpty()) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileDisplayName)
            }
            // A null insert result leaves uri null, so both writes below are skipped.
            contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
        }else {
            files[0]
        }

        runCatching {
            uri?.let {
                // Mode "wt" truncates first, so shorter content leaves no old trailing bytes;
                // runCatching discards any failure here.
                val outputStream = contentResolver.openFileDescriptor(it, "wt")
                outputStream?.use {
                    FileOutputStream(it.fileDescriptor).use {
                        it.write(content.toByteArray())
                    }
                }
            }
        }
        // The same content is then written a second time through saveFile.
        saveFile(uri, content)
    }

    /**
     * A null URI does nothing, and runCatching discards any exception, so callers cannot tell
     * whether the write succeeded.
     */
    private fun saveFile(uri: Uri?, content: String) {

        uri?.let {

            val contentResolver = BaseApp.context.contentResolver
            runCatching {
                val outputStream = contentResolver.openFileDescriptor(it, "w")
                outputStream?.use {
                    FileOutputStream(it.fileDescriptor).use {
                        it.write(content.toByteArray())
                    }
                }
            }
        }

    }


    private fun loadFile(fromUri: Uri, fileDisplayName: String): List<Uri> {
        val uris = mutableListOf<Uri>()
        val contentResolver = BaseApp.context.contentResolver
        // The name is bound to the ? placeholder rather than spliced into the selection, so names
        // containing quotes match literally.
        val query = contentResolver.query(
            fromUri, null,
            "${MediaStore.Files.FileColumns.DISPLAY_NAME} = ?", arrayOf(fileDisplayName),
            null
        )

        query?.use {
            // With a null projection all columns come back; getColumnIndexOrThrow throws
            // IllegalArgumentException if the collection lacks any listed column.
            val idColumn = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val displayColumn =
                it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
            val sizeColumn = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
            val mimiTypeColumn = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
            val mediaTitleColumn = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE)
            val documentIdColumn = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DOCUMENT_ID)
            while (it.moveToNext()) {
                val id = it.getLong(idColumn)
                val name = it.getString(displayColumn)
                val size = it.getInt(sizeColumn)
                val mimiType = it.getString(mimiTypeColumn)
                val title = it.getString(mediaTitleColumn)
                val documentId = it.getInt(documentIdColumn)

                // 通过_id和内容的URI获取文件URI
                val uri = ContentUris.withAppendedId(
                    fromUri, id
                )
                // Name, size, MIME type, title and document id are read only for this log line.
                LogUtils.d("HighVersionStorage loadFile id:$id,name:$name,size:$size,mimiType:$mimiType,title:$title,documentId=$documentId")
                // The URI is the collection URI plus the row id, e.g. id 42 appends "/42".
                uris.add(uri)
            }
        }

        return uris
    }


    /**
     * Same row walk as loadFile, but with no selection.
     */
    private fun loadAllFiles(fromUri: Uri): List<Uri> {
        val uris = mutableListOf<Uri>()
        val contentResolver = BaseApp.context.contentResolver
        val query = contentResolver.query(
            fromUri, null,
            null, null, null,
        )

        query?.use {
            val idColumn = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val displayColumn =
                it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
            val sizeColumn = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
            val mimiTypeColumn = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
            val mediaTitleColumn = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE)
            val documentIdColumn = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DOCUMENT_ID)
            while (it.moveToNext()) {
                val id = it.getLong(idColumn)
                val name = it.getString(displayColumn)
                val size = it.getInt(sizeColumn)
                val mimiType = it.getString(mimiTypeColumn)
                val title = it.getString(mediaTitleColumn)
                val documentId = it.getInt(documentIdColumn)

                // 通过_id和内容的URI获取文件URI
                val uri = ContentUris.withAppendedId(
                    fromUri, id
                )
                LogUtils.d("HighVersionStorage loadAllFiles id:$id,name:$name,size:$size,mimiType:$mimiType,title:$title,documentId=$documentId")
                uris.add(uri)
            }
        }

        return uris
    }


    /**
     * A null input stream yields an empty string rather than an exception.
     */
    @Throws(IOException::class)
    fun readTextFromUri(uri: Uri): String {
        val stringBuilder = StringBuilder()
        val contentResolver = BaseApp.context.contentResolver
        // 打开输入流获取文件内容
        contentResolver.openInputStream(uri)?.use { inputStream ->
            val baos = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var length: Int
            // Copies 1024-byte chunks until read returns -1; decoding the whole buffer once
            // afterwards keeps multibyte UTF-8 characters split across chunks intact.
            while (inputStream.read(buffer).also { length = it } >= 0) {
                baos.write(buffer, 0, length)
            }
            val fileContent = baos.toByteArray()
            stringBuilder.append(String(fileContent, Charsets.UTF_8))
        }
        return stringBuilder.toString()
    }

}

package com.fenrivel.android.avatalk.base.utils

import java.io.File
import java.security.MessageDigest
import java.util.UUID

/**
 * MD5 digests as lower-case hex, of texts and of files.
 */
object MD5Utils {

    @JvmStatic
    fun getMD5(text: String?): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.orEmpty().toByteArray(Charsets.UTF_8))
        return toHex(digest)
    }

    /** Digest of the file's content, "" when the file can't be read. */
    @JvmStatic
    fun getFileMD5(file: File?): String {
        if (file == null || !file.isFile) return ""
        return try {
            val md = MessageDigest.getInstance("MD5")
            file.inputStream().use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) break
                    md.update(buffer, 0, read)
                }
            }
            toHex(md.digest())
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
            ""
        }
    }

    /** A UUID derived from the MD5 of [text], the same text always giving the same id. */
    @JvmStatic
    fun getUUID(text: String?): String =
        UUID.nameUUIDFromBytes(text.orEmpty().toByteArray(Charsets.UTF_8)).toString()

    private fun toHex(bytes: ByteArray): String {
        val builder = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            val v = b.toInt() and 0xff
            if (v < 0x10) builder.append('0')
            builder.append(Integer.toHexString(v))
        }
        return builder.toString()
    }
}

/*
 * Converts byte arrays to and from the GZIP format entirely in memory, so unGzip(gzip(x)) gives
 * back x.
 */
package com.fenrivel.android.avatalk.base.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * @description: Gzip压缩解压缩工具类
 */
object CompressUtils {
    /**
     * GZIP压缩
     */
    @Throws(IOException::class)
    fun gzip(data: ByteArray): ByteArray {
        val bos = ByteArrayOutputStream()
        val gzip = GZIPOutputStream(bos)

        try {
            gzip.write(data)
        } finally {
            // finish() writes the GZIP trailer, and the bytes read from bos are complete only
            // after it.
            gzip.finish()
            gzip.close()
            bos.flush()
            bos.close()
        }
        return bos.toByteArray()
    }

    /**
     * GZIP解压缩
     */
    @Throws(IOException::class)
    fun unGzip(data: ByteArray): ByteArray {
        val bis = ByteArrayInputStream(data)
        // The constructor reads the header at once, so data that is not GZIP fails here with an
        // IOException, before the try block.
        val gip = GZIPInputStream(bis)
        val bos = ByteArrayOutputStream()

        try {
            // Copies one byte per read() until -1 marks the end of the decompressed stream.
            var ch = gip.read()
            while (ch != -1) {
                bos.write(ch)
                ch = gip.read()
            }
        } finally {
            gip.close()
            bos.flush()
            bos.close()
        }

        return bos.toByteArray()
    }

}

package com.fenrivel.android.avatalk.base.utils

import android.text.TextUtils
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

/**
 * 字符串截取工具
 **/
object BaseStringUtils {
    /**
     * 截取字符串，使其UTF-8字节长度不超过length
     */
    fun subString(str: String?, length: Int, subLength: Int): String? {
        // Returns the input unchanged when it is null or empty, or when either limit is 0. A
        // string shorter than subLength is still checked against length.
        if (str.isNullOrEmpty() || length == 0 || subLength == 0) {
            return str;
        }
        var output: String? = str;
        output = str.substring(0, minOf(subLength, str.length));
        if (getWordCountCode(output, "UTF-8") > length) {
            // Drops one character per call until the UTF-8 size fits. Example: "你好" with length 4
            // gives "你" (3 bytes). Once subLength reaches 1, the single character is returned as
            // it is.
            output = subString(output, length, output.length - 1);
        }
        return output;
    }

    /**
     * 获取指定编码的字符串的字节长度
     */
    fun getWordCountCode(str: String, code: String?): Int {
        if (code == null) {
            return 0;
        }
        try {
            val bytes = str.toByteArray(Charset.forName(code));
            return bytes.size;
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace();
        }
        return if (!TextUtils.isEmpty(str)) str.length else 0;
    }
}

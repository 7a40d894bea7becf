package com.fenrivel.android.avatalk.base.utils

import java.security.SecureRandom

/**
 * Small text helpers.
 */
object StringUtils {

    private const val RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    private val random = SecureRandom()

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    /** Length counted in characters as a user sees them (an emoji counts once). */
    @JvmStatic
    fun getTextLength(text: String?): Int = text?.codePointCount(0, text.length) ?: 0

    /** The first [maxLength] characters of [text], counted as in [getTextLength]. */
    @JvmStatic
    fun getTextLength(text: String?, maxLength: Int): String {
        if (text == null) return ""
        if (getTextLength(text) <= maxLength) return text
        return text.substring(0, text.offsetByCodePoints(0, maxLength.coerceAtLeast(0)))
    }

    /** The number in [text], 0 when it is not one. */
    @JvmStatic
    fun toInt(text: String?): Int = text?.trim()?.toIntOrNull() ?: 0

    /** Only digits, at least one. */
    @JvmStatic
    fun isNumeric(text: String?): Boolean = !text.isNullOrEmpty() && text.all { it in '0'..'9' }

    /** Letters and digits picked at random, [length] of them (request nonces). */
    @JvmStatic
    fun getRandomString(length: Int): String {
        val builder = StringBuilder(length)
        repeat(length) { builder.append(RANDOM_CHARS[random.nextInt(RANDOM_CHARS.length)]) }
        return builder.toString()
    }
}

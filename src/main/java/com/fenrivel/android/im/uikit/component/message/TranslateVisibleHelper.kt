package com.fenrivel.android.im.uikit.component.message

/**
 * Whether a text message gets the "translate" action: when something is left to translate once
 * emoji codes, links, digits, punctuation and spaces are taken out.
 */
object TranslateVisibleHelper {
    private val emojiCode = Regex("\\[\\S+?]")
    private val link = Regex("(https?://|www\\.)\\S+", RegexOption.IGNORE_CASE)

    @JvmStatic
    fun showTranslateView(text: String?): Boolean {
        if (text.isNullOrBlank()) return false
        val rest = text.replace(emojiCode, "").replace(link, "")
        return rest.any { Character.isLetter(it) }
    }
}

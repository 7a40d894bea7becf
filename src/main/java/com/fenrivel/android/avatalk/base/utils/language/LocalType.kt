/*
 * Defines each selectable language by the integer saved as the language preference, the language
 * code compared with the system locale and the display name shown in language lists.
 */
package com.fenrivel.android.avatalk.base.utils.language

/**
 * languageType values must stay unique and unchanged, because LanguageUtil saves them and uses
 * them as map keys; changing one would change what already saved preferences mean.
 */
enum class LocalType(
    val languageType: Int,
    val language: String,
    val nameText: String,
    val localCode: String
) {
    /**
     * 跟随系统
     */
    FOLLOW_SYSTEM(
        languageType = 0, language = "sys", nameText = "sys", localCode = "sys-local"
    ),

    /**
     * 英语
     */
    EN(
        languageType = 1, language = "en", nameText = "English", localCode = "en-Us"
    ),

    /**
     * 阿拉伯语
     */
    AR(
        languageType = 4, language = "ar", nameText = "\u0627\u0644\u0644\u063A\u0629 \u0627\u0644\u0639\u0631\u0628\u064A\u0629", localCode = "ar-SA"
    ),

    /**
     * 西班牙
     */
    ES(
        languageType = 5, language = "es", nameText = "Español", localCode = "es-ES"
    ),

    /**
     * 葡萄牙
     */
    PT(
        languageType = 6, language = "pt", nameText = "Português", localCode = "pt-PT"
    ),

    /**
     * 俄罗斯
     */
    RU(
        languageType = 7, language = "ru", nameText = "Русский", localCode = "ru-RU"
    ),

    /**
     * 土耳其
     */
    TR(
        languageType = 8, language = "tr", nameText = "Türkçe", localCode = "tr-TR"
    ),

    /**
     * 法语
     */
    FR(
        languageType = 9, language = "fr", nameText = "Français", localCode = "fr-FR"
    ),

    /**
     * 德语
     */
    DE(
        languageType = 10, language = "de", nameText = "Deutsch", localCode = "de-DE"
    ),

    /**
     * 繁体中文
     */
    TRADITIONAL_CHINESE(
        languageType = 11, language = "zh", nameText = "繁体中文", localCode = "zh_TW"
    ),

}

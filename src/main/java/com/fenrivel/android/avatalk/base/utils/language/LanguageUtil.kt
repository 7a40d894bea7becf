/*
 * Keeps the app's chosen display language as an integer type in SPUtils preferences and turns it
 * into a Locale applied to resources. Every read resolves the stored type against the companion's
 * mutable supporLocalTypes list. When nothing is stored it falls back to a default taken from the
 * system locale, and when the stored type isn't in the list it falls back to the list's first
 * entry. init must run before getInstance, attachBaseContext or any other use of the instance, and
 * initLanguage selects which list applies. updateLanguage persists a new type, reapplies the
 * configuration and posts OnChangeLanguageEvent.
 */
package com.fenrivel.android.avatalk.base.utils.language

import android.content.Context
import android.os.Build
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.isRtl
import com.fenrivel.android.avatalk.base.ext.logi
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import org.greenrobot.eventbus.EventBus
import java.util.Locale

class LanguageUtil private constructor(private val mContext: Context) {

    /**
     * Keys are LocalType.languageType values. FR, DE and TRADITIONAL_CHINESE map to Locale
     * constants that also carry a country; the others map to locales with only a language.
     */
    private val supportlocaleMap = mapOf(
        LocalType.EN.languageType to Locale.ENGLISH,
        LocalType.AR.languageType to Locale(LocalType.AR.language),
        LocalType.ES.languageType to Locale(LocalType.ES.language),
        LocalType.PT.languageType to Locale(LocalType.PT.language),
        LocalType.RU.languageType to Locale(LocalType.RU.language),
        LocalType.TR.languageType to Locale(LocalType.TR.language),
        LocalType.FR.languageType to Locale.FRANCE,
        LocalType.DE.languageType to Locale.GERMANY,
        LocalType.TRADITIONAL_CHINESE.languageType to Locale.TRADITIONAL_CHINESE
    )


    /**
     * True when the resolved locale equals Locale.ENGLISH, either for EN or as the fallback for an
     * unmapped type.
     */
    @Deprecated("Use exctily language")
    val isEnglish: Boolean
        get() = Locale.ENGLISH == languageLocale

    /**
     * Compares the stored or default type with AR's 4, without checking whether AR is in the
     * active list.
     */
    val isAr: Boolean get() = LocalType.AR.languageType == languageType

    fun isRtl() = mContext.isRtl()

    /**
     * A stored type outside supporLocalTypes yields "en" here, whereas languageLocale falls back
     * to the list's first entry.
     */
    fun getCurLanguage(): String {
        return supporLocalTypes.firstOrNull { it.languageType == languageType }?.language ?: LocalType.EN.language
    }

    fun getCurLocalType(): LocalType = supporLocalTypes.firstOrNull { it.languageType == languageType } ?: LocalType.EN

    /**
     * updateConfiguration changes mContext's Resources in place; attachBaseContext uses this path
     * only below API 24.
     */
    fun setConfiguration() {
        val locale = languageLocale
        val resources = mContext.resources
        val configuration = resources.configuration
        val displayMetrics = resources.displayMetrics
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, displayMetrics)
        LogUtils.i(TAG, "setConfiguration: ${locale.language}, ${locale.country}")
    }

    private fun localCreate(localType: LocalType): Locale {
        // FOLLOW_SYSTEM resolves to the current system locale, but this branch runs only if the
        // active list contains FOLLOW_SYSTEM, which neither companion list does.
        val locale = if (localType.languageType == LocalType.FOLLOW_SYSTEM.languageType) {
            sysLocale
        } else {
            // A type missing from supportlocaleMap becomes Locale.ENGLISH.
            supportlocaleMap[localType.languageType] ?: Locale.ENGLISH
        }
        ("localCreate" + languageType + "  return " + locale.language).logi(TAG)
        return locale
    }

    val languageLocale: Locale
        get() {
            val type = languageType
            // Example: with wecoSupportLocalTypes active, a stored FR (9) isn't found, so
            // supporLocalTypes[0] = EN is passed on and Locale.ENGLISH results.
            return localCreate(supporLocalTypes.firstOrNull { type == it.languageType } ?: supporLocalTypes[0])
        }

    private fun getSystemLanguage(locale: Locale): String = locale.language + "_" + locale.country

    val sysLocale: Locale
        get() {
            // From API 24 the configuration holds a locale list, and its first entry is the
            // primary locale.
            val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                BaseApp.self.resources.configuration.locales[0]
            } else {
                BaseApp.self.resources.configuration.locale
            }
            LogUtils.d(TAG, "sysLocale  Local : $locale")
            return locale
        }

    /**
     * The type is saved first because setConfiguration reads it back through languageType. The
     * event is posted last, so subscribers see the configuration already applied.
     */
    fun updateLanguage(languageType: Int) {
        SPUtils.getInstance().put(SAVE_LANGUAGE, languageType)
        setConfiguration()
        EventBus.getDefault().post(OnChangeLanguageEvent(languageType))
    }

    /**
     * Only the language code of the system locale is matched. A system locale of ar_EG gives AR
     * (4); a language that isn't in the active list gives the first entry, which is EN (1) in both
     * lists.
     */
    fun getDefaultLanguageType(): Int {
        val sysLanguage = sysLocale.language
        val languageType = supporLocalTypes.firstOrNull { sysLanguage == it.language } ?: supporLocalTypes[0]
        return languageType.languageType
    }

    /**
     * Read from preferences on every access with no caching; before anything is saved it equals
     * getDefaultLanguageType().
     */
    val languageType: Int
        get() = SPUtils.getInstance().getInt(SAVE_LANGUAGE, getDefaultLanguageType())


    val languageName: String
        get() {
            val languageType = SPUtils.getInstance().getInt(SAVE_LANGUAGE, getDefaultLanguageType())
            val localType = supporLocalTypes.firstOrNull { languageType == it.languageType }
            return localType?.nameText ?: supporLocalTypes[0].nameText
        }

    /**
     * Names follow supporLocalTypes order, so an index in this list matches the same index in that
     * array.
     */
    fun getLanguages(): ArrayList<String> {
        val list = arrayListOf<String>()
        for (supporType in supporLocalTypes) {
            list.add(supporType.nameText)
        }
        return list
    }

    companion object {
        private const val DEFAULT_LANGUAGE = 0
        private var instance: LanguageUtil? = null
        private const val SAVE_LANGUAGE = "save_language"
        private const val TAG = "LanguageUtil"

        val weGameSupportLocalTypes = arrayOf(
            LocalType.EN,
            LocalType.AR,
            LocalType.ES,
            LocalType.PT,
            LocalType.RU,
            LocalType.TR,
            LocalType.FR,
            LocalType.DE,
            LocalType.TRADITIONAL_CHINESE
        )

        val wecoSupportLocalTypes = arrayOf(
            LocalType.EN,
            LocalType.AR,
        )

        var supporLocalTypes = wecoSupportLocalTypes

        @JvmStatic
        fun init(mContext: Context){
            // Double-checked creation: later calls keep the first Context and ignore the one
            // passed.
            if(instance == null) {
                synchronized(LanguageUtil::class.java){
                    if (instance == null) {
                        instance = LanguageUtil(mContext)
                    }
                }
            }
        }

        @JvmStatic
        fun getInstance(): LanguageUtil {
            return instance ?: throw IllegalStateException("You must be init LanguageUtil first")
        }

        @JvmStatic
        fun initLanguage() {
            initLanguage(wecoSupportLocalTypes)
        }

        @JvmStatic
        fun initLanguage(_supportLocalTypes: Array<LocalType>) {
            supporLocalTypes = _supportLocalTypes
        }

        @JvmStatic
        fun attachBaseContext(context: Context): Context {
            // From API 24 a new Context carrying the chosen locale is returned; below that the
            // existing resources are updated and the same context is returned.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                createConfigurationResources(context)
            } else {
                getInstance().setConfiguration()
                context
            }
        }

        private fun createConfigurationResources(context: Context): Context {
            val configuration = context.resources.configuration
            val locale = getInstance().languageLocale
            configuration.setLocale(locale)
            return context.createConfigurationContext(configuration)
        }

        /**
         * 埋点 languageType转 type 参数值
         */
        fun getThinkDataTypeValue(languageType: Int): String {
            // Maps a type to the label string sent with tracking data. FR, DE, TRADITIONAL_CHINESE
            // and FOLLOW_SYSTEM have no branch and get EN's label.
            return when (languageType) {
                LocalType.EN.languageType -> {
                    "英语"
                }

                LocalType.AR.languageType -> {
                    "阿语"
                }
                LocalType.ES.languageType -> {
                    "西班牙语"
                }
                LocalType.PT.languageType -> {
                    "葡萄牙语"
                }
                LocalType.RU.languageType -> {
                    "俄语"
                }
                LocalType.TR.languageType -> {
                    "土耳其语"
                }
                else -> {
                    "英语"
                }
            }
        }
    }


}

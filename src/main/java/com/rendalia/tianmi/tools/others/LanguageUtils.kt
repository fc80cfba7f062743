/*
 * Reads the device's locale and changes the app's language to Russian, Arabic or English.
 * setAppLocale records the chosen code through spWrite and replaces App's context with one wrapped
 * in a locale configuration. getAppLocale and getAppH5Language report the system locale.
 */
package com.rendalia.tianmi.tools.others

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import com.rendalia.tianmi.basic.App
import com.rendalia.tianmi.tools.logger.Logger
import java.util.Locale

//国际化语言 设置
@Deprecated("国内都是 zh_CN")
object LanguageUtils {

    private val logger: Logger by lazy { Logger(this::class.java.simpleName) }

    /**
     * Joins language and country with an underscore, writing "in" as "id". For example,
     * Locale("in", "ID") gives "id_ID", and a locale with no country gives "ru_".
     */
    fun getAppH5Language(): String {
        val locale = getAppLocale()
        var language = locale.language
        if (language == "in") {
            language = "id"
        }
        val country = locale.country
        return language + "_" + country
    }

    /**
     * Stays null until setAppLocale runs for the first time; its language is compared with the
     * argument so that repeat calls can be skipped.
     */
    private var appLocale: Locale? = null

    fun getAppLocale(): Locale {
        return getSysLocale()
    }

    /**
     * 根据语言 Code 更改语言
     */
    fun setAppLocale(language: String) {
        logger.i("setAppLocale $language ${appLocale?.language}")
        if (this.appLocale?.language == language) {
            return
        }
        // Any code other than "ru" or "ar" falls to English. For example, "de" stores "en", and
        // because "de" never equals "en", every later call with "de" runs again.
        this.appLocale = when (language) {
            "ru" -> {
                spWrite(KEY, "ru", FOLDER)
                Locale("ru", "")
            }
            "ar" -> {
                spWrite(KEY, "ar", FOLDER)
                Locale("ar", "")
            }
            else -> {
                spWrite(KEY, "en", FOLDER)
                Locale.ENGLISH
            }
        }
        logger.i("updateAppContextLocale $language[${this.appLocale?.language}]" + " ${App.context}")
        // When App.context is null, only the stored code and appLocale change.
        App.context?.let {
            App.setContext(wrap(it))
        }
    }

    private const val FOLDER = "lang"
    private const val KEY = "curr_lang"


    /**
     * NewApi is suppressed because the LocaleList calls below run only on Android N and above.
     */
    @SuppressLint("NewApi")
    private fun wrap(
        context: Context,
    ): Context {
        val locale = getAppLocale()
        // Sets the default locale for the whole process, as well as the locale of this context.
        Locale.setDefault(locale)
        logger.i("Build.VERSION_CODES.N wrap getAppLocale $" + locale.language)
        val res = context.resources
        val configuration = Configuration(res.configuration)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
        }
        configuration.setLocale(locale)
        configuration.locale = locale
        res.updateConfiguration(configuration, res.displayMetrics)
        // Pushes the configuration into the existing resources and also returns a new context
        // built from the same configuration.
        return context.createConfigurationContext(configuration)
    }

    /**
     * Return the system's default Locale.
     *
     * @return the system's default Locale
     */
    private fun getSysLocale(): Locale {
        var locale: Locale
        // From Android N onward, the first entry of the default LocaleList is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0有多语言设置获取顶部的语言
            locale = LocaleList.getDefault()[0]
        } else {
            locale = Locale.getDefault()
        }
        logger.i("getLocale()== $locale")
        return locale
    }
}

/*
 * Reports the device locale, using the first entry of the default LocaleList on Android N and
 * later. appLocale is read again on each access, while appLanguage is computed once and then kept.
 */
package com.rendalia.tianmi.tools

import android.os.Build
import android.os.LocaleList
import com.rendalia.tianmi.tools.others.log
import java.util.Locale

object LanguageUtils {

    val appLocale: Locale
        get() {
            var locale: Locale
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = LocaleList.getDefault()[0]
            } else {
                locale = Locale.getDefault()
            }
            return locale.also {
                log("getLocale()== ${it}")
            }
        }

    val appLanguage: String by lazy {
        appLocale.language
    }
}

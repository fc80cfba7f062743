/*
 * Language picker screen. It marks the current app language with a flag, and a tap on English,
 * Russian or Arabic stores that locale. It then closes every tracked activity and restarts at
 * IndexActivity in a fresh task, so all screens are rebuilt in the new language.
 */
package com.rendalia.tianmi.main.personal.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.tools.others.LanguageUtils
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.statusbar.StatusBarUtils

class SwitchLanguageActivity: PureBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.switch_language_activity)
        StatusBarUtils.update(this, true, false, true, true)
        // Only the language code is compared. Anything other than "ru" or "ar", including unlisted
        // languages, shows the English flag.
        when(LanguageUtils.getAppLocale().language){
            "ru" -> {
                findViewById<ImageView>(R.id.langRuFlag).visibility = View.VISIBLE
            }
            "ar" -> {
                findViewById<ImageView>(R.id.langArFlag).visibility = View.VISIBLE
            }
            else -> {
                findViewById<ImageView>(R.id.langEnFlag).visibility = View.VISIBLE
            }
        }
        // 英文
        findViewById<ConstraintLayout>(R.id.langEn).setOnClickCallback { switchLanguage("en") }
        // 俄文
        findViewById<ConstraintLayout>(R.id.langRu).setOnClickCallback { switchLanguage("ru") }
        // 阿拉伯语
        findViewById<ConstraintLayout>(R.id.langAr).setOnClickListener { switchLanguage("ar") }
    }

    private fun switchLanguage(language: String) {
        // The locale is stored before any activity is recreated, so the restarted IndexActivity
        // already sees the new language.
        LanguageUtils.setAppLocale(language)
        Activities.get().finishAll()
        startActivity(Intent(applicationContext, IndexActivity::class.java).apply {
            // NEW_TASK is required when starting from applicationContext, which is not an
            // activity. CLEAR_TASK makes IndexActivity the only activity in that task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
    }
}

/*
 * Opens an SMS composer through the chooser, with title, content and link joined as the message
 * body. share records the analytics event for flag with the way "message" and returns if activity
 * is null. After starting the chooser it calls ShareHelper.hookShareAction with flag and flagArgs.
 */
package com.rendalia.tianmi.main.helperassists.shares

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.ellipsizeEnd
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.log

/**
 * 分享到短信
 */
object MessageShareHelper {

    fun share(
        activity: FragmentActivity?,
        flag: String,
        flagArgs: String,
        title: String,
        content: String,
        imageUrl: String,
        linkUrl: String
    ) {
        when (flag) {
            "web" -> analytics("web_share_ways", "message")
            "live" -> analytics("videobroadcast_share_ways", "message")
            "user" -> analytics("me_profile_share_ways", "message")
            "dynamic" -> analytics("post_share_ways", "message")
        }

        if (activity == null) return

        log("MessageShareHelper flag $flag flagArgs $flagArgs title $title content $content imageUrl $imageUrl linkUrl $linkUrl")

        // The text is built as in the system text share: title and content each go through
        // ellipsizeEnd(255), the link is kept whole, and the parts are joined by newlines.
        var text = if (title.isEmpty()) "" else title.ellipsizeEnd(255)
        if (content.isNotEmpty()) text += "\n" + content.ellipsizeEnd(255)
        if (linkUrl.isNotEmpty()) text += "\n" + linkUrl

        val smsUri = Uri.parse("smsto:")
        val smsIntent = Intent(Intent.ACTION_VIEW, smsUri)
        // The body goes in the "sms_body" extra of an ACTION_VIEW intent on smsto: with no number,
        // so no recipient is set.
        smsIntent.putExtra("sms_body", text)

        activity.startActivity(Intent.createChooser(smsIntent, getString(R.string.share)))

        ShareHelper.hookShareAction(flag, flagArgs)
    }

}

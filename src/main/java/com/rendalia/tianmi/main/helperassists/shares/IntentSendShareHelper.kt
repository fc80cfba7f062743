/*
 * Shares a title, content and link as one plain-text message through the system chooser. share
 * records an analytics event keyed by flag, returns if activity is null, builds the text, starts
 * the chooser, and then passes flag and flagArgs to ShareHelper.hookShareAction.
 */
package com.rendalia.tianmi.main.helperassists.shares

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.ellipsizeEnd
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.log

/**
 * 通过系统分享选择框分享文本
 */
object IntentSendShareHelper {

    fun share(
        activity: FragmentActivity?,
        flag: String,
        flagArgs: String,
        title: String,
        content: String,
        imageUrl: String,
        linkUrl: String
    ) {
        // Only these four flags record an event, each with the way "other"; any other flag records
        // nothing but is still shared.
        when (flag) {
            "web" -> analytics("web_share_ways", "other")
            "live" -> analytics("videobroadcast_share_ways", "other")
            "user" -> analytics("me_profile_share_ways", "other")
            "dynamic" -> analytics("post_share_ways", "other")
        }

        if (activity == null) return

        log("IntentSendShareHelper flag $flag flagArgs $flagArgs title $title content $content imageUrl $imageUrl linkUrl $linkUrl")

        // Title and content each pass through ellipsizeEnd(255) and the link is added whole, each
        // part on its own line.
        var text = if (title.isEmpty()) "" else title.ellipsizeEnd(255)
        if (content.isNotEmpty()) text += "\n" + content.ellipsizeEnd(255)
        if (linkUrl.isNotEmpty()) text += "\n" + linkUrl

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)

        activity.startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))

        ShareHelper.hookShareAction(flag, flagArgs)
    }

}

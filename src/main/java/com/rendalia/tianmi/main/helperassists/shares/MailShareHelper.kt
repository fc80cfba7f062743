/*
 * Opens a mail composer through the chooser, with title as the subject and content as the body.
 * share records the analytics event for flag with the way "mail" and stops if activity is null. It
 * then starts the chooser and passes flag and flagArgs to ShareHelper.hookShareAction.
 */
package com.rendalia.tianmi.main.helperassists.shares

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.log

/**
 * 分享到邮件
 */
object MailShareHelper {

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
            "web" -> analytics("web_share_ways", "mail")
            "live" -> analytics("videobroadcast_share_ways", "mail")
            "user" -> analytics("me_profile_share_ways", "mail")
            "dynamic" -> analytics("post_share_ways", "mail")
        }

        if (activity == null) return

        log("MailShareHelper flag $flag flagArgs $flagArgs title $title content $content imageUrl $imageUrl linkUrl $linkUrl")

        val shareIntent = Intent(Intent.ACTION_SENDTO)
        shareIntent.setType("plain/text")
        // The mailto: URI with ACTION_SENDTO offers only apps that handle that scheme.
        shareIntent.data = Uri.parse("mailto:")
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title)

        // Neither part is shortened here. For example, content "Hi" and link "u" give "Hi\nu".
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            if (linkUrl.isNullOrEmpty()) content else content + "\n" + linkUrl
        )

        activity.startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))

        ShareHelper.hookShareAction(flag, flagArgs)
    }

}

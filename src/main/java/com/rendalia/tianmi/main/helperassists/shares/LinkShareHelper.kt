/*
 * Copies a share link to the clipboard and shows a toast. share records the analytics event for
 * the flag and returns when activity is null. Otherwise it copies linkUrl, or a fixed store page
 * when linkUrl is empty, as plain text. Title, content and flagArgs reach only the log line.
 */
package com.rendalia.tianmi.main.helperassists.shares

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.getAppContext
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.showToast

/**
 * 复制分享链接到剪贴板
 */
object LinkShareHelper {

    fun share(
        activity: FragmentActivity?,
        flag: String,
        flagArgs: String,
        title: String,
        content: String,
        imageUrl: String,
        linkUrl: String
    ) {
        // The event is sent before the null check, so it is recorded even when nothing gets
        // copied.
        when (flag) {
            "web" -> analytics("web_share_ways", "link")
            "live" -> analytics("videobroadcast_share_ways", "link")
            "user" -> analytics("me_profile_share_ways", "link")
            "dynamic" -> analytics("post_share_ways", "link")
        }

        if (activity == null) return

        log("LinkShareHelper flag $flag flagArgs $flagArgs title $title content $content imageUrl $imageUrl linkUrl $linkUrl")

        val shareLinkUrl =
            if (linkUrl.isNotEmpty()) linkUrl else "https://play.google.com/store/apps/details?id=com.rendalia.tianmi"

        // The clipboard comes from the application context, so the activity itself is never used
        // beyond the null check.
        val clipboard = getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("share", shareLinkUrl))
        showToast(R.string.copy_success)
    }

}

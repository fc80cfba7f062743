/*
 * Handles a banner-share request from the page. It first calls the page's shareBannerSuccess
 * function, then records an ActivityPageShareCli analytics event tagged with the current tvTitle
 * text. Next it parses the JSON string into a ShareInfoBean and, when that bean holds a share
 * link, opens the system share chooser with the link as plain text.
 */
package com.rendalia.tianmi.main.helperassists.htmlinfo

import android.content.Intent
import android.text.TextUtils
import android.webkit.WebView
import android.widget.TextView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.info.ShareInfoBean
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.fromJson

internal class WebJSActivityAndroidJsNoAwardShareBannerClosure (private val activity: WebJSActivity, private val string: String) : ()->Unit{
    override fun invoke() {
        activity.findViewById<WebView>(R.id.webView).evaluateJavascript("javascript:shareBannerSuccess()") {}
        analytics("ActivityPageShareCli", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        val bean = string.fromJson(ShareInfoBean::class.java)
        bean?.let {
            // A null bean or an empty link ends here without a chooser, but the page has already
            // been told of success.
            if (TextUtils.isEmpty(it.shareLink)) return@let
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, bean.shareLink)
            intent.type = "text/plain"
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_to)))
        }
    }

}

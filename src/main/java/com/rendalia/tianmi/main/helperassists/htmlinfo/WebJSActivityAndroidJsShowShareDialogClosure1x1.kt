/*
 * Parses a JSON string of share options and passes its dialogTip, title, content, imageUrl and
 * linkUrl fields to ShareHelper.shareWeb, with the type "web" and an empty fourth argument.
 */
package com.rendalia.tianmi.main.helperassists.htmlinfo

import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.helperassists.shares.ShareHelper
import org.json.JSONObject

internal class WebJSActivityAndroidJsShowShareDialogClosure1x1 (private val value: String, private val activity: WebJSActivity) : ()->Unit{
    override fun invoke() {
        // Malformed JSON throws a JSONException out of invoke, while optString returns an empty
        // string for any missing key.
        val jsonObject = JSONObject(value)
        ShareHelper.shareWeb(activity,
            jsonObject.optString("dialogTip") ?: activity.getString(R.string.share),
            "web",
            "",
            jsonObject.optString("title"),
            jsonObject.optString("content"),
            jsonObject.optString("imageUrl"),
            jsonObject.optString("linkUrl")
        )
    }

}

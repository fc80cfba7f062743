/*
 * Passes a string result to the page's receiveUploadAppLog function, posting the call to the UI
 * thread first because WebView calls must run there.
 */
package com.rendalia.tianmi.main.helperassists.htmlinfo

import android.webkit.WebView
import com.rendalia.tianmi.R
import org.json.JSONObject

internal class WebJSActivityAndroidJsUploadAppLogClosure (private val activity: WebJSActivity) : (String)->Unit{
    override fun invoke(it: String) {
        activity.runOnUiThread{
            // JSONObject.quote wraps and escapes the text, so embedded quotes or newlines still
            // form one valid JavaScript string argument.
            activity.findViewById<WebView>(R.id.webView)?.evaluateJavascript("javascript:receiveUploadAppLog(${JSONObject.quote(it)})"){}
        }
    }

}

/*
 * Sends a log string back into the page's JavaScript receiveUploadAppLog function.
 */
package com.rendalia.tianmi.main

import org.json.JSONObject

class UploadAppLogAction(private val activity: WebJSActivity) : (String) -> Unit {
    override fun invoke(log: String) {
        // quote escapes the log into a JS string literal; WebView calls must run on the UI thread.
        activity.runOnUiThread { activity.binding.webView.evaluateJavascript("javascript:receiveUploadAppLog(${JSONObject.quote(log)})") { _ -> } }
    }
}

/*
 * Logs the requested URL and starts another WebJSActivity for it, printing and swallowing any
 * exception thrown during the start.
 */
package com.rendalia.tianmi.main.helperassists.htmlinfo

import com.rendalia.tianmi.tools.others.log

internal class WebJSActivityAndroidJsToWebPageClosure (private val url: String,private val activity: WebJSActivity) : ()->Unit{
    override fun invoke() {
        try {
            "liveActiveDialog JS invoke toWebPage url $url $activity".log()
            WebJSActivity.start(activity, url)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}

/*
 * Closure that logs the call and opens a web page screen for url, printing any exception rather
 * than throwing it.
 */
package com.rendalia.tianmi.main.see.video.menus

import com.rendalia.tianmi.main.helperassists.htmlinfo.WebJSActivity
import com.rendalia.tianmi.tools.others.log

/**
 * 跳转至web页
 */
internal class LiveWebDialogFragmentAndroidJSToWebPageClosure(private val url: String, private val fragment: LiveWebDialogFragment) : () -> Unit {

    override fun invoke() {
        try {
            log("liveActiveDialog JS invoke toWebPage url $url ${fragment.activity}")
            // With no activity attached, invoke returns without opening anything.
            WebJSActivity.start(fragment.activity?: return, url)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}

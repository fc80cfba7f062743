/*
 * Reads the current pixel height of the fit view and sends it to the page by calling
 * receiveStatusBarOffset with the height as a quoted string.
 */
package com.rendalia.tianmi.main.helperassists.htmlinfo

import android.webkit.WebView
import android.widget.ImageView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.log

internal class WebJSActivityAndroidJsStatusBarOffsetClosure (private val activity: WebJSActivity) : ()->Unit{
    override fun invoke() {
        // The height is 0 when the view has not been laid out yet.
        val height = activity.findViewById<ImageView>(R.id.fit).height
        "statusBarOffset $height".log()
        activity.findViewById<WebView>(R.id.webView).evaluateJavascript("javascript:receiveStatusBarOffset(\"${height}\")"){}
    }

}

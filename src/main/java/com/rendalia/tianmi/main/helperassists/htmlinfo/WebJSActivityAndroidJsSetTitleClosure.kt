/*
 * Replaces the text of the activity's tvTitle view with the given title when invoked.
 */
package com.rendalia.tianmi.main.helperassists.htmlinfo

import android.widget.TextView
import com.rendalia.tianmi.R

internal class WebJSActivityAndroidJsSetTitleClosure (private val activity: WebJSActivity, private val title: String) : ()->Unit{
    override fun invoke() {
        activity.findViewById<TextView>(R.id.tvTitle).text = title
    }

}

/*
 * Opens ConversationActivity from the web activity when invoked, passing the id returned by self()
 * and an empty string as the last argument.
 */
package com.rendalia.tianmi.main.helperassists.htmlinfo

import com.rendalia.tianmi.main.letter.ConversationActivity
import com.rendalia.tianmi.tools.others.self

internal class WebJSActivityAndroidJsChatWithCustomServiceClosure (private val activity: WebJSActivity) : ()->Unit{
    override fun invoke() {
        ConversationActivity.start(activity, self().id, "")
    }

}

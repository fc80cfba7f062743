/*
 * Opens a ChatUpAddVoiceDialog on the given view's context when invoked with a permission result.
 */
package com.rendalia.tianmi.main.chatup

import android.view.View

class AddVoiceClickListener(private val view: View) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        ChatUpAddVoiceDialog(view.context).show()
    }
}

/*
 * Wraps AlertDialog.Builder so that each shown invitation subscribes on the default EventBus and
 * dismisses itself on CloseOneMoreEvent. The subscriber is registered right after show and
 * unregistered when the dialog is dismissed for any reason.
 */
package com.rendalia.tianmi.main.see.video.gank

import android.content.Context
import androidx.appcompat.app.AlertDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * PK 结束后“再来一局”邀请框；对方先发来邀请时（CloseOneMoreEvent）自行关闭。
 */
object LivePKOneMoreDialog {

    class Builder(context: Context) : AlertDialog.Builder(context) {
        override fun show(): AlertDialog {
            val dialog = super.show()
            val closer = object {
                @Subscribe(threadMode = ThreadMode.MAIN)
                fun onEvent(event: CloseOneMoreEvent) {
                    dialog.dismiss()
                }
            }
            EventBus.getDefault().register(closer)
            // This dismiss listener replaces one set through the builder.
            dialog.setOnDismissListener { EventBus.getDefault().unregister(closer) }
            return dialog
        }
    }
}

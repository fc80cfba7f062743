/*
 * Fetches the one-key chat-up list and, when it has members, shows the selection dialog. The
 * chosen member ids are then sent back to the server. One optional callback is stored per request
 * and released at most once through invokeCallback. That happens on an empty list, a failed
 * request, a finished activity or a dismissed dialog.
 */
package com.rendalia.tianmi.main.chatup.onekey

import androidx.fragment.app.FragmentActivity
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.chatup.ChatupOneKeyInfo
import com.rendalia.tianmi.bean.chatup.ChatupOneKeyUserInfo
import com.rendalia.tianmi.tools.DataRangerHelper
import com.rendalia.tianmi.tools.Util

object OneKeyChatupHelper {

    /**
     * Only one pending callback is kept, so a new requestRemind replaces any earlier one that has
     * not run yet.
     */
    private var callback: (() -> Unit)? = null

    internal fun invokeCallback() {
        callback?.invoke()
        // Cleared after running, so repeated calls invoke it at most once.
        callback = null
    }

    fun requestRemind(activity: FragmentActivity, callback: (() -> Unit)? = null) {
        this.callback = callback
        getApi2(activity).chatUpOneKeyList(object : ApiRespListener<ChatupOneKeyInfo>() {
            override fun onSuccess(t: ChatupOneKeyInfo) {
                // An empty member list shows no dialog and releases the callback
                // immediately.
                if (t?.memberList.isNullOrEmpty()) {
                    invokeCallback()
                    return
                }
                t?.let {
                    showRemindDialog(activity, it)
                }
            }
            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                invokeCallback()
            }
        })
    }

    private fun showRemindDialog(context: FragmentActivity, t: ChatupOneKeyInfo) {
        // A finishing or destroyed activity cannot host the dialog, so the caller is released
        // without showing it.
        if (context.isFinishing || context.isDestroyed) {
            invokeCallback()
            return
        }

        OneKeyChatupDialog.Builder(context)
            .setData(t)
            .setCallback(object : OneKeyChatupDialog.Callback {
                override fun onClick(user: List<ChatupOneKeyUserInfo>) {
                    requestOneKeySent(context, user)
                }
            })
            .create()
            .apply {
                setOnDismissListener {
                    invokeCallback()
                }
            }
            .show()
    }

    private fun requestOneKeySent(activity: FragmentActivity, user: List<ChatupOneKeyUserInfo>) {
        // The send is skipped silently if the activity is gone by the time send is pressed.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        // Entries without a memberId are dropped, and the rest are joined with commas; for
        // example, ids 12 and 40 become "12,40".
        val ids = user.mapNotNull {
            it.memberId
        }
        val idsString = ids.joinToString(",")

        getApi2(activity)
            .chatUpOneKeySent(idsString, object : ApiRespListener<Any?>() {
                override fun onSuccess(t: Any?) {
                    DataRangerHelper.analytics("chatup")
                    Util.showToast("免费搭讪成功")
                }
            })
    }
}

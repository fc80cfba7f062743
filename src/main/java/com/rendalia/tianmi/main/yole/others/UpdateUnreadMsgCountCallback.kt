/*
 * Receives the IM's total unread count and posts it as an event for the main screen.
 */
package com.rendalia.tianmi.main.yole.others

import com.rendalia.tianmi.main.home.tools.UpdateUnreadMsgCountEvent
import com.rendalia.tianmi.tools.others.postEventSticky
import io.rong.imlib.RongIMClient

/** The total unread count goes to the main screen's badge. */
class UpdateUnreadMsgCountCallback : RongIMClient.ResultCallback<Int>() {
    override fun onSuccess(count: Int?) {
        // A null count is posted as 0.
        postEventSticky(UpdateUnreadMsgCountEvent(count ?: 0))
    }

    override fun onError(e: RongIMClient.ErrorCode?) {
    }
}

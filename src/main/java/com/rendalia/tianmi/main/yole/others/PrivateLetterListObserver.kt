/*
 * Caches each member's name and avatar in RongIM from a member list response. It then always calls
 * back with the same conversations, whether the request succeeds or fails.
 */
package com.rendalia.tianmi.main.yole.others

import android.net.Uri
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.bean.conversation.ConversationListBean
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo

/**
 * The members of the conversations (friends and strangers) go into the IM's user cache, so rows
 * show their names and avatars; then the conversations are handed on. A failed request shows the
 * conversations as they are.
 */
class PrivateLetterListObserver(
    private val conversations: List<Conversation>,
    private val callback: List<Conversation>.() -> Unit
) : ObserverAdapter<ConversationListBean>() {

    override fun onNext(t: ConversationListBean) {
        (t.friendList.orEmpty() + t.strangeList.orEmpty()).forEach {
            RongIM.getInstance().refreshUserInfoCache(UserInfo(it.memberId, it.nickName, Uri.parse(it.headImg)))
        }
        callback(conversations)
    }

    override fun onError(e: Throwable) {
        // The callback runs after the base error handling, with the conversations unchanged.
        super.onError(e)
        callback(conversations)
    }
}

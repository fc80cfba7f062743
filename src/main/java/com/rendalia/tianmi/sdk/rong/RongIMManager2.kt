/*
 * Sits between the IM connection and the app. On login one listener is registered with
 * RongIMManager, and each message it receives passes the interceptors and then
 * RongIMMessageInterceptor. Only after that do the app's receive listeners get it, on the UI
 * thread. login and logout must pair, because logout unregisters that same listener object. The
 * remaining methods forward to the IM client, RongIMHelper or ConversationHelper.
 */
package com.rendalia.tianmi.sdk.rong

import com.rendalia.tianmi.bean.groupchat.NotificationTipMessageInterceptor
import com.rendalia.tianmi.bean.groupchat.VisitorGroupMessageInterceptor
import com.rendalia.tianmi.bean.personal.UserInfo
import com.rendalia.tianmi.main.letter.widgets.topnew.LetterReceiverFloatHelper
import com.rendalia.tianmi.main.see.basic.rong.OnReceiveMessageListener2
import com.rendalia.tianmi.main.see.basic.rong.RongIMHelper
import com.rendalia.tianmi.main.see.basic.rong.RongIMManager
import com.rendalia.tianmi.main.yole.others.ConversationHelper
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.runOnUIThread
import io.rong.imkit.RongIM
import io.rong.imkit.model.UIMessage
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import java.util.ArrayList

/**
 * The private-letter side of the IM: login and logout over RongIMManager's connection, receive
 * listeners behind the message interceptors, and the message store calls of the chat screens.
 */
object RongIMManager2 {

    /**
     * Holds app callbacks for messages that nothing consumed. Adding an equal lambda a second time
     * is ignored.
     */
    private val receiveListeners = mutableListOf<(Message) -> Unit>()

    /** Checked in order on each received message; the first that returns true consumes it. */
    private val interceptors: List<IMessageInterceptor> by lazy {
        // Built on first use, so the interceptor instances are fetched only when a message or list
        // first arrives.
        listOf(PureVersionMessageInterceptor.getInstance(), NotificationTipMessageInterceptor.instance, VisitorGroupMessageInterceptor.instance)
    }

    private val receiveListener = object : OnReceiveMessageListener2() {
        override fun onReceived(message: Message?, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
            message ?: return false
            // Only messages that pass every interceptor go on to the card check below.
            if (interceptors.any { it.onIntercept(message) }) return true
            // Only a card that arrives is moved to the local side (its local copy comes back here).
            if (message.messageDirection == Message.MessageDirection.RECEIVE && RongIMMessageInterceptor.interceptor(message)) return true
            // A copy of the list is walked, so a listener that registers another during dispatch
            // does not disturb the loop.
            runOnUIThread { receiveListeners.toList().forEach { it(message) } }
            // Returning false marks the message as not consumed.
            return false
        }
    }

    /** The new-letter banner follows the screens from the first login on (once per process). */
    private val banner by lazy { LetterReceiverFloatHelper.initialize() }

    fun login() {
        // Reading banner forces its lazy initialize on the first login only.
        banner
        RongIMManager.initialize()
        // A later login hands RongIMManager the same listener object again.
        RongIMManager.registerExtensionListener(receiveListener)
        RongIMManager.login()
    }

    fun logout() {
        // Removes the same object that login registered, before the connection is closed.
        RongIMManager.unregisterExtensionListener(receiveListener)
        RongIMManager.logout()
    }

    fun registerMessageReceiveListener(listener: (Message) -> Unit) {
        if (!receiveListeners.contains(listener)) receiveListeners.add(listener)
    }

    /** The open conversation's message list (the adapter's own list, not a copy). */
    fun setConversationData(datas: ArrayList<UIMessage>) {
        // Every interceptor gets the same list object, in the order of interceptors.
        interceptors.forEach { it.onConversationDataChanged(datas) }
    }

    fun deleteMessages(vararg messageIds: Int) {
        // The vararg arrives as an IntArray of message ids, and no result callback is given.
        RongIMClient.getInstance().deleteMessages(messageIds, null)
    }

    fun deleteMessages(type: Conversation.ConversationType, targetId: String) {
        RongIMClient.getInstance().deleteMessages(type, targetId, null)
    }

    fun clearUnreadStatus(type: Conversation.ConversationType, targetId: String) {
        RongIM.getInstance().clearMessagesUnreadStatus(type, targetId, null)
    }

    fun joinChatRoom(chatRoomId: String?) {
        chatRoomId ?: return
        RongIMManager.joinChannel(chatRoomId)
    }

    fun refreshUserInfoCache(info: UserInfo?) {
        info ?: return
        // With no profile picture the portrait is null.
        val portrait = info.profilePicture?.let { android.net.Uri.parse(it) }
        val rongInfo = io.rong.imlib.model.UserInfo(info.id.toString(), info.nickName, portrait)
        // The chat's message rows read the avatar frame from the extra.
        rongInfo.extra = org.json.JSONObject().put("headframeUrl", info.headframeUrl ?: "").toString()
        RongIM.getInstance().refreshUserInfoCache(rongInfo)
    }

    /** Fetches the member again so the conversation shows a changed name or alias. */
    fun requestUpdateUserInfo(memberId: String) {
        ConversationHelper.updateMemberDetail(memberId)
    }

    fun requestUpdateGroupUserInfo(groupId: Int, userId: Int) {
        log("RongIMManager2 requestUpdateGroupUserInfo $groupId $userId")
        // The refresh goes by userId alone; groupId only reaches the log.
        ConversationHelper.updateMemberDetail(userId.toString())
    }

    fun sendIMByServer(content: String, toMemberId: Int, isIncludeSender: Int) {
        RongIMHelper.sendIMByServer(content, toMemberId, isIncludeSender)
    }
}

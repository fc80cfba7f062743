/*
 * Decides which incoming group messages are cut off for a user who visits groups. In pure mode
 * every group message returns true. Otherwise a group message passes when it targets the user's
 * family, comes from the user, targets a group added by setCurrentVisitGroupId, or targets the top
 * running voice-room group. Any other group message sends a visitor-quit request, clears the
 * group's unread status and returns true, while non-group messages return false.
 */
package com.rendalia.tianmi.bean.groupchat

import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.main.home.tools.AppUpdateUtil
import com.rendalia.tianmi.main.voice.GroupVoiceRoomController
import com.rendalia.tianmi.sdk.rong.IMessageInterceptor
import com.rendalia.tianmi.sdk.rong.RongIMManager2
import com.rendalia.tianmi.tools.Util
import io.rong.imkit.model.UIMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

class VisitorGroupMessageInterceptor private constructor() : IMessageInterceptor {
    companion object {
        val instance = VisitorGroupMessageInterceptor()
    }

    /**
     * Ids are stored as strings to match Message.targetId; it is a set, so repeated adds collapse
     * to one entry.
     */
    private val currentVisitGroupIdSet = HashSet<String>()

    override fun onIntercept(message: Message): Boolean {
        if (AppUpdateUtil.appPureMode && message.conversationType == Conversation.ConversationType.GROUP) {
            return true
        }
        if (message.conversationType == Conversation.ConversationType.GROUP) {
            if (message.targetId == Util.self()?.familyInfo?.familyId?.toString()) {
                return false
            }
            // If Util.self() is null, this compares against the text "null".
            if (message.senderUserId == Util.self()?.id.toString()) {
                return false
            }
            if (currentVisitGroupIdSet.contains(message.targetId)) {
                return false
            }
            if (message.targetId == GroupVoiceRoomController.topRunningGroupId.toString()) {
                return false
            }
            // toInt() throws for a non-numeric targetId, and the empty listener leaves the
            // response unused.
            getApi2().familyVisitorQuitFamilyGroup(message.targetId.toInt(), object : ApiRespListener<Any?>() {})
            RongIMManager2.clearUnreadStatus(Conversation.ConversationType.GROUP, message.targetId)
            return true
        }
        return false
    }

    fun setCurrentVisitGroupId(groupId: Int) {
        currentVisitGroupIdSet.add(groupId.toString())
    }

    fun removeCurrentVisitGroupId(groupId: Int) {
        currentVisitGroupIdSet.remove(groupId.toString())
    }

    override fun onConversationDataChanged(datas: java.util.ArrayList<UIMessage>?) {

    }
}

package com.rendalia.tianmi.main.see.basic.rong

import com.rendalia.tianmi.basic.App
import com.rendalia.tianmi.basic.api.ApiResultComposeTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.main.home.tools.UpdateUnreadMsgCountEvent
import com.rendalia.tianmi.main.letter.template.NormalNotificationMessage
import com.rendalia.tianmi.main.yole.custom.envelopes.NormalNotificationMessageItemProvider
import com.rendalia.tianmi.main.letter.template.PrivateGiftMessage
import com.rendalia.tianmi.main.yole.custom.gift.PrivateGiftMsgItemProvider
import com.rendalia.tianmi.main.yole.custom.image.CustomImageMessage
import com.rendalia.tianmi.main.yole.custom.image.CustomImageMessageProvider
import com.rendalia.tianmi.main.yole.custom.link.LiveApplyLink2Message
import com.rendalia.tianmi.main.yole.custom.link.LiveApplyLink2MessageItemProvider
import com.rendalia.tianmi.main.yole.custom.normal.ConversationItemProvider
import com.rendalia.tianmi.main.yole.custom.topmessage.ChatRoomTopMessage
import com.rendalia.tianmi.main.yole.custom.topmessage.ChatRoomTopMessageProvider
import com.rendalia.tianmi.main.letter.template.TranslucentMsg
import com.rendalia.tianmi.main.letter.template.TransparentMsg
import com.rendalia.tianmi.main.letter.template.TruthMessage
import com.rendalia.tianmi.main.letter.template.TruthMessageProvider
import com.rendalia.tianmi.main.yole.custom.voice.CustomVoiceMessageProvider
import com.rendalia.tianmi.main.yole.others.ConversationHelper
import com.rendalia.tianmi.main.letter.template.VvCallMessage
import com.rendalia.tianmi.main.yole.vvcall.VvCallMessageItemProvider
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.postEventSticky
import io.reactivex.schedulers.Schedulers
import io.rong.imkit.RongIM
import io.rong.imkit.widget.provider.IContainerItemProvider
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Group
import io.rong.imlib.model.UserInfo

object RongIMHelper {

    //初始化RongIM的用户信息提供者/群组信息提供者/会话用户信息提供者/消息提供者
    //属性设置,建议全局只设置一次
    fun initPrivateLetter() {

        // 设置用户信息的监听器
        RongIM.setUserInfoProvider(object : RongIM.UserInfoProvider {
            // Returning null makes RongIM treat the info as not yet available; updateMemberDetail
            // is expected to supply it later, and the true flag lets RongIM cache the result.
            override fun getUserInfo(userId: String): UserInfo? {
                log("私信userId:$userId")

                val targetUserId = userId

                ConversationHelper.updateMemberDetail(targetUserId)

                // Null here is intentional, so the user info comes only from the asynchronous
                // refresh above.
                return null
            }

        }, true)

        //设置群组信息的监听器
        RongIM.setGroupInfoProvider(object : RongIM.GroupInfoProvider {
            // No group info is provided, so group display relies on whatever RongIM already holds.
            override fun getGroupInfo(groupId: String): Group? {
                return null
            }
        }, true)

        //发送消息时携带用户信息
        RongIM.getInstance().setMessageAttachedUserInfo(true)

        //注册自定义消息
        RongIM.registerMessageType(LiveApplyLink2Message::class.java)
        // Each message type is registered together with its item provider so the chat list can
        // render it; a type without a template still decodes but has no display.
        RongIM.registerMessageTemplate(LiveApplyLink2MessageItemProvider())
        RongIM.registerMessageType(PrivateGiftMessage::class.java)
        RongIM.registerMessageTemplate(PrivateGiftMsgItemProvider())
        RongIM.registerMessageType(ChatRoomTopMessage::class.java)
        RongIM.registerMessageTemplate(ChatRoomTopMessageProvider())
        RongIM.registerMessageType(NormalNotificationMessage::class.java)
        RongIM.registerMessageTemplate(NormalNotificationMessageItemProvider())
        RongIM.registerMessageType(VvCallMessage::class.java)
        RongIM.registerMessageTemplate(VvCallMessageItemProvider())
        RongIM.registerMessageType(CustomImageMessage::class.java)
        RongIM.registerMessageTemplate(CustomImageMessageProvider())
        RongIM.registerMessageType(TruthMessage::class.java)
        RongIM.registerMessageTemplate(TruthMessageProvider())
        // Voice has only a template here, with no type registration; App.context must be set
        // before this call or the !! throws.
        RongIM.registerMessageTemplate(CustomVoiceMessageProvider(App.context!!))
        // 隐藏消息类型的注册
        RongIM.registerMessageType(TranslucentMsg::class.java)
        // These types are registered with no template, so they decode but are never shown in the
        // chat list.
        RongIM.registerMessageType(TransparentMsg::class.java)

        // Replaces how conversation list rows are drawn.
        RongIM.getInstance().registerConversationTemplate(ConversationItemProvider())
        // A tap on a row opens the chat, a long tap offers to delete it.
        ConversationHelper.initConversationClick()

        //设置未读消息数变化的监听器
        RongIM.getInstance().addUnReadMessageCountChangedObserver({ count ->
            DebugLog.d("未读消息 $count")
            //发送未读消息数变化的通知
            postEventSticky(
                UpdateUnreadMsgCountEvent(
                    count
                )
            )

        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP, Conversation.ConversationType.SYSTEM, Conversation.ConversationType.PUBLIC_SERVICE, Conversation.ConversationType.APP_PUBLIC_SERVICE)

    }


    /**
     * Sends through the server instead of the IM client; success is only logged.
     */
    fun sendIMByServer(content: String, toMemberId: Int, isIncludeSender: Int) {
        log("sendIMByServer toMemberId $toMemberId isIncludeSender $isIncludeSender content $content")
        api.imMsgServerSend(
            content,
            toMemberId,
            isIncludeSender
        ).compose(
            ApiResultComposeTransformer()
        ).subscribeOnIO()
            .observeOn(Schedulers.io())
            .subscribe(
                object : ObserverAdapter<Any>() {
                    override fun onNext(t: Any) {
                        log("sendIMByServer onNext toMemberId $toMemberId isIncludeSender $isIncludeSender content $content")
                    }

                    // Failures are swallowed, so a caller never learns the send failed.
                    override fun onError(e: Throwable) {
                    }
                }
            )
    }

}

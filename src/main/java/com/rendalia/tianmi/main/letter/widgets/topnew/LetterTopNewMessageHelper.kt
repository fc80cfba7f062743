/*
 * Keeps an in-memory queue of incoming private messages to show as top banners, and tells
 * registered views when that queue changes. A receive listener set up when the object is first
 * used filters each message through checkToRecordMessage. Messages that pass are turned into a
 * TopNewMessage on the IO thread by convert, which may block on a network lookup. The result is
 * then appended on the UI thread. Views register a Callback, get the current queue at once, and
 * call consume after they have shown an item, which pushes the shortened queue to every listener.
 */
package com.rendalia.tianmi.main.letter.widgets.topnew

import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.bean.QuickMemberDetailBean
import com.rendalia.tianmi.bean.personal.UserInfo
import com.rendalia.tianmi.main.home.tools.AppUpdateUtil
import com.rendalia.tianmi.main.yole.custom.image.CustomImageMessage
import com.rendalia.tianmi.main.letter.template.CustomVideoMessage
import com.rendalia.tianmi.main.letter.template.PrivateGiftMessage
import com.rendalia.tianmi.main.letter.template.TruthMessage
import com.rendalia.tianmi.main.letter.utils.MessageContentFormatUtil
import com.rendalia.tianmi.sdk.rong.RongIMManager2
import com.rendalia.tianmi.tools.ResultBox
import com.rendalia.tianmi.tools.others.isMainThread
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.logE
import com.rendalia.tianmi.tools.others.runOnIOThread
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.spReadBoolean
import com.rendalia.tianmi.tools.others.spWrite
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage
import io.rong.message.TextMessage
import org.json.JSONObject

object LetterTopNewMessageHelper {

    init {
        // The listener is attached in the object's initializer, so no message is tracked until
        // something first touches LetterTopNewMessageHelper.
        RongIMManager2.registerMessageReceiveListener {
            val record = checkToRecordMessage(it)
            logE("LetterTopNewMessageHelper xx receive message record $record $it")
            if (record) {
                recordMessageToIncrease(it)
            }
        }
    }

    private val spFolder: String = "topMessage"
    /**
     * The switch is stored per logged-in account: for a self id of 42 the key is "remind42", so
     * each user keeps their own on/off setting.
     */
    private val key get() = "remind${self().id}"

    interface Callback {
        fun onChanged(data: List<TopNewMessage>)
    }

    private val consumeNewMessage = mutableListOf<TopNewMessage>()
    private val updatedListeners = mutableListOf<Callback>()
    /**
     * A new callback is handed the current queue before it is stored, so a freshly attached view
     * can show a pending banner at once. Registering the same callback twice is a no-op and does
     * not deliver the list again.
     */
    fun registerUpdatedListener(callback: Callback) {
        if (!updatedListeners.contains(callback)) {
            // The live list is passed, not a copy, so receivers should read it during the call
            // rather than keep it.
            callback.onChanged(consumeNewMessage)
            updatedListeners.add(callback)
        }
    }

    fun unregisterUpdatedListener(callback: Callback) {
        if (updatedListeners.contains(callback)) {
            updatedListeners.remove(callback)
        }
    }

    private fun notifyListeners() = runOnUIThread {
        // The listeners are iterated over a snapshot, so a callback may unregister itself, or call
        // consume, while notification is in progress.
        updatedListeners.toList().forEach { it.onChanged(consumeNewMessage) }
    }

    /**
     * The sender id is compared to these as strings. While either is null, that check never
     * matches a sender with a non-null id.
     */
    private var living1v1MemberId: Int? = null
    fun setLiving1v1MemberId(memberId: Int?) {
        living1v1MemberId = memberId
    }

    private var quickChatingMemberId: Int? = null
    fun setQuickChatingMemberId(memberId: Int?) {
        quickChatingMemberId = memberId
    }

    private fun recordMessageToIncrease(data: Message) = runOnIOThread {
        // A null from convert (a failed lookup) silently drops the message, with no retry.
        val message = convert(data) ?: return@runOnIOThread
        runOnUIThread {
            consumeNewMessage.add(message)
            log("LetterTopNewMessageHelper recordMessageToIncrease ${consumeNewMessage.size}")
            notifyListeners()
        }
    }

    /**
     * Removal and notification run on the UI thread; adds are converted on the IO thread and then
     * applied on the UI thread, so only the UI thread touches this list.
     */
    fun consume(data: TopNewMessage) = runOnUIThread {
        consumeNewMessage.remove(data)
        log("LetterTopNewMessageHelper consume ${consumeNewMessage.size}")
        notifyListeners()
    }

    private fun checkToRecordMessage(data: Message): Boolean {
        // This is computed before the conversation-type check only so it can be logged; it rejects
        // self-sent messages just after.
        val isSelfSent = self().id.toString() == data.senderUserId
        log("LetterTopNewMessageHelper checkToRecordMessage isSelfSent $isSelfSent")
        if (data.conversationType != Conversation.ConversationType.PRIVATE) {
            return false
        }
        if (isSelfSent) {
            return false
        }
        // 视频中
        if (data.senderUserId == (living1v1MemberId)?.toString()) {
            return false
        }
        if (data.senderUserId == (quickChatingMemberId)?.toString()) {
            return false
        }
        // Messages whose formatted preview text is empty are not queued, because the banner would
        // have nothing to show.
        MessageContentFormatUtil.parse(data.content).ifEmpty { return false }
        if (LetterReceiverFloatHelper.ignore(Activities.get().top)) {
            return false
        }
        // The user's on/off switch defaults to on, so a user who never changed it still gets
        // banners.
        if (!LetterTopNewMessageHelper.isOpened()) {
            return false
        }
        if (filterByShowRemind(data)) {
            return false
        }
        if (AppUpdateUtil.appPureMode) {
            return false
        }
        return true
    }

    /**
     * Returning true means the message is filtered out. Only these six content types can pass, and
     * only when showRemind equals 1. Any other content type falls through to the final return true
     * and is dropped.
     */
    private fun filterByShowRemind(data: Message): Boolean {
        val con = data.content
        when (con) {
            is CustomImageMessage -> {
                if (con.showRemind == 1) {
                    return false
                }
            }
            is CustomVideoMessage -> {
                if (con.showRemind == 1) {
                    return false
                }
            }
            is TruthMessage -> {
                if (con.showRemind == 1) {
                    return false
                }
            }
            is PrivateGiftMessage -> {
                if (con.showRemind == 1) {
                    return false
                }
            }
            is TextMessage -> {
                // For text and voice messages the flag lives in the JSON extra. If parsing throws,
                // the catch returns false, so the message is still shown.
                try {
                    val extra = JSONObject(con.extra)
                    // optInt yields 0 when the key is absent, so an extra of {"a":1} is filtered,
                    // while {"showRemind":1} passes.
                    if (extra.optInt("showRemind") == 1) {
                        return false
                    }
                } catch (e: Throwable) {
                    return false
                }
            }
            is HQVoiceMessage -> {
                try {
                    val extra = JSONObject(con.extra)
                    if (extra.optInt("showRemind") == 1) {
                        return false
                    }
                } catch (e: Throwable) {
                    return false
                }
            }
        }
        return true
    }

    fun convert(data: Message): TopNewMessage? {
        // The network branch waits on blockedGet until the API callback fires, so calling this on
        // the main thread would freeze the UI; the require fails fast instead.
        require(!isMainThread())
        val contentText = MessageContentFormatUtil.parse(data.content)
        val id = data.targetId
        // 优先查看缓存
        val userInfo = RongUserInfoManager.getInstance().getUserInfo(id)
        if (userInfo != null) {
            log("LetterTopNewMessageHelper convert by cache ${userInfo.name}")
            return TopNewMessage(
                messageId = data.messageId,
                id = data.targetId,
                avatar = userInfo.portraitUri?.toString() ?: "",
                nickname = userInfo.name,
                content = contentText
            )
        }

        // 查网络
        val resultBox = ResultBox<QuickMemberDetailBean?>(null)
        api2.quickMemberInfo(id, object : ApiRespListener<QuickMemberDetailBean>() {
            override fun onSuccess(t: QuickMemberDetailBean) {
                val info = UserInfo(
                    id = t.memberId,
                    nickName = t.nickName,
                    profilePicture = t.profilePicture,
                    realPersonStatus = t.realPersonStatus ?: 0
                )
                // Writing the fetched profile into the cache lets later messages from the same
                // sender take the cached path above.
                RongIMManager2.refreshUserInfoCache(info)
                resultBox.setAndNotify(t)
            }

            override fun onFailure(e: Throwable) {
                resultBox.setAndNotify(null)
            }
        })
        val userInfo2 = resultBox.blockedGet() ?: return null
        log("LetterTopNewMessageHelper convert by apiService ${userInfo2.nickName}")
        return TopNewMessage(
            messageId = data.messageId,
            id = data.targetId,
            avatar = userInfo2.profilePicture,
            nickname = userInfo2.nickName,
            content = contentText
        )
    }

    fun isOpened(): Boolean {
        val value = spReadBoolean(key, true, spFolder)
        log("LetterTopNewMessageHelper isOpened key $key spFolder $spFolder $value")
        return value
    }

    fun setOpened(value: Boolean) {
        log("LetterTopNewMessageHelper key $key spFolder $spFolder $value")
        spWrite(key, value, spFolder)
    }

}

/*
 * Wraps the Rong IM SDK in one singleton that sets up the SDK, joins and leaves chat rooms, sends
 * chat-room and private messages, and handles token-based login and logout. Incoming messages go
 * to the receive listener set at init. Peer and channel listeners sit in two dispatchers that
 * `dispatcher` combines, and final join failures are reported through it. `joinedChannels` and
 * `currentJoinedChannelNo` change only in SDK success callbacks and in `release`. The connection
 * token is cached in shared preferences under `KEY` in `FOLDER`: `requireToken` reads it before
 * calling the API, and `logout` blanks it.
 */
package com.rendalia.tianmi.main.see.basic.rong

import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.main.see.LiveIMRoomJoinedSuccessEvent
import com.rendalia.tianmi.bean.studio.im.IMReqInfo
import com.rendalia.tianmi.main.personal.account.util.SpManager
import com.rendalia.tianmi.main.see.msg.listeners.IMMessageDispatcher
import com.rendalia.tianmi.main.see.msg.listeners.IMReceiveMessageListener
import com.rendalia.tianmi.main.yole.constant.ConversationListInitEvent
import com.rendalia.tianmi.main.letter.template.TranslucentMsg
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.postEventDelay
import com.rendalia.tianmi.tools.others.postEventSticky
import com.rendalia.tianmi.tools.others.runOnIOThread
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.spReadString
import com.rendalia.tianmi.tools.others.spWrite
import com.rendalia.tianmi.tools.others.toJson

import io.reactivex.disposables.Disposable
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

object RongIMManager {

    internal val logger by lazy { Logger("RongIMManager") }
    /**
     * The block runs once, on first read. Any Throwable is printed and turned into false, and that
     * false is cached, so later reads never retry the SDK init.
     */
    private val initialized by lazy {
        try {
            RongIM.init(appContext, RongConstants.appKey, true)
            RongIM.setOnReceiveMessageListener(rongListener)
            true
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    internal val peerDispatcher: IMMessageDispatcher by lazy(RongIMManagerPeerDispatcherClosure2)
    val channelDispatcher: IMMessageDispatcher by lazy { IMMessageDispatcher() }
    /**
     * Combines both dispatchers; `joinChannel` reports its final join failure through this
     * object's `onError`.
     */
    internal val dispatcher by lazy { RongIMMessageDispatcher(peerDispatcher, channelDispatcher) }

    /**
     * A plain list: `registerExtensionListener` keeps each listener in it at most once.
     */
    internal val extensionDispatcher = mutableListOf<RongIMClient.OnReceiveMessageWrapperListener>()

    internal val rongListener = RongIMManagerRongListenerClosure()

    const val FOLDER = "rong"
    const val KEY = "rong_cloud_token"

    fun initialize() {
        logger.i("init start")
        // Reading `initialized` here is what triggers `RongIM.init`, so this must run before the
        // SDK is used.
        logger.i("init started result $initialized")
    }

    /**
     * Iterates over a copy because a successful quit removes the channel from `joinedChannels`
     * during the loop. The list is then cleared at once, so it is empty even if a quit fails or
     * its callback has not arrived yet.
     */
    fun release() {
        logger.i("release [size:${joinedChannels.size}][${joinedChannels.joinToString()}]")
        channelDispatcher.clearListener()
        joinedChannels.toList().forEach {
            leaveChannel(it)
        }
        joinedChannels.clear()
    }

    fun registerListener(listener: IMReceiveMessageListener) {
        logger.i("registerListener $listener")
        peerDispatcher.registerListener(listener)
    }

    fun unregisterListener(listener: IMReceiveMessageListener) {
        logger.i("unregisterListener $listener")
        peerDispatcher.unregisterListener(listener)
    }

    fun registerChannelListener(listener: IMReceiveMessageListener) {
        logger.i("registerListener $listener")
        channelDispatcher.registerListener(listener)
    }

    fun unregisterChannelListener(listener: IMReceiveMessageListener) {
        logger.i("unregisterListener $listener")
        channelDispatcher.unregisterListener(listener)
    }

    /**
     * Registering the same listener again is a no-op.
     */
    fun registerExtensionListener(listener: RongIMClient.OnReceiveMessageWrapperListener) {
        logger.i("registerExtensionListener $listener")
        if (!extensionDispatcher.contains(listener)) {
            extensionDispatcher.add(listener)
        }
    }

    fun unregisterExtensionListener(listener: RongIMClient.OnReceiveMessageWrapperListener) {
        logger.i("unregisterExtensionListener $listener")
        if (extensionDispatcher.contains(listener)) {
            extensionDispatcher.remove(listener)
        }
    }

    /**
     * Returns early only for channels that already joined successfully; a join still in flight is
     * not in the list yet. Errors other than APP_NOT_CONNECT retry directly while `retryTime` is
     * below 2: attempts run with 0, 1 and 2, and if the third fails the dispatcher gets the error.
     * APP_NOT_CONNECT instead goes through the token path with `retryTime + 1`, and this method
     * puts no cap on that path.
     */
    fun joinChannel(channel: String, retryTime: Int = 0, callback: () -> Unit = {}) {
        if (joinedChannels.contains(channel)) return
        logger.i("joinChannel(switch) $channel")
        RongIMClient.getInstance().joinChatRoom(channel, -1, object : RongIMClient.OperationCallback() {
            override fun onSuccess() {
                logger.i("joinChannel onSuccess $channel")
                // Holds the most recent successful join, while `joinedChannels` keeps every joined
                // room.
                currentJoinedChannelNo = channel
                joinedChannels.add(channel)
                callback()
                // Runs after `callback`, with a 300 ms delay.
                postEventDelay(LiveIMRoomJoinedSuccessEvent(channel), 300)
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
                logger.i("joinChannel onError $channel errorCode ${errorCode.value} ${errorCode.message}")
                when (errorCode.value) {
                    RongIMClient.ErrorCode.APP_NOT_CONNECT.value -> {
                        rejoinChannelAfterConnected(channel, retryTime + 1, callback)
                    }
                    else -> {
                        if (retryTime < 2) {
                            joinChannel(channel, retryTime + 1, callback)
                        } else {
                            dispatcher.onError("加入房间失败 channel $channel errorCode $errorCode")
                        }
                    }
                }
            }
        })
    }

    /**
     * State changes only on success; if the quit fails, the channel stays in `joinedChannels`.
     */
    fun leaveChannel(channel: String) {
        logger.i("leaveChannel $channel")
        RongIMClient.getInstance().quitChatRoom(channel, object : RongIMClient.OperationCallback() {
            override fun onSuccess() {
                logger.i("leaveChannel onSuccess $channel")
                // Cleared only when it still names this channel, so leaving an older room keeps
                // the current one.
                if (currentJoinedChannelNo == channel) currentJoinedChannelNo = null
                joinedChannels.remove(channel)
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
                logger.i("leaveChannel onError $channel errorCode ${errorCode.value} ${errorCode.message}")
            }
        })
    }

    /**
     * Gets a token (cached or fetched) and hands the channel, retry count and callback to the
     * closure it runs with that token. If the user API token is empty, `requireToken` logs out
     * instead and nothing is rejoined.
     */
    internal fun rejoinChannelAfterConnected(channel: String, retryTime: Int, callback: () -> Unit) {
        RongIMManager.logger.i("rejoinChannelAfterConnected $channel")
        requireToken(callback = RongIMManagerRejoinChannelAfterConnectedClosure(channel, retryTime, callback))
    }

    internal val joinedChannels = mutableListOf<String>()
    internal var currentJoinedChannelNo: String? = null

    /**
     * Uses the `channel` argument as the chat-room target, not `data.channel`, which is only
     * logged. The JSON of `data` becomes the text body.
     */
    fun printLocalIMMessage(data: IMReqInfo, channel: String) {
        RongIMManager.logger.i("printLocalIMMessage ${data.channel} $data")
        val msg = TextMessage.obtain(data.toJson())
        val message = Message.obtain(channel, Conversation.ConversationType.CHATROOM, msg)
        runOnIOThread(RongIMManagerPrintLocalIMMessageClosure(message))
    }

    fun sendChannelMessage(data: IMReqInfo) {
        RongIMManager.logger.i("sendChannelMessage ${data.channel} $data")
        val channel = data.channel
        // A null or empty channel is dropped without logging a failure.
        if (channel.isNullOrEmpty()) return
        val msg = TextMessage.obtain(data.toJson())
        val message = Message.obtain(channel, Conversation.ConversationType.CHATROOM, msg)

        // Messages flagged sensitive never reach `RongIMClient`; they are handed to a closure on
        // the IO thread, as the log line says.
        if (data.data?.sensi == true) {
            logger.i("sendChannelMessage fake local sensitive message")
            runOnIOThread(RongIMManagerSendChannelMessageClosure(message))
            return
        }

        RongIMClient.getInstance().sendMessage(message, null, null, RongIMManagerSendChannelMessageClosure2(channel, data))
    }

    /**
     * Sends through the `RongIM` kit instance rather than `RongIMClient`, as a `PRIVATE`
     * conversation with `channel` as the target ID. `retryTime` and `isSelfCallback` are passed on
     * to the send callback.
     */
    fun sendPeerMessage(data: IMReqInfo, isSelfCallback: Boolean, retryTime: Int = 0) {
        val channel = data.channel
        if (channel.isNullOrEmpty()) return
        RongIMManager.logger.i("sendPeerMessage $channel $data")
        val msg = TranslucentMsg(data.toJson())
        val message = Message.obtain(channel, Conversation.ConversationType.PRIVATE, msg)

        RongIM.getInstance().sendMessage(
            message, null, null,
            RongIMManagerSendPeerMessageClosure(channel, isSelfCallback, retryTime, data)
        )
    }

    fun login() {
        RongIMManager.logger.i("connect requireToken by connect")
        // Drops any pending reconnect, so repeated logins do not stack reconnect work.
        reconnectTask?.dispose()
        delayRequireToken(callback = RongIMManagerLoginClosure)
        // Setting this again on each login replaces the earlier status listener.
        RongIM.setConnectionStatusListener {
            log("RongLog -- 融云连接状态回调-xxxxx")
            if (it == RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
                runOnUIThread(RongIMManagerLoginClosure2x1)
            }
            if (it == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                log("RongLog -- 融云连接状态回调-Connected")
                // Sticky, so subscribers that register after the connection still receive it.
                postEventSticky(ConversationListInitEvent())
            }
        }
        RongIM.getInstance().setSendMessageListener(RongIMManagerLoginClosure3())
    }

    internal var reconnectTask: Disposable? = null

    internal var rejoinTokenTask: Disposable? = null

    /**
     * Delays the token request by 1000 ms on the main handler, so `requireToken` and a
     * cached-token callback run on the main thread.
     */
    private fun delayRequireToken(retry: Int = 0, callback: (String) -> Unit) {
        Injections.mainHandler.postDelayed({ requireToken(retry, callback) }, 1000L)
    }

    /**
     * Order matters: any earlier rejoin task is disposed first. An empty user token logs out and
     * never calls `callback`. A cached token calls `callback` synchronously. Otherwise the API is
     * subscribed on IO and observed on main, with `retry` passed to the result closure.
     */
    internal fun requireToken(retry: Int = 0, callback: (String) -> Unit) {
        rejoinTokenTask?.dispose()

        val userApiToken = SpManager.uToken
        RongIMManager.logger.i("requireToken request userApiToken")
        if (userApiToken.isEmpty()) {
            logout()
            return
        }

        val lastToken = spReadString(KEY, FOLDER)
        if (!lastToken.isNullOrEmpty()) {
            RongIMManager.logger.i("requireToken use lastToken")
            return callback(lastToken)
        }
        api.rongCloudToken()
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(RongIMManagerRequireTokenClosure(callback, retry))
    }

    /**
     * Writing an empty token makes the next `requireToken` ask the API again instead of reusing a
     * stale token.
     */
    fun logout() {
        RongIMManager.logger.i("logout")
        spWrite(KEY, "", FOLDER)
        RongIMClient.getInstance().logout()
        reconnectTask?.dispose()
        rejoinTokenTask?.dispose()
    }
}

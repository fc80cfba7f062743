/*
 * Fans each IMReceiveMessageListener callback out to a set of registered listeners, so one object
 * can be handed to the parser as its callback while many screens subscribe. Every callback logs
 * the payload, then walks a copy of the list in registration order and calls the same method on
 * each listener. Listeners are added and removed by equality, so registering the same one twice
 * has no effect. Subclasses may override openLog to change the flag given to the logger.
 */
package com.rendalia.tianmi.sdk.rong.msg.listeners

import com.rendalia.tianmi.bean.IMForbiddenStreamInfo
import com.rendalia.tianmi.bean.IMWechatStateInfo
import com.rendalia.tianmi.bean.conversation.PrivateDetailBean
import com.rendalia.tianmi.bean.im.IMRespDataInfo
import com.rendalia.tianmi.bean.t1v1.T1v1FakeGroupInvite
import com.rendalia.tianmi.bean.t1v1.im.T1v1IMGiftInfo
import com.rendalia.tianmi.bean.t1v1.im.T1v1IMTextInfo
import com.rendalia.tianmi.tools.logger.Logger

open class IMMessageDispatcher : IMReceiveMessageListener {
    private val listeners = mutableListOf<IMReceiveMessageListener>()
    /**
     * Lazy, so openLog() first runs on the first dispatch, after a subclass is fully constructed,
     * rather than during this class's own constructor.
     */
    private val logger by lazy {
        Logger(
            this::class.java.simpleName,
            openLog()
        )
    }

    fun unregisterListener(listener: IMReceiveMessageListener) {
        if (listeners.contains(listener)) listeners.remove(listener)
    }

    fun registerListener(listener: IMReceiveMessageListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    /**
     * Drops every listener; later messages are still logged but reach no one.
     */
    fun clearListener() = listeners.clear()

    override fun onError(data: String) {
        logger.i("onError $data")
        // toList() takes a snapshot, so a listener that registers or unregisters inside its
        // callback changes the list only for the next message and does not cause a
        // ConcurrentModificationException; every callback below iterates the same kind of copy.
        listeners.toList().forEach {
            it.onError(data)
        }
    }

    override fun onPeerMessage(data: IMRespDataInfo) {
        logger.i("onPeerMessage $data")
        listeners.toList().forEach {
            it.onPeerMessage(data)
        }
    }

    override fun on1v1GroupInvite(data: T1v1FakeGroupInvite) {
        logger.i("on1v1GroupInvite $data")
        listeners.toList().forEach {
            it.on1v1GroupInvite(data)
        }
    }

    override fun onRelationshipLvUp(data: PrivateDetailBean) {
        logger.i("onRelationshipLvUp $data")
        listeners.toList().forEach {
            it.onRelationshipLvUp(data)
        }
    }

    override fun onWechatBoyReceivedResult(data: IMWechatStateInfo) {
        logger.i("onWechatBoyReceivedResult $data")
        listeners.toList().forEach {
            it.onWechatBoyReceivedResult(data)
        }
    }

    override fun onForbiddenStream(data: IMForbiddenStreamInfo) {
        logger.i("onForbiddenStream $data")
        listeners.toList().forEach {
            it.onForbiddenStream(data)
        }
    }

    override fun on1v1GiftReceived(data: T1v1IMGiftInfo) {
        logger.i("on1v1GiftReceived $data")
        listeners.toList().forEach {
            it.on1v1GiftReceived(data)
        }
    }

    override fun on1v1TextReceived(data: T1v1IMTextInfo) {
        logger.i("on1v1TextReceived $data")
        listeners.toList().forEach {
            it.on1v1TextReceived(data)
        }
    }

    open fun openLog(): Boolean = false
}

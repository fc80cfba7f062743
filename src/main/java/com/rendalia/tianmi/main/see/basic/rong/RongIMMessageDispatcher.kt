/*
 * Dispatcher that registers the peer and channel dispatchers as listeners when it is constructed,
 * and turns logging on.
 */
package com.rendalia.tianmi.main.see.basic.rong

import com.rendalia.tianmi.main.see.msg.listeners.IMMessageDispatcher

open class RongIMMessageDispatcher(peerDispatcher: IMMessageDispatcher, channelDispatcher: IMMessageDispatcher) : IMMessageDispatcher() {
    init {
        registerListener(peerDispatcher)
        registerListener(channelDispatcher)
    }


    override fun openLog(): Boolean = true
}

/*
 * Supplies a new IMMessageDispatcher on every call rather than a shared instance.
 */
package com.rendalia.tianmi.main.see.basic.rong

import com.rendalia.tianmi.main.see.msg.listeners.IMMessageDispatcher

/**
 * 分发点
 */
internal object RongIMManagerPeerDispatcherClosure2 : () -> IMMessageDispatcher {

    override fun invoke(): IMMessageDispatcher = IMMessageDispatcher()
}

package com.rendalia.tianmi.main.see.basic.rong

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

//本类继承的是 OnReceiveMessageWrapperListener，它是 OnReceiveMessageListener 的扩展类。
abstract class OnReceiveMessageListener2 : RongIMClient.OnReceiveMessageWrapperListener(){
    /**
     * Returning false means this listener does not consume the message, so other registered
     * listeners still receive it.
     */
    override fun onReceived(message: Message?, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
        return false
    }

    /**
     * Default does nothing; subclasses override only when they need error text.
     */
    open fun onError(message: String) {

    }
}

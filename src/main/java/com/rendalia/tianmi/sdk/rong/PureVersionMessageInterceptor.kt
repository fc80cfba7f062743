/*
 * Singleton interceptor that blocks every message while the pure mode flag from UpdateAppHpUtils
 * is on and lets every message through otherwise; changes to conversation data are ignored.
 */
package com.rendalia.tianmi.sdk.rong

import com.rendalia.tianmi.main.home.tools.UpdateAppHpUtils
import io.rong.imkit.model.UIMessage
import io.rong.imlib.model.Message
import java.util.ArrayList

/*** 审核模式*/
class PureVersionMessageInterceptor private constructor() : IMessageInterceptor {

    companion object {
        private val instance: PureVersionMessageInterceptor = PureVersionMessageInterceptor()
        fun getInstance() = instance
    }

    override fun onConversationDataChanged(datas: ArrayList<UIMessage>) {
    }

    override fun onIntercept(message: Message): Boolean {
        // checkMessage is false only in pure mode, so the negation makes onIntercept true exactly
        // then.
        return !checkMessage(message)
    }

    private fun checkMessage(message: Message): Boolean {
        if (UpdateAppHpUtils.getAppPureMode()) {
            return false
        }
        return true
    }
}

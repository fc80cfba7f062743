/*
 * Sends the visitor-open feedback request and ignores its outcome, since neither success nor
 * failure does anything.
 */
package com.rendalia.tianmi.main.personal.account.login.phone

import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2

object VisitorHelper {
    fun feedback() {
        getApi2().visitorOpenFeedback(object : ApiRespListener<Any>() {
            override fun onFailure(e: Throwable) {
            }
        })
    }
}

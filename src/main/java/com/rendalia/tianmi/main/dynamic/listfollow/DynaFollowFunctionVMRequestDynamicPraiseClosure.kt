/*
 * On a successful praise request, sends a local broadcast on the app context with the
 * dynamic-details like action, carrying the int dynamic id and the possibly null praise response
 * passed through toJson, so in-process receivers can update that dynamic's like state.
 */
package com.rendalia.tianmi.main.dynamic.listfollow

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.bean.circle.DynamicPraise
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.toJson

class DynaFollowFunctionVMRequestDynamicPraiseClosure(private val dynamicId: Int) :
    ApiRespListener<DynamicPraise?>() {

    override fun onSuccess(t: DynamicPraise?) {
        LocalBroadcastManager.getInstance(appContext)
            .sendBroadcast(
                Intent("com.rendalia.tianmi.actionDynamicDetailsLike")
                    .putExtra("dynamicId", dynamicId)
                    .putExtra("praiseBean", toJson(t))
            )
    }
}

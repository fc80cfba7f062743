/*
 * Listener for the praise request that publishes the outcome instead of editing state. On success
 * it sends a local broadcast carrying the dynamicId and the returned DynamicPraise as JSON, and
 * receivers decide how to update. A null result is still passed to toJson.
 */
package com.rendalia.tianmi.main.dynamic.listall

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.bean.circle.DynamicPraise
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.toJson

class DynaFunctionAllVMRequestDynamicPraiseClosure(private val dynamicId: Int) :
    ApiRespListener<DynamicPraise?>() {
    override fun onSuccess(t: DynamicPraise?) {
        LocalBroadcastManager.getInstance(appContext)
            .sendBroadcast(
                Intent("com.rendalia.tianmi.actionDynamicDetailsLike").putExtra(
                    "dynamicId",
                    dynamicId
                ).putExtra(
                    "praiseBean", toJson(t)
                )
            )
    }
}

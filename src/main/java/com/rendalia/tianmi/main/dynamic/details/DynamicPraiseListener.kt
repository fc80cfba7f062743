/*
 * After a successful praise request, broadcasts the returned praise as JSON, together with the
 * dynamic id, inside the app.
 */
package com.rendalia.tianmi.main.dynamic.details

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.bean.circle.DynamicPraise
import com.rendalia.tianmi.tools.Util

class DynamicPraiseListener(private val dynamicId: Int) : ApiRespListener<DynamicPraise?>() {

    override fun onSuccess(t: DynamicPraise?) {
        // A null body sends nothing, so receivers never get an empty praise.
        t ?: return
        LocalBroadcastManager.getInstance(Util.getAppContext())
            .sendBroadcast(Intent("com.rendalia.tianmi.actionDynamicDetailsLike")
                .putExtra("dynamicId", dynamicId)
                .putExtra("praiseBean", Util.toJson(t)))
    }

}

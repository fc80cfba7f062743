/*
 * Holds detail info for several members in one LiveData map keyed by member id, and updates it
 * from two network calls. A fetch stores its response under the requested member id. Opening a box
 * updates that member's stored bag list, writes the map back, and then sends an in-app refresh
 * broadcast.
 */
package com.rendalia.tianmi.main.hd.guoqing

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.rendalia.tianmi.basic.App
import com.rendalia.tianmi.basic.adapters.Collections.insertOrReplace
import com.rendalia.tianmi.basic.adapters.replaceIf
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.hd.GqDetailInfo

class HDGQViewModel : ViewModel() {

    val detail = MutableLiveData<Map<Int, GqDetailInfo>>()

    fun requestGqInfoByMemberId(memberId: Int) {
        HDStyleHelper.request {
            getApi2().gameDragonBoatCpDetailGq(memberId, object : ApiRespListener<GqDetailInfo>() {
                override fun onSuccess(t: GqDetailInfo) {
                    super.onSuccess(t)
                    // Starts from an empty map when nothing has been loaded yet.
                    detail.value = insertOrReplace(detail.value ?: mapOf(), memberId, t)
                }
            })
        }
    }

    fun gameHdGqOpenBox(dbUuid: String, boxId: Int, memberId: Int) {
        getApi2().gameHdGqOpenBox(dbUuid, boxId, object : ApiRespListener<Any?>() {
            override fun onSuccess(t: Any?) {
                // If this member's detail was never loaded, the success is dropped with no map
                // update and no broadcast.
                val d = detail.value?.get(memberId) ?: return
                // Only the bag whose boxId matches gets boxStatus 2; the lambda returns null for
                // every other bag.
                val ns = d.copy(moonCakeBags = d.moonCakeBags?.replaceIf {
                    if (it.boxId == boxId) {
                        it.copy(boxStatus = 2)
                    } else {
                        null
                    }
                })
                detail.value = insertOrReplace(detail.value ?: mapOf(), memberId, ns)
                // LocalBroadcastManager delivers only inside this app process, and the broadcast
                // is sent after the map is updated.
                LocalBroadcastManager.getInstance(App.getInstance())
                    .sendBroadcast(Intent("com.rendalia.tianmi.actionHD51StateRefresh"))
            }
        })
    }
}

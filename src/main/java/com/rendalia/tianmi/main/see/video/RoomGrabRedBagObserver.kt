/*
 * Passes each grab result to the callback. When redBagGold is positive, it also posts a channel
 * tip to room roomNo naming the current user. On error the callback gets GrabRedBagBean(0,0,0) and
 * no tip is sent.
 */
package com.rendalia.tianmi.main.see.video

import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.bean.studio.treasure.GrabRedBagBean
import com.rendalia.tianmi.main.see.msg.core.IMSender
import com.rendalia.tianmi.tools.others.self

class RoomGrabRedBagObserver(
    private val callback: (GrabRedBagBean) -> Unit,
    private val roomNo: Int
) : ObserverAdapter<GrabRedBagBean>() {
    override fun onNext(t: GrabRedBagBean) {
        callback(t)
        if (t.redBagGold > 0){
            IMSender.sendChannelMessageTip(roomNo.toString(), "${self().nickName}抢到了${t.redBagGold}钻石", "#FEE001")
        }
    }
    override fun onError(e: Throwable) {
        callback(GrabRedBagBean(0,0,0))
    }
}

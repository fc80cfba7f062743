/*
 * Handles the reply to a PK info request made after an invite is accepted. On success it stores
 * the PKStartBean for the room and runs the callback. On error it closes matching for the room and
 * stores a PKStartBean with pkStatus 3, and the callback is not run.
 */
package com.rendalia.tianmi.main.see.video.gank

import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.bean.studio.pk.PKStartBean

internal class LivePKViewModelReqMatchedLivePKInfoByInviteAcceptedClosure1x2(
        private val model: LivePKViewModel,
        private val roomNo: Int,
        private val roomOwnerId: Int,
        private val callback: () -> Unit
) : ObserverAdapter<PKStartBean>() {

    override fun onNext(t: PKStartBean) {
        model.updatePKInfo(roomNo, roomOwnerId, t)
        callback()
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        model.logger.e("requestLivePKInfo error")
        model.closePKIfMatching(roomNo)
        model.updatePKInfo(roomNo, roomOwnerId, PKStartBean(pkStatus = 3))
    }
}

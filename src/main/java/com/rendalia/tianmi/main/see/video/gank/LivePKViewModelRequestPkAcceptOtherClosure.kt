/*
 * Handles the result of accepting another room's PK invite. On success it runs the callback and
 * records the acceptance in the model. It then sends an encrypted peer message to memberId through
 * RongIMManager and stores the returned PKStartBean for the room. On failure the base class
 * handles the error first, and reducePKRemovePking is called only for the listed server codes.
 */
package com.rendalia.tianmi.main.see.video.gank

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.rendalia.tianmi.basic.api.ServerException
import com.rendalia.tianmi.basic.api.SimpleObserverAdapter
import com.rendalia.tianmi.bean.studio.pk.PKInviteInfo
import com.rendalia.tianmi.bean.studio.pk.PKStartBean
import com.rendalia.tianmi.main.see.basic.rong.RongIMManager
import com.rendalia.tianmi.main.see.msg.IMMessageProvider

internal class LivePKViewModelRequestPkAcceptOtherClosure(
        private val callback: () -> Unit,
        private val model: LivePKViewModel,
        private val pkInviteInfo: PKInviteInfo,
        private val roomNo: Int,
        private val roomOwnerId: Int,
        private val memberId: Int,
        context: Context,
        owner: LifecycleOwner
) : SimpleObserverAdapter<PKStartBean>(context, owner) {

    override fun onNext(t: PKStartBean) {
        callback()
        model.reducePKAcceptOther(pkInviteInfo)
        val encryptedInfo = IMMessageProvider.peerPkInviteAccept()
        val reqInfo = IMMessageProvider.encryptedMessage(memberId, encryptedInfo.aseSignature, encryptedInfo.rsaSignature)
        // When encryptedMessage returns null no peer message is sent, but the PK info is still
        // updated.
        if (reqInfo != null) {
            RongIMManager.sendPeerMessage(reqInfo, false)
        }
        model.updatePKInfo(roomNo, roomOwnerId, t)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        if (e is ServerException && (e.code == 11001 || e.code == 11004 || e.code == 11005 || e.code == 11006)) {
            model.reducePKRemovePking(pkInviteInfo)
        }
    }
}

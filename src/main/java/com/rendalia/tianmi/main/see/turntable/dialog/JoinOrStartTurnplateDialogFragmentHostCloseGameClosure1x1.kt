/*
 * Takes encrypted info, sends it to the fragment's room channel, then closes the dialog.
 */
package com.rendalia.tianmi.main.see.turntable.dialog

import com.rendalia.tianmi.bean.studio.audio.EncryptedInfo
import com.rendalia.tianmi.main.see.msg.core.IMSender

/**
 * 将加密消息发送到房间频道后关闭弹窗
 */
internal class JoinOrStartTurnplateDialogFragmentHostCloseGameClosure1x1(private val fragment: JoinOrStartTurnplateDialogFragment) : (EncryptedInfo) -> Unit {
    override fun invoke(it: EncryptedInfo) {
        IMSender.sendChannelEncryptedMessage(fragment.roomNo, it)
        // Dismissing this way still works after the host's state has been saved.
        fragment.dismissAllowingStateLoss()
    }

}

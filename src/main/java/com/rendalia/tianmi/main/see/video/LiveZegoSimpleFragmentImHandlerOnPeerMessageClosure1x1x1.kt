/*
 * When invoked, logs the PK one-more invite and, only if the message carries a user, shows the
 * reply dialog with that user's id and nickname.
 */
package com.rendalia.tianmi.main.see.video

import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo

internal class LiveZegoSimpleFragmentImHandlerOnPeerMessageClosure1x1x1(
    private val fragment: LiveZegoSimpleFragment,
    private val data: IMRespDataInfo
) : Function0<Unit> {
    override fun invoke() {
        fragment.logger.i("onPeerMessage ACTION_PK_ONE_MORE_INVITE")
        data.user?.let {
            fragment.showPKOneMoreReplyDialog(it.id, data.user?.nickName)
        }
    }
}

package com.rendalia.tianmi.main.see.video

import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo
import com.rendalia.tianmi.tools.others.showToast

/**
 * Shows the kick-out text from the IM payload as a toast, then finishes the fragment's activity if
 * there is one.
 */
internal class LiveAdminFragmentImHandlerOnKickOutRoomClosure1x1(
    private val info: IMRespDataInfo,
    private val fragment: LiveAdminFragment
) : () -> Unit {
    override fun invoke() {
        showToast(info.content)
        fragment.activity?.finish()
    }
}

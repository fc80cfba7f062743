package com.rendalia.tianmi.main.see.video

import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo

/**
 * Builds a warning dialog from the payload's display type, text and countdown seconds plus the
 * fragment's room number, and shows it with the host activity's fragment manager.
 */
internal class LiveAdminFragmentImHandlerShowWarnDialogClosure1x1(
    private val info: IMRespDataInfo,
    private val fragment: LiveAdminFragment
) : () -> Unit {
    override fun invoke() {
        LiveWarningDialogFragment.newInstance(
            info.showType, info.content, info.countSecond, fragment.roomNo
        ).show(fragment.activity?.supportFragmentManager)
    }
}

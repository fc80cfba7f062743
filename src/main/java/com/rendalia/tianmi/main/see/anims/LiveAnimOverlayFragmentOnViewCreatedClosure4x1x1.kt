/*
 * Callback that removes the given user's level-type animation entry for the owner's room from the
 * animation view model.
 */
package com.rendalia.tianmi.main.see.anims

import com.rendalia.tianmi.bean.personal.IMRespUserInfo

/**
 * 爵位动画
 */
internal class LiveAnimOverlayFragmentOnViewCreatedClosure4x1x1(private val owner: LiveAnimOverlayFragment, private val info: IMRespUserInfo) : () -> Unit {
    override fun invoke() {
        owner.animationViewModel.removeLevelType(owner.roomNo, info)
    }
}

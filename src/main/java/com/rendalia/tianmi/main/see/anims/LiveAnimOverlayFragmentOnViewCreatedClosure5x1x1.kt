/*
 * Callback that removes the given station broadcast bean from the owner's animation view model.
 * owner.roomNo is read when invoked, not when constructed.
 */
package com.rendalia.tianmi.main.see.anims

import com.rendalia.tianmi.bean.studio.im.IMWholeChannelMessageDtoBean

/**
 * 移除站内广播动画
 */
internal class LiveAnimOverlayFragmentOnViewCreatedClosure5x1x1(
    private val owner: LiveAnimOverlayFragment,
    private val bean: IMWholeChannelMessageDtoBean
) : () -> Unit {
    override fun invoke() {
        owner.animationViewModel.removeAnimStationBroadcast(owner.roomNo, bean)
    }
}

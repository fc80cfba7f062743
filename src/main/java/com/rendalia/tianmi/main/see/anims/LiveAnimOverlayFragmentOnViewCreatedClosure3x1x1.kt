/*
 * Callback that removes a VIP mount animation from the room's queue. anim.extra must be a
 * MountsDtoBean, or the non-null assertion throws.
 */
package com.rendalia.tianmi.main.see.anims

import com.rendalia.tianmi.bean.studio.info.MountsDtoBean
import com.rendalia.tianmi.main.see.video.AnimObj

/**
 * 移除 vip 进场动画
 */
internal class LiveAnimOverlayFragmentOnViewCreatedClosure3x1x1(private val owner: LiveAnimOverlayFragment, private val anim: AnimObj) : () -> Unit {
    override fun invoke() {
        owner.animationViewModel.removeAnimVip(owner.roomNo, (anim.extra as? MountsDtoBean)!!)
    }
}

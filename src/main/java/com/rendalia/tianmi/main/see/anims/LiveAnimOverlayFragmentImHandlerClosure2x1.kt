/*
 * Receives room IM events and turns some of them into queued overlay animations on the owner's
 * animationViewModel, each keyed by owner.roomNo. Entry, VIP mount, guard and station broadcast
 * events go through their own checks before an append call. Welcome events are handed to a
 * separate closure that runs on the UI thread.
 */
package com.rendalia.tianmi.main.see.anims

import com.rendalia.tianmi.bean.personal.getFinanceLevelType
import com.rendalia.tianmi.bean.studio.game.isInterceptToDisplay
import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo
import com.rendalia.tianmi.main.see.msg.listeners.IMReceiveMessageListenerAdapter
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.self

/**
 * 观众进入房间等 IM 动画事件
 */
class LiveAnimOverlayFragmentImHandlerClosure2x1(private val owner: LiveAnimOverlayFragment) : IMReceiveMessageListenerAdapter() {
    override fun onEnterRoom(data: IMRespDataInfo) {
        // Drops a non-local event whose user id equals self().id. A local event passes even for
        // that id.
        if (!data.local && self().id == data.user?.id) {
            return
        }
        // Only users whose getFinanceLevelType first value is above zero are queued, so a result
        // of 0 or a null user adds nothing.
        if (data.user != null && getFinanceLevelType(data.user!!).first > 0) {
            owner.logger.i("${this} imHandler space ${data.user}")
            owner.animationViewModel.appendLevelType(owner.roomNo, data.user!!)
        }
    }

    override fun onWelcome(data: IMRespDataInfo) {
        runOnUIThread(LiveAnimOverlayFragmentImHandlerOnWelcomeClosure2x1x1(owner, data))
    }

    override fun onVipEnterRoom(data: IMRespDataInfo) {
        // Same check as on entry, but compared against the mount's memberId.
        if (!data.local && self().id == data.mountsDto?.memberId) {
            return
        }
        owner.logger.i("${this} imHandler onVipEnterRoom $data")
        data.mountsDto?.let { mountsDto ->
            when (mountsDto.showStyle) {
                1 -> {}
                3 -> {
                    // 座驾进场
                    owner.animationViewModel.appendAnimVip(owner.roomNo, mountsDto)
                }
                else -> {}
            }
        }
    }

    override fun onGuardEnterRoom(data: IMRespDataInfo) {
        data.guardDto?.let {
            owner.logger.i("${this} animJoinedIM 守护 onGuardEnterRoom")
            owner.animationViewModel.appendAnimGuard(owner.roomNo, it)
        }
    }

    override fun onWholeChannelMessage(data: IMRespDataInfo) {
        data.wholeChannelMessageDto?.let {
            // Broadcasts with messageType 1 never animate.
            if (it.messageType == 1) {
                return
            }

            if (isInterceptToDisplay(it.jumpType, it.jumpUrl)) {
                log("appendAnimStationBroadcast return by intercept")
                return
            }

            log("appendAnimStationBroadcast globalStationTag ${owner.globalStationTag} it.messageName $it")

            // Skips when a non-empty message name appears inside globalStationTag; for example,
            // tag "ab,cd" with name "cd" is skipped.
            if (!it.messageName.isNullOrEmpty() && !owner.globalStationTag.isNullOrEmpty() && owner.globalStationTag!!.contains(it.messageName!!)) {
                return
            }

            owner.animationViewModel.appendAnimStationBroadcast(owner.roomNo, it)
        }
    }
}

/*
 * Routes IM callbacks to the barrage fragment. User and fan danmaku both post the same
 * add-to-screen closure to the UI thread. Quick chat goes to LiveQuickMessageHelper with the
 * fragment's view and key, and whole-channel text becomes a system row.
 */
package com.rendalia.tianmi.main.see.anims

import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo
import com.rendalia.tianmi.main.see.msg.listeners.IMReceiveMessageListenerAdapter
import com.rendalia.tianmi.main.see.video.menus.quickmessage.LiveQuickMessageHelper
import com.rendalia.tianmi.tools.others.runOnUIThread

/**
 * 弹幕层的 IM 事件：用户弹幕、粉丝团弹幕、快捷消息，和全频道消息里的文字消息（messageType 1，
 * 其它类型由动画层播放）。
 */
class LiveAnimBarrageFragmentImHandlerClosure2x1(private val fragment: LiveAnimBarrageFragment) : IMReceiveMessageListenerAdapter() {

    override fun onSendDanMu(data: IMRespDataInfo) {
        runOnUIThread(LiveAnimBarrageFragmentImHandlerAddUserToBarrageScreenClosure2x1x1(fragment, data))
    }

    override fun onFansSendDanMu(data: IMRespDataInfo) {
        runOnUIThread(LiveAnimBarrageFragmentImHandlerAddUserToBarrageScreenClosure2x1x1(fragment, data))
    }

    override fun onQuickChat(data: IMRespDataInfo) {
        // The helper gets the key and a closure that holds this handler, the fragment and the
        // data.
        LiveQuickMessageHelper.parseQuickMsg(fragment.view, data.quickMsgKey, LiveAnimBarrageFragmentImHandlerOnQuickChatClosure2x1x1(this, fragment, data))
    }

    override fun onWholeChannelMessage(data: IMRespDataInfo) {
        // A null dto, or any other messageType, adds nothing here.
        if (data.wholeChannelMessageDto?.messageType == 1) {
            runOnUIThread(LiveAnimBarrageFragmentImHandlerAddSysToBarrageScreenClosure2x1x1(fragment, data))
        }
    }
}

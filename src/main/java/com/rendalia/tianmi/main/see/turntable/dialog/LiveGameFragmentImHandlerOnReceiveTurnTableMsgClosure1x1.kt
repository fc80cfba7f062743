/*
 * Reacts to a start, join or leave message by refreshing the cached table and adjusting the room's
 * turntable views. Status 1 shows the entry, and the cache is updated for every message that
 * carries a table. The owner gets the start dialog if one isn't already showing, plus the game
 * icon with the child panel hidden and a timer sized by player count. Other users see the icon,
 * panel and finger animation only when the start tip is enabled.
 */
package com.rendalia.tianmi.main.see.turntable.dialog

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.game.TurntableNewB
import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.self

/**
 * 游戏开始|玩家加入|玩家退出
 */
internal class LiveGameFragmentImHandlerOnReceiveTurnTableMsgClosure1x1(private val info: IMRespDataInfo, private val fragment: LiveGameFragment) : () -> Unit {
    override fun invoke() {
        log("LiveGameFragment=声网代发=游戏开启|玩家加入|玩家退出|onReceiveTurnTableMsg")
        // Messages without a table do nothing.
        info.tableDto?.let { it: TurntableNewB ->
            //显示转盘入口
            if (it.status == 1) {
                fragment.view?.findViewById<ConstraintLayout>(R.id.conTurntable)!!.visibility = View.VISIBLE
            }
            //更新一下转盘的缓存
            fragment.turnTableViewModel.updateTurntableNewBInfo(fragment.roomNo, it)
            if (self().id == fragment.roomOwnerId) {
                //主播端，转盘弹窗未显示时才弹出
                if (it.status == 1 && !fragment.startTurntableDialogDisplaying) {
                    fragment.activity?.let { activity ->
                        JoinOrStartTurnplateDialogFragment.newInstance(fragment.roomNo, fragment.roomOwnerId)
                                .show(activity.supportFragmentManager)
                    }
                }
                fragment.view?.findViewById<ImageView>(R.id.tvGame)!!.visibility = View.VISIBLE
                fragment.view?.findViewById<ConstraintLayout>(R.id.conTurntableChild)!!.visibility = View.GONE
                //主播端开启计时器
                if (it.status == 1) {
                    it.players?.let { playerList ->
                        log("LiveGameFragment==计时器开始==" + playerList.size)
                        // For example, three players pass 3; a null player list starts no timer.
                        TurntableHelper.countCalculate(fragment.roomNo, playerList.size)
                    }
                }
            } else {
                if (fragment.isShowStartTip) {
                    fragment.view?.findViewById<ImageView>(R.id.tvGame)!!.visibility = View.VISIBLE
                    fragment.view?.findViewById<ConstraintLayout>(R.id.conTurntableChild)!!.visibility = View.VISIBLE
                    fragment.startBtnBetonFingerAnimation()//手指
                }
            }
        }
    }
}

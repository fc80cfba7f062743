/*
 * Routes a tapped room menu entry to its action. handledLocalPlayType takes a jump type and a jump
 * URL: type 1 opens an in-room web dialog, type 3 starts an external web activity, and type 2
 * matches the URL against named features that open dialogs, start activities, post events or drive
 * the live stream manager. Type-2 URLs prefixed with goRoom: or luckyTurntable2: carry four
 * underscore-separated fields, which jumpRoom parses to close the current activity and open
 * another room as audience. isInterceptToDisplay hides a luckyTurntable2 entry when the user's
 * finance level is below a configured limit.
 */
package com.rendalia.tianmi.bean.studio.game

import androidx.fragment.app.FragmentActivity

import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.main.helperassists.htmlinfo.WebJSActivity
import com.rendalia.tianmi.main.personal.me.mall.MallActivity
import com.rendalia.tianmi.main.personal.noble.NobleDialogFragment
import com.rendalia.tianmi.main.see.ShareDialogShowEvent
import com.rendalia.tianmi.main.see.ULiveAudienceActivity
import com.rendalia.tianmi.main.see.basic.zego.ZegoLiveManager
import com.rendalia.tianmi.main.see.reward.LiveTreasureBoxDialogFragment
import com.rendalia.tianmi.main.see.turntable.dialog.TurntableHelper
import com.rendalia.tianmi.main.see.video.bgcard.LiveExposureCardDialogFragment
import com.rendalia.tianmi.main.see.video.lottery.ui.LotteryPanDialogFragment
import com.rendalia.tianmi.main.see.video.menus.LiveFirstRechargeRewardDialogFragment
import com.rendalia.tianmi.main.see.video.menus.LiveWebDialogFragment
import com.rendalia.tianmi.main.see.video.menus.list.admin.LiveAdminListDialogFragment
import com.rendalia.tianmi.main.see.video.menus.list.black.LiveBlackListDialogFragment
import com.rendalia.tianmi.main.see.video.menus.list.kickout.LiveKickOutListDialogFragment
import com.rendalia.tianmi.main.see.video.menus.list.mute.LiveMuteListDialogFragment
import com.rendalia.tianmi.main.see.youxi.CrazyFruitsDialogFragment
import com.rendalia.tianmi.main.see.youxi.GameCrazyCarDialogFragment
import com.rendalia.tianmi.main.see.youxi.GameZpDialogFragment
import com.rendalia.tianmi.main.see.youxi.diamondzp.DiamondZpDialogFragment
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.postEvent

/**
 * 拦截某些类型的显示
 */
fun isInterceptToDisplay(jumpType: Int, jumpUrl: String?) =
    // 只屏蔽2.0
    jumpType == 2 && jumpUrl?.startsWith("luckyTurntable2:") == true && self().financeLevel < AppConfigs.get().luckyTuranTable2DisplayLimit

/**
 * 处理本地的动作类型
 */
fun handledLocalPlayType(context: FragmentActivity?, roomNo: Int?, roomOwnerId: Int?, jumpType: Int, jumpUrl: String?) {
    // Logs every call, including the ones dropped by the null checks below.
    log("handleLocalPlayType roomNo ${roomNo} roomOwnerId ${roomOwnerId} jumpType ${jumpType} jumpUrl ${jumpUrl}")
    // With no activity there is nowhere to show a dialog or start an activity, so the request is
    // dropped.
    if (context == null) {
        return
    }
    // Most branches need both room values, so a missing one drops the whole request rather than a
    // single branch.
    if (roomNo == null || roomOwnerId == null) {
        return
    }
    // True when the current user owns the room; the mall and charge entries use it to do nothing
    // for the broadcaster.
    val isSelfBroadcaster = roomOwnerId == self().id
    // Jump types other than 1, 2 and 3 fall through with no action.
    when (jumpType) {
        1 /* 网页 */ -> {
            // A null URL is ignored; otherwise the room number and the URL go to an in-room web
            // dialog.
            jumpUrl?.run {
                LiveWebDialogFragment.newInstance(roomNo, this).show(context.supportFragmentManager)
            }
        }
        2 /* 功能 */ -> {
            // Type 2 runs three when blocks in turn on the same URL: exact feature names here,
            // prefixed room-jump strings next, then list and gift panels; a URL that matches none
            // of them does nothing.
            when (jumpUrl) {
                "vip" -> {
                    NobleDialogFragment.newInstance().show(context.supportFragmentManager)
                }
                "mall" -> {
                    // This return leaves the whole function, not only this branch, so the later
                    // when blocks are skipped for the broadcaster.
                    if (isSelfBroadcaster) {
                        return
                    }
                    MallActivity.toMall(context)
                }
                "happyWheel" -> {
                    GameZpDialogFragment.newInstance(roomNo).show(context.supportFragmentManager)
                }
                "treasureBox" -> {
                    LiveTreasureBoxDialogFragment.newInstance(roomOwnerId).show(context.supportFragmentManager)
                }
                "crazyCar" -> {
                    GameCrazyCarDialogFragment.newInstance(roomNo).show(context.supportFragmentManager)
                }
                "fruitMachine" -> {
                    CrazyFruitsDialogFragment.newInstance(roomNo).show(context.supportFragmentManager)
                }
                "luckyTurntable" -> {
                    // 显示钻石转盘
                    DiamondZpDialogFragment.newInstance(roomNo).show(context.supportFragmentManager)
                }
                "charge" -> {
                    if (isSelfBroadcaster) {
                        return
                    }
                    WalletFunctionActivity.start(context, 0, "FROM_ROOM_BROADCASTER")
                }
                "recharge" -> {
                    LiveFirstRechargeRewardDialogFragment.newInstance().show(context.supportFragmentManager)
                }
                "anchorSwitchCamera" -> {
                    // Acts on the shared stream manager directly; no dialog is shown.
                    ZegoLiveManager.get().switchCamera()
                }
                "anchorBeautyFilter" -> {
                    ZegoLiveManager.get().displayBeautifyDialog(context)
                }
                "share" -> {
                    // Nothing is shown here; the share dialog depends on whoever receives this
                    // event.
                    postEvent(ShareDialogShowEvent())
                }
                "exposureCard" -> {
                    LiveExposureCardDialogFragment.newInstance(roomNo).show(context.supportFragmentManager)
                }
                "luckyWheel" -> {
                    TurntableHelper.openTurntableGame(context, roomNo, roomOwnerId)
                }
                "ad" -> {
                }
                "linkMic" -> {
                    postEvent(Live2LinkMicClickEvent(roomNo))
                }
            }

            when {
                // "goRoom:" is seven characters, so substring(7) leaves only the fields; for
                // example, goRoom:1_2003_55_9001 splits into [1, 2003, 55, 9001].
                jumpUrl?.startsWith("goRoom:") == true -> {
                    // 跳转到其他房间
                    try {
                        val list = jumpUrl!!.substring(7).split("_")
                        jumpRoom(context, roomNo, roomOwnerId, list)
                    } catch (e: Exception) {
                        // A short or non-numeric payload makes jumpRoom throw; the trace is
                        // printed and the user stays in the current room.
                        e.printStackTrace()
                    }
                }
                jumpUrl?.startsWith("luckyTurntable2:") == true -> {
                    try {
                        // "luckyTurntable2:" is sixteen characters, and its payload uses the same
                        // four-field room format and goes through the same jump.
                        val list = jumpUrl!!.substring(16).split("_")
                        jumpRoom(context, roomNo, roomOwnerId, list)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else -> {
                    // do nothing..
                }
            }

            // These names are checked even after an earlier block has matched, but none of them
            // equals an earlier name or starts with a room-jump prefix, so at most one action
            // runs.
            when (jumpUrl) {
                "shutUpList" -> {
                    LiveMuteListDialogFragment.newInstance(roomNo).show(context.supportFragmentManager)
                }
                "blackInfoList" -> {
                    LiveBlackListDialogFragment.newInstance().show(context.supportFragmentManager)
                }
                "kickOutList" -> {
                    LiveKickOutListDialogFragment.newInstance(roomNo).show(context.supportFragmentManager)
                }
                "roomManagerList" -> {
                    LiveAdminListDialogFragment.newInstance(roomNo).show(context.supportFragmentManager)
                }
                "giftTurntable" -> {// 礼物转盘
                    LotteryPanDialogFragment.newInstance(roomNo).show(context.supportFragmentManager)
                }
            }
        }
        3 /* 外链 */ -> {
            jumpUrl?.run {
                // Unlike type 1, this starts a separate activity instead of showing a dialog over
                // the room.
                WebJSActivity.start(context, this, "")
            }
        }
    }
}

/**
 * goRoom:livemode_microphoneNumber_anchorId_roomId
 *
 */
private fun jumpRoom(context: FragmentActivity, roomNo: Int, roomOwnerId: Int, roomInfo: List<String>) {
    // Expects at least four numeric entries; a short list or a non-number throws here, and the
    // caller catches it.
    val livemode = roomInfo[0].toInt()
    val microphoneNumber = roomInfo[1].toInt()
    val anchorId = roomInfo[2].toInt()
    val roomId = roomInfo[3].toInt()

    // The second field is the target room number; for example, in room 2003, goRoom:1_2003_55_9001
    // counts as the same room and no jump happens.
    val sameRoom = roomNo == microphoneNumber
    val isSelfBroadcaster = roomOwnerId == self().id
    // The check uses the current room's owner, so a broadcaster never leaves their own room this
    // way.
    if (isSelfBroadcaster || sameRoom) {
        log("do not jump selfBroadcaster[$isSelfBroadcaster] sameRoom[$sameRoom]")
        return
    }
    // The current activity is finished before the mode is checked, so a livemode other than 0 or 1
    // closes the room without opening another.
    context.finish()
    // Mode 0 opens a voice room, and mode 1 opens a video room, passing livemode on as videoType.
    when (livemode) {
        0 -> /* 语音 */ {
            ULiveAudienceActivity.start(
                context,
                LiveItemBean(roomOwnerId = anchorId, roomNo = microphoneNumber, roomId = roomId),
                16
            )
        }
        1 -> /* 视频 */ {
            ULiveAudienceActivity.start(
                context,
                LiveItemBean(roomOwnerId = anchorId, roomNo = microphoneNumber, roomId = roomId, videoType = livemode),
                5
            )
        }
        else -> {
            //nothing..
        }
    }
}

/*
 * Describes one play-bar entry in a live room: a numeric id, an icon URL, an optional label and
 * jump address, and an integer jump type. The companion object holds the string keys for play
 * types. TYPE_LUCK_TURNTABLE2 and TYPE_GO_ROOM end in a colon because a room id follows them.
 */
package com.rendalia.tianmi.bean.studio.game

/**
 * 玩法栏信息
 */
data class PlayInfo(
        val roomLivePlayId: Int,
        /**
         * 图片链接
         */
        val iconUrl: String,
        /**
         * 按钮名称
         */
        val playName: String?,
        /**
         * 跳转地址
         */
        val jumpUrl: String?,
        val jumpType: Int
) {
        /**
         * Every key is a compile-time String. Only TYPE_ANCHOR_BEAUTY_STICKER is deprecated, so
         * references to it compile with a warning.
         */
        companion object {
                // zego 基础美颜
                @Deprecated("zego 基础美颜")
                const val TYPE_ANCHOR_BEAUTY_STICKER = "anchorBeautySticker" // 主播开美颜贴纸弹窗

                const val TYPE_ANCHOR_BEAUTY_FILTER = "anchorBeautyFilter" // 主播开美颜滤镜弹窗
                /**
                 * luckyWheel, happyWheel and luckyTurntable share this label, yet each is a
                 * distinct value.
                 */
                const val TYPE_LUCKY_WHEEL = "luckyWheel" // 幸运转盘

                const val TYPE_BLACK_INFO_LIST = "blackInfoList"  // 黑名单
                const val TYPE_ROOM_MANAGER_LIST = "roomManagerList"  // 房管理
                const val TYPE_SHUT_UP_LIST = "shutUpList"  // 禁言
                const val TYPE_KICK_OUT_LIST = "kickOutList"  // 踢出直播间
                const val TYPE_AD = "ad"  // 广告
                const val TYPE_LINK_MIC = "linkMic" // 连麦

                const val TYPE_VIP = "vip"  // 开通vip

                const val TYPE_EXPOSURE_CARD = "exposureCard" // 曝光卡

                const val TYPE_HAPPY_WHEEL = "happyWheel" // 幸运转盘

                const val TYPE_RECHARGE = "recharge"  // 立即充值
                /**
                 * This key is separate from TYPE_RECHARGE; the two are different strings.
                 */
                const val TYPE_CHARGE = "charge"  // 充值

                const val TYPE_SHARE = "share"  // 分享

                const val TYPE_LUCK_TURNTABLE = "luckyTurntable" // 幸运转盘
                /**
                 * Once a room id is appended, the full value no longer equals this constant, so
                 * matching it needs a prefix check.
                 */
                const val TYPE_LUCK_TURNTABLE2 = "luckyTurntable2:" // 幸运转盘，后接要进入的房间id

                const val TYPE_MALL = "mall"

                const val TYPE_GO_ROOM = "goRoom:" // 后接要进入的房间id

                const val TYPE_TREASURE_BOX = "treasureBox"  // 宝箱

                const val TYPE_CRAZY_CAR = "crazyCar"  // 豪车车队
                const val TYPE_CRAZY_FRUIT = "fruitMachine"  // 水果机
                const val TYPE_GIFT_TURNTABLE = "giftTurntable"  // 礼物转盘

                const val TYPE_RECHARGE_DAILY_REWARD = "rechargeDailyReward"    // 充值每日返利

                const val TYPE_MALL_GIFT = "mallGifts"    // 商城礼物

                const val TYPE_ANCHOR_SWITCH_CAMERA = "anchorSwitchCamera" // 主播开切换摄像头
        }
}

/*
 * Holds one instant message as a single flat object: two boolean flags, a sender id, text and
 * colour fields, numeric type, position and timing codes, an optional map of extra string pairs,
 * and a set of optional nested objects, any number of which may be null at once. Nothing in it
 * checks or interprets these values.
 */
package com.rendalia.tianmi.bean.studio.im

import com.rendalia.tianmi.bean.consumption.vip.VipDtoBean
import com.rendalia.tianmi.bean.personal.IMRespUserInfo
import com.rendalia.tianmi.bean.studio.game.TurnTableWinnerBeen
import com.rendalia.tianmi.bean.studio.game.TurntableNewB
import com.rendalia.tianmi.bean.studio.gift.GiftListBean
import com.rendalia.tianmi.bean.studio.info.BroadcasterBean
import com.rendalia.tianmi.bean.studio.info.BroadcasterInitTaskInfoBean
import com.rendalia.tianmi.bean.studio.info.MountsDtoBean
import com.rendalia.tianmi.bean.studio.info.RoomStopInfoBean
import com.rendalia.tianmi.bean.studio.shouhu.GuardEnterBean
import com.rendalia.tianmi.bean.studio.treasure.BoxDtoBean
import com.rendalia.tianmi.bean.t1v1.T1v1StatusInfo

/**
 * Every property has a default, so an instance can be built with no arguments: flags false,
 * numbers 0, references null, and enable 1. Properties declared with val, such as broadcastDto or
 * callInfo, cannot be reassigned after construction; change them through copy. Like equals and
 * hashCode, copy covers all constructor properties, including the nested objects and the extras
 * map.
 */
data class IMRespDataInfo(
    var sensi: Boolean = false,// 是否敏感词语   true敏感词语 false非敏感词语
    var local: Boolean = false,// 是否是本地消息   true本地消息 false网络消息
    var imSenderUserId: String? = null, // 发送者的userid

    var giftReceivedUser: IMRespUserInfo? = null, // 接受礼物的用户信息
    var adminUser: IMRespUserInfo? = null, // 用户信息
    var gift: GiftListBean? = null, // 礼物信息
    var liveEndInfo: RoomStopInfoBean? = null, // 下播信息
    var vipDto: VipDtoBean? = null, // vip信息

    var content: String? = null, // 消息内容
    var contentColor: String? = null, // 文字颜色
    var imSendType: Int = 0, // 消息类型
    var showType: Int = 0, // 显示类型(列表位置)
    var countSecond: Int = 0, // 时间
    var rollTime: Int = 0, // 滚屏间隔
    var action: String? = null, // 动作
    var user: IMRespUserInfo? = null, // 用户信息
    var receiverId: Int = 0, // 赠送礼物的用户id
    var quickMsgKey: String? = null, // 快捷消息key
    var expDto: BroadcasterInitTaskInfoBean? = null, // 经验值变动对象
    var boxDto: BoxDtoBean? = null, // 开宝箱信息
    var extras: Map<String, String>? = null, // 额外参数
    val broadcastDto: BroadcasterBean? = null, // 主播信息
    val mountsDto: MountsDtoBean? = null, // 座驾信息
    val guardDto: GuardEnterBean? = null, // 守护信息
    var wholeChannelMessageDto: IMWholeChannelMessageDtoBean? = null, //全频道消息体

    val audioStateChangedInfo: IMAudioStateChangedInfo? = null,
    val audioGiftSentInfo: IMAudioGiftSentInfoBean? = null,
    val lucky: IMRoomLuckyInfosBean? = null,//幸运礼物中奖
    val tableDto: TurntableNewB? = null,// 大转盘
    val winDto: TurnTableWinnerBeen? = null,// 大转盘中奖消息
    val callInfo: T1v1StatusInfo? = null,// 1v1 系列
    var enable: Int = 1, // 是否能弹出送礼的框框 1是能，0是不能


    ) {
}

package com.rendalia.tianmi.bean.conversation

import com.rendalia.tianmi.bean.CardItemColorBean
import com.rendalia.tianmi.bean.gift.GiftListBean
import com.rendalia.tianmi.main.personal.profile.userinfo.album.Pic

/**
 * Fields with a null default may be omitted. expLevelList, isCustomerService, canSendType, gift
 * and levelDescribe are non-null with no default, so they must always be given.
 * privateChatBackground, homeUuid, homeOpenLevel and isOpenLove accept null but still must be
 * passed explicitly.
 */
data class PrivateDetailBean(
    val memberId: Int? = null, //对方的uid
    val firstAddIntimacy: Int? = null,
    val intimacyLevel: Int? = null,
    val intimacy: Long? = null, //亲密度
    val intimacyScore: Float? = null, //亲密度的score 已达到亲密度亲密度分数
    val intimacyPercent: Float? = null, //亲密度的百分比
    val showIntimacy: Int? = null, //是否显示亲密度
    val intimacyUrl: String? = null, //亲密度图标url
    val intimacyLvUpBgUrl: String? = null, //亲密度升级背景
    val intimacyLvUpHeartUrl: String? = null, //亲密度升级心
    val nickName: String? = null, //昵称
    val profilePicture: String? = null, //头像
    val personInfos: List<String>? = null, //个人介绍
    val personInfos2: List<CardItemColorBean>? = null, //个人介绍
    val headImages: List<Pic>? = null, //相册列表
    val correlation: String? = null, //相关信息
    val sameHobby: String? = null, //是否是相同爱好
    val expLevelList: List<IntimacyLevel>, //亲密度等级列表

    val conversationTip: String? = null, //聊天的输入框文案
    val isCustomerService: Int, // isCustomerService 是不是官方客服
    val canSendType: Int, //canSendType 用户聊天状态类型 1 可聊 2 不可聊
    val gift: GiftListBean,
    val levelDescribe: String,//等级描述
    val bubbleUrl9: String? = null, //气泡图片url
    val bubbleTextColor: String? = null, //气泡文字颜色
    val privateChatBackground : String?,
    val quickReplys: List<QuickReplyInfo>? = null, //快速回复的文字
    val homeUuid : String?,
    val homeOpenLevel : Int?, //开通间秀的等级
    val isOpenLove : Int?, //是否开启了私信进房
    val videoStatus: Int? = null, //语音/视频通话是否已解锁 0 未解锁
)

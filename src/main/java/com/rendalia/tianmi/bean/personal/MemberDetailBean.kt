/*
 * Holds one member's profile as a single mutable record: identity, follower and fan counts, wallet
 * balances, levels, moderation and chat flags, a nested live-room item, the largest received gift
 * and a photo wall. Most states are Int codes rather than booleans, such as gender 1 or 2,
 * identity 0 to 2, and 0 or 1 for mute, private-chat and blacklist flags.
 */
package com.rendalia.tianmi.bean.personal

import com.rendalia.tianmi.bean.studio.gift.GiftsReceivedDtoBean
import com.rendalia.tianmi.bean.studio.info.LiveItemBean

/**
 * Every constructor field except memberId has a default, so memberId must always be passed, even
 * as null. The deprecated fields still take part in the generated equals, hashCode and copy. Each
 * construction builds its own empty headImages list.
 */
data class MemberDetailBean(
        var id: Int = 0,
        var age: Int = 0,
        var nickName: String? = null,
        var profilePicture: String? = null,
        var headframeUrl: String? = null,
        var followNum: Int = 0,//关注数量
        var fanNum: Int = 0,//粉丝数量
        //获取sex对应的值 1：男，2：女
        var gender: Int = 0,
        var roomNo: String? = null,
        var memberDescribe: String? = null,
        var isFollowMember: Int = 0,
        var vipLevel: Int = 0,
        val customerService: Int = 0,//客服标志
        var roomInfo: LiveItemBean? = null,
        var diamondNum: Int = 0,
        var goldBeanNum: Float = 0.toFloat(),
        var identity: Int = 0,//身份 0:普通人 1:大佬 2:CP
        var isShutUp: Int = 0,//是否被禁言 0:未禁言 1:已禁言
        var birthday: String? = null,//生日
        var currentResidence: String? = null,//现居住地
        var headImages: List<EditUserImgBeen>? = ArrayList(),//照片墙
        var registerDays: String? = null,//注册了多久:1.年 2 月 3 天
        var freePrivateImageNumber:Int =0,//免费私照数量
        var freeSocialAccount:Int = 0,//免费社交号
        var  memberId: Int?,//app会员id
        var giftsReceivedDto : GiftsReceivedDtoBean? =null,//收到礼物的最大的一个img
        var financeLevel:Int = 0 ,//	用户财富等级
        var memberLevel:Int =0 ,//用户会员等级
        var applyId:Int = 0 ,//申请入口主键
        @Deprecated("")
        var voiceRoomNo:Int? = null,//直播间编号
        @Deprecated("")
        var unlockSocialAccount:Int = 0,//解锁社交号个数
        /**
         *  财富等级/会员等级升级所需经验
         */
        @Deprecated("")
        var memberLevelUpExp: Int = 0,


        @Deprecated("")
        var financeLevelUpExp: Long = 0,
        var chatStatus: Int = 0, // 0:不能私聊  1:可以私聊
        /**
         * 0:不在黑名单 1:在黑名单
         */
        var  blackT2u: Int = 0
)

/*
 * Holds one user's profile as a single data class: identity, level and VIP fields, follower and
 * visitor counters, integer feature and anti-harassment switches, decoration URLs, coin balances,
 * inviter details and an optional nested GroupDetailInfo. It declares no methods of its own.
 * Equality, hashCode, toString and copy are the ones the data class generates, and they cover
 * every constructor property.
 */
package com.rendalia.tianmi.bean.personal

import com.rendalia.tianmi.bean.group.GroupDetailInfo

/**
 * Every parameter has a default, so an instance can be built with no arguments, and any field left
 * unset stays 0, an empty string or null. Several nullable Int switches, such as verifyFlag,
 * matchEnable and nobleLevel, default to 0 but can still be null, so callers must handle both.
 * Properties declared var, such as fanNum, phone and firstFlag, can be changed in place. They take
 * part in equals and hashCode, so changing one alters both results for an instance already stored
 * in a hash-based set or used as a map key.
 */
data class SelfUserInfo(
    var id: Int = 0,
    var phone:String?=null,
    val roomNo:Int = 0,
    val age:Int = 0,
    val nickName:String = "",
    val profilePicture:String = "",
    val gender:Int = 0,
    val memberLevel:Int = 0,
    val financeLevel:Int = 0,
    val vipFlag:Int = 0,
    var fanNum:Int = 0,
    var followNum:Int = 0,
    var dynamicNum:Int = 0,
    var visitorNum:Int = 0,
    var showFamilyInvite:Int = 0,
    var familyInviteCode:String?=null,
    var joinGroupFlag:Int = 0,
    var realNameStatus:Int = 0,
    val realName: String?=null,
    val idCardNumber:String? = null,
    val zfbAccount:String? = null,
    val bankCard:String? = null,
    val bankName:String? = null,
    val verifyFlag:Int? = 0,
    val realPersonStatus:Int = 0,
    val realPersonImg: String?=null,
    var isShowMission: Int = 0,
    val profilePictureAudit: Int= 0 ,
    val premiumAvatarStatus : Int = 0 ,
    val premiumCoverVideo : Int = 0,
    val anchorFlag  : Int= 0,
    val vipExpireTime : Long = 0,
    val channelSource : String = "",
    val positionEnable : Int = 0,
    val videoHarassStatus : Int = 0,
    val voiceHarassStatus : Int = 0,
    var firstFlag : Int = 0,
    val preventHarassVideo: Int = 0, // 视频通话防骚扰 1开 0关
    val preventHarassSms: Int = 0, // 私聊防骚扰 1开 0关
    val institutionNo: String? = null, // 所属经纪公会
    var rechargeAwardText : String? = null,
    val anchorType: Int = 0,
    val zpEnable : Int? =null,
    val familyInfo : GroupDetailInfo?=null,
    val matchEnable: Int? = 0,
    val fakeRecommendEnable : Int? = 0,
    val headframeUrl : String? = null,
    val headframeUrlList: List<String>? = null,
    val admissionUrl : String?=null,
    val bubbleUrl: String? = null,
    val bubbleUrl9: String? = null,
    val bubbleTextColor: String? = null,
    val carGiftId : Int? = null,
    val carGiftUrl : String? = null,
    val nobleLevel : Int? = 0,
    val invisibleEnable: Int = 0,
    val chatUpEnable: Int = 0, //是否显示群发私信功能
    val nobleEnable: Int = 0, //尊贵标识显示开关
    val financeLevelEnable: Int = 0, //财富等级图标开关
    val diamondNum: Int = 0, //钻石 赠送钻石
    val goldBeanNum: Int = 0, //金币数量

    val inviteNum: Int = 0,
    val showHeartLevelNewMission: Int? = 0, //如果未邀请成员则为1,点击跳到 分享注册页页面
    val showMemberInvite: Int = 0,//如果已绑定就是1,点击跳到 绑定成员页面


    val inviteRoomNo: Int? = 0,//邀请人的房间号
    val inviteNickName: String? = null, //邀请人的昵称
    val signUI: Int? = 0 ,//签约ui  0=不显示,1小编申请,2娱乐经纪
    val withdrawVersion : Int? = 0,
    val anchorLevel: Int? = 0, // 主播等级
    val inInvitationEnable: Int = 0, //是否显示邀请您攻略启动页    1=显示,0=不显示
    var vipLevel: Int = 0,
    var superMember: Int = 0,
    var newComerMissionFlag: Int = 0,
    var memberId: Int = 0,
    var headImg: String = "",
    var wechatId: String? = null,
    val showBonusFlag: Int = 0, //中奖是否展示 0:不展示, 1:展示
)

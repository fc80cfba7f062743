package com.rendalia.tianmi.bean.personal

import com.rendalia.tianmi.main.personal.profile.userinfo.album.Pic
import java.io.Serializable

/**
 * Implements Serializable so the whole profile can be passed as one value; every field has a
 * default, so a missing key still leaves a usable object with zeros or nulls.
 */
class UserInfolBean : Serializable {
    var dataIntegrity = 0 //完整度
    var age = 0 //年龄
    var gender = 0 //0女  1男
    var followNum = 0 //关注
    var fanNum = 0 //粉丝
    var nickName = ""  ;//用户NIKE名字
    var profilePicture = "" //头像
    var financeLevel: Int =0; //长辈等级
    var memberLevel: Int =0; // 会员等级
    var height = 0;//身高
    var weight = 0;//体重
    var job: String? = null
    var memberDescribe: String? = null
    var memberLevelUpExp = 0
    var financeLevelUpExp = 0
    /**
     * Held as a Double, unlike the other counters, so fractional balances are kept.
     */
    var goldBeanNum = 0.0//鱼丸数量
    var friendNum = 0 //好友
    var visitorNum = 0 //访客
    var id = 0
    /**
     * Element type is left open as List<*>; readers must check each item's type before use.
     */
    var labels: List<*> ? = null
    var superMember = 0
    var roomNo = 0
    var realName: String? = null
    var constellation: String? = null
    var province: String? = null
    var city: String? = null
    var realNameStatus = 0
    var voiceSignature: String? = null
    var voiceSignatureLikeFlag = 0
    var voiceSignatureLikeNum = 0
    /**
     * Null and empty are different states here; callers should handle both.
     */
    var headImages: List<Pic>? = null
    var isFollowMember = 0


    var onlineStatus = 0 //在线状态

    var signFlag = 0 //直播间签约状态(1签 2解约)

    var liveStatus = 0


    var showBonusFlag = 0 //中奖是否展示 0:不展示, 1:展示

    var t2u = 0 //是否允许接收消息: 1是，0否


    var u2t = 0 //是否允许发送消息: 1是，0否
    /**
     * Flag fields in this class use 0 and 1, except signFlag, which uses 1 and 2, so 0 there
     * matches neither.
     */
    var firstChargeRewardFlag = 0 //首冲礼物领取状态(0代表未领取，1代表已领取

    var blackU2t = 0 //是否已拉黑对方

    var blackT2u = 0 //是否已拉黑   1 拉黑 0 :未拉黑

    var privateImageNum = 0 //相册数量

    var newComerMissionFlag = 0
    var diamondBonusFlag = 0 //分红权限（1 可开通，0 不可开通）
    var dynamicNum = 0 //动态数量
    var diamondNum = 0            //心数量
    var missionGiftFlag = 0 // 是否领取鱼丸 0 为未领取鱼丸,1为已领取
    var freePrivateImageNumber = 0 // 动态免费查看数
    var freePrivateVideoNumber = 0 // 动态免费查看数
    var socialAccountFlag = 0 // 社交账号免费查看数
    var freeSocialAccount = 0 // 社交账号免费查看数
    var unlockPrivateImage = 0 // 动态付费解锁查看数
    var unlockPrivateVideo= 0 // 动态付费解锁查看数
    var unlockSocialAccount = 0 // 社交账号付费解锁查看数
    var  rongCloudUserId : String? = null// 融云ID,用于拉取聊天数据
     var showFamilyInvite:  Int = 0 // 邀请公会 1展示 0不展示
    var callSign:  Int = 0 //名牌
    var  customerService : Int = 0 // 客服ID
    var idCardNumber: String? = null
    var  phone: String? = null
    var  wechatPhone: String? = null
    var  familyInviteCode: String? = null //家族邀请码
    var  xunZhangList: List<*> ? = null // 勋章
    var  videoHarassStatus : Int = 0 //视频防骚扰 0：关闭 1：开启
    var  voiceHarassStatus : Int = 0//语音防骚扰 0：关闭 1：开启


    /**
     * Plain Int with no unit stated; treat it as whatever the server sends.
     */
    var videoPrice=0 //视频price
    var verifyFlag=0 //是否实人王财监 0：关闭 1：开启
    var registerDays=  0 //注册天数
    var voiceRoomNo=  0 //声播编号
    var unfilledIndex: List<*> ? = null // 资料未填项
    var thirdPartInfo: List<*> ? = null // 第三方信息
    var birthday: String? = null // 生日

}

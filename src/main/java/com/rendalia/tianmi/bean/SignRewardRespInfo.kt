/*
 * Holds the sign-in reward reply: streak days, the reward list, and flags and tips for today's
 * normal and VIP sign-in.
 */
package com.rendalia.tianmi.bean

data class SignRewardRespInfo(
    val continuationSignDays: Int?,
    val todaySignDay: Int?=0,
    val signAwardList: List<SignRewardInfo>?,
    val todaySignFlag: Int?,
    val isShowSign:Int=0,
    val vipExpireTime:Long=0,
    val todayVipSignFlag:Int=0,//是否签到
    val vipSignAwardUrl:String?,//vip签到提示
    val signRewardTopTip:String?,//顶部文案提示
    val signRewardDownTip:String?,//底部签到提示
)

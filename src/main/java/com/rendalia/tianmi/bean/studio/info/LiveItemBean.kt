/*
 * Holds the fields describing one room entry, such as owner, counts, labels and barrage settings,
 * as a Kotlin data class, so equals, hashCode, copy and toString all cover every constructor
 * property. Every property has a default, so an instance can be built with no arguments, and any
 * field left unset keeps its zero, empty or null value.
 */
package com.rendalia.tianmi.bean.studio.info

/**
 * Properties declared var can be reassigned after creation, while val ones are set only through
 * the constructor or copy; because equality reads current values, changing a var also changes
 * equals and hashCode results. Some text fields default to an empty string and others to null, and
 * barrageEnable alone defaults to 1.
 */
data class LiveItemBean(
        var roomCharm: Int = 0/*房间的人气*/,
        var charmRanking: Int = 0/*房间人气的排名*/,
        var status: Int = 0,
        var videoType: Int = 0,
        var dynamicId: Int = 0,
        var roomId: Int = 0,
        var roomNo: Int = 0,
        var roomOwnerId: Int = 0,
        var roomType: Int = 0,
        val isCovert: Int = 0,
        var roomOwnerNickName: String? = "",
        var roomOwnerProfilePicture: String? = "",
        var memberLevel: Int? = 0,
        var roomImageUrl: String? = "",
        var roomName: String? = "",
        val rightUponIcon: String?=null,
        val joinNumber : Int = 0,/*连麦数量*/
        val isInPk: Int = 0, //是否在PK中
        var peopleNumber: Int = 0,
        val popularity: Int = 0,
        val specialTagId: Int = 0,/*标签ID*/
        val isHotLabel: Int = 0, //是否是热门标签
        val isNewLabel: Int = 0,//是否是新人标签
        val countryImage: String? = null,
        val introduction: String? = null,
        var goldBeanNum:Float = 0f,//直播间热度
        var isFollowMember: Int = 0,
        var followMemberNum: Int = 0,
        var identity: Int = 0,// 身份类型
        var isShutUp: Int =0,// 是否禁言
        var imEnable: Int =0,// 私聊启用状态
        var imSendType: Int =0,// 私聊发送限制类型
        var barrageFree: Int =0,            // 房间是否免费发送弹幕
        var barragePrice: Int =0,
        var fansBarrageFree: Int =0,        // 房间是否免费发送弹幕（粉丝）
        var fansBarragePrice: Int =0,

        val headframeUrl: String? = null,
        var vipLevel:Int=0,          // 用户VIP等级
        val hostLocale: String? = null,
        val roundTableFlag: Int = 0,
        val roomRefer: Int = 0, /*房间推荐*/

        val topCardExpireTime: Long = 0L, //置顶卡过期时间

        val leftUponIcon: String? = null,
        var barrageEnable: Int =1,    //发送弹幕的条件类型
        val type: Int = 0, // 1: a recommended room in the follow list

)

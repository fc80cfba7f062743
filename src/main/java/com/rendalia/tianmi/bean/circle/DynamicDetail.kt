/*
 * Carries one post's text, media, author profile and praise and comment counts as a single
 * serializable value, with equals, hashCode and copy generated from the constructor fields.
 */
package com.rendalia.tianmi.bean.circle

import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor exists; the first nineteen fields
 * are mutable, and the last four are fixed at construction.
 */
data class DynamicDetail(
    var dynamicType:Int?=0,
    var videoUrl:String?=null,
    var dynamicId:Int=0,
    var age:Int=0,
    var createTime:Long=0,
    var dynamicPraiseNum:Int=0,
    var dynamicContent:String?=null,
    var gender:Int=0,
    var isFollowMember:Int=0,
    var isPraise:Int=0,
    var memberId:Int=0,
    var nickName:String?=null,
    var position:String?=null,
    var profilePicture:String?=null,
    var totalComment:Int=0,
    var dynamicImgList:List<DynamicImage>?=null,
    var praiseMemberInfos:List<DynamicPraise>?=null,
    var videoCoverPicture:String?=null,
    var vipFlag: Int?=null,
    val chatUpStatus:Int= 0,
    val realPersonStatus:Int= 0,
    val dynamicCommentNum:Int= 0,
    val headframeUrl:String?=null
): Serializable

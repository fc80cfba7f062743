/*
 * Holds one dynamic entry's counts, coordinates, image URLs, topic and member ids; every parameter
 * has a default, so it can be built with no arguments.
 */
package com.rendalia.tianmi.bean.circle

/**
 * All properties except imgQuantity are var; imgQuantity is never checked against imgList's size.
 */
data class UserDynamicItem(
    var dynamicType : Int = 0,
    var createTime : Long = 0,
    var dynamicContent : String? = null,
    var dynamicHot : Long = 0,
    var dynamicId : Int = 0,
    var dynamicPraiseNum : Int = 0,
    var longitude : Double? = null,
    val imgQuantity: Int = 0,
    var imgList : List<String>? = null,
    var isPraise : Int = 0,
    var memberId : Int = 0,
    var dynamicViewNum : Int = 0,
    var latitude : Double? = null,
    var position : String? = null,
    var region : Int = 0,
    var status : Int = 0,
    var topicId : Int = 0,
    var topicName : String? = null
)

package com.rendalia.tianmi.bean

/**
 * 爱好信息
 */
data class UserHobbyInfo(
    val name:String,
    val id:Int,
    val hobbyType:Int?,//类型
    val selected:Boolean=false//是否选中
)

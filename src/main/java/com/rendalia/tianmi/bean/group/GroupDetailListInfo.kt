/*
 * Holds one family's summary for list entries; of its fields, only familyTypeName and position are
 * nullable.
 */
package com.rendalia.tianmi.bean.group

data class GroupDetailListInfo(
    val familyId: Int,
    val familyCoverUrl: String,
    val familyName: String,
    val familyPeopleNumber: Int,
    val familyExp: Int,
    val familyNotice: String,
    val joinFlag: Int,
    val familyLevel: Int,
    val familyTypeName: String?,
    val familyVoiceFlag : Int,   // 是否开启语音聊天
    val position: Int?//搜索家族才返回该参数
)

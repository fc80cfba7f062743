/*
 * Holds a family's settings and its nested join conditions; familyTypeName is the only optional
 * field, defaulting to null.
 */
package com.rendalia.tianmi.bean.groupchat

data class GroupSettingBean(
    val familyId: Int,
    val familyCoverUrl: String,
    val familyName: String,
    val familyExp: Int,
    val familyNotice: String,
    val visitorEnable: Int,
    val applyCondition: FamilyApplyCondition,
    val familyTypeName:String?= null
) {
    /**
     * Always present inside GroupSettingBean, since applyCondition is declared non-null.
     */
    data class FamilyApplyCondition(
        val realAuthLimit: Int,
        val financeLevelLimit: Int,
        val memberLevelLimit: Int,
        val autoPass: Int
    )
}

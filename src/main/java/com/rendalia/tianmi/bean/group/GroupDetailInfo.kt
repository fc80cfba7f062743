/*
 * Holds a family's detail fields and derives its level progress fraction from the required and
 * remaining experience.
 */
package com.rendalia.tianmi.bean.group

data class GroupDetailInfo(
    val familyId: Int,
    val familyName: String?,
    val familyCoverUrl: String?,
    val familyNotice: String?,
    val familyExp: Int,       //当前家族经验
    val lvUpExp: Int,         //剩余经验
    val familyLevelExp: Int,  //等级要求
    val familyLevel: Int,     //等级
    val familyPeopleNumber: Int, //成员人数
    val signStatus: Int,         //是否打卡
    val familyRole: Int,         // 角色
    val joinStatus: Int,         //是否有加入家族
    val familyPeopleNumberLimit: Int,  //家族上限人数
    val familyTypeName: String?,
    val familyVoiceFlag : Int   // 是否开启语音聊天
) {


    /**
     * Example: (1000 - 250) / 1000 = 0.75; a negative difference clamps to 0, and a zero
     * requirement divides by 1.
     */
    fun getExpPercent(): Float {
        return maxOf(0, familyLevelExp - lvUpExp) * 1.0f / maxOf(1, familyLevelExp)
    }

}

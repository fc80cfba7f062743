/*
 * Holds one listed group member, with weekly and total points kept as text and a familyRole code
 * that matches the P_ constants below.
 */
package com.rendalia.tianmi.bean.group

data class GroupMemberInfo(
    val memberId: Int,
    val nickName: String,
    val profilePicture: String,
    val memberLevel: Int,
    val age: Int,
    val gender: Int,
    val weekPoints: String,
    val totalPoints: String,
    /**群角色：1群主 2副群主 3普通管理员 0普通成员 */
    val familyRole: Int,
    /**0非VIP 1vip*/
    val vipFlag: Int,
    val appSelect: Int = 0,
    val appMenus: Int = 0
) {
    companion object {

        /**群主*/
        const val P_MASTER = 1
        /**副群主*/
        const val P_SUB_MASTER = 2
        /**管理员*/
        const val P_ADMIN = 3
        /**普通成员*/
        const val P_NORMAL = 0
        /**游客*/
        const val P_TOURIST = -1
        /**
         * P_TOURIST and P_NONE are negative, outside the four familyRole values documented on the
         * field.
         */
        const val P_NONE = -10
    }
}

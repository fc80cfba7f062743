/*
 * Holds one hall activity with optional male and female members; getOtherMemberInfo picks the
 * partner by matching the male member's id against Util.self().id.
 */
package com.rendalia.tianmi.bean

import com.rendalia.tianmi.bean.personal.UserInfo
import com.rendalia.tianmi.tools.Util

/**
 * 厅活动
 */
data class HDHouseInfo(
    //男性
    val boyMemberInfo: UserInfo? = null,
    //女性
    val girlMemberInfo: UserInfo? = null,
    //活动关联的id
    val homeUuid: String,
    //厅是否在线
    val isOnline: Int?,
    //等级
    val level: Int?,
    //活动icon
    val iconUrl: String?,
) {
    // 对方的成员信息：自己是男性时返回女性，否则返回男性
    fun getOtherMemberInfo(): UserInfo? {
        // A null boyMemberInfo skips this check and returns null, even when girlMemberInfo is set.
        if (boyMemberInfo != null && boyMemberInfo.id == Util.self().id) {
            return girlMemberInfo
        }
        return boyMemberInfo
    }
}

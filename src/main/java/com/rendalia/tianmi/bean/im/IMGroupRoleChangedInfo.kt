/*
 * Immutable pair of a family id and a member id.
 */
package com.rendalia.tianmi.bean.im

data class IMGroupRoleChangedInfo(
    val familyId: Int,
    val memberId: Int
)

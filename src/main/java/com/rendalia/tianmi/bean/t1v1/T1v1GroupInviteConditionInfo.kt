/*
 * Holds two nullable Int flags that describe group invite conditions.
 */
package com.rendalia.tianmi.bean.t1v1

data class T1v1GroupInviteConditionInfo(
    val quickInviteFlag: Int?,
    val nicePageFlag: Int?,
)

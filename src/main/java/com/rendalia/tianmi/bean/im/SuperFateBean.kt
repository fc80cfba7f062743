/*
 * Holds a single integer, superFateStatus, with no default value.
 */
package com.rendalia.tianmi.bean.im

data class SuperFateBean(
    // 超级缘分匹配可用状态
    val superFateStatus:Int
)

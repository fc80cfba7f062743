/*
 * Wraps a mutable anchor list with an interval; both may be null.
 */
package com.rendalia.tianmi.bean

data class BeautyGirlListInfo(
    /**
     * 主播列表
     */
    val anchorList: MutableList<BeautyGirlInfo>?,
    /**
     * 间隔时间
     */
    val intervalTime: Long?
)

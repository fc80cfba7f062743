/*
 * Groups a top card remark with its options; both may be null.
 */
package com.rendalia.tianmi.bean.studio.baog

data class RoomTopCardConfigResultBeen(val topCardRemark: String? = null,
                                       val configList : List<RoomTopCardConfigBeen>? = null)

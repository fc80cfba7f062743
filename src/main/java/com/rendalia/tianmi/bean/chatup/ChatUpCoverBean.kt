/*
 * Holds one cover entry's URL, type code and optional size.
 */
package com.rendalia.tianmi.bean.chatup

data class ChatUpCoverBean(
    val coverUrl: String? = "",
    val coverType: Int,
    val width: Int = 0,
    val height: Int = 0
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var checkStatus: Boolean = false // 在列表里面的选择状态
}

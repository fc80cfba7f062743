/*
 * Holds the reason given for dismissing a group, which may be absent and defaults to null.
 */
package com.rendalia.tianmi.bean.groupchat

data class GroupDismissApplyInfoBen(

    /**
     * 解散原因
     */
    val dismissReason: String? = null

)

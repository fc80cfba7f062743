/*
 * A reminder about one's posts as a data class whose every field has a default, so absent fields
 * read as 0 or null; its type also serves as the list row kind.
 */
package com.rendalia.tianmi.bean.circle

/**
 * A reminder about one's posts: type 0 is a comment (commentStatus 0 shown, else deleted), other
 * types are a like or a gift (giftName, giftUrl, giftAmount).
 */
data class DynamicMessageDto(
    val id: Long = 0,
    val dynamicId: Int = 0,
    val memberId: Long = 0,
    val nickName: String? = null,
    val profilePicture: String? = null,
    val createTime: Long = 0,
    val type: Int = 0,
    val content: String? = null,
    val commentStatus: Int = 0,
    val imgUrl: String? = null,
    val giftName: String? = null,
    val giftUrl: String? = null,
    val giftAmount: Int = 0
) : com.chad.library.adapter.base.entity.MultiItemEntity {
    /**
     * Returns type unchanged, so the multi-type adapter picks each reminder's row view from it.
     */
    override fun getItemType() = type
}

/*
 * Serializable, mutable record for one comment on a dynamic, holding the commenter's profile
 * fields, an optional reply target and a translation flag; every field has a default, so a
 * no-argument instance works.
 */
package com.rendalia.tianmi.bean.circle

import java.io.Serializable

data class DynamicComment(
    var age: Int = 0,
    var commentContent: String = "",
    var commentMemberLevel: Int = 0,
    var commentMemberNickName: String = "",
    var commentMemberSex: Int = 0,
    var createTime: Long = 0,
    var dynamicId: Int = 0,
    var id: Int = 0,
    var memberId: Int = -1,
    var profilePicture: String? = null,
    var headframeUrl: String? = null,
    var toCommentMemberNickName: String? = null,
    var toMemberId: Int = 0,
    var type: Int = 0,
    var isHide: Boolean = true,

    /**
     * 是否展示翻译
     */
    var textTranslate: Boolean = false,

    /**
     * 默认普通
     */
    var viewType: Int = 0
) : Serializable {

    /**
     * Values for viewType; the constructor default of 0 equals VIEW_TYPE_NORMAL.
     */
    companion object {
        const val VIEW_TYPE_NORMAL = 0
        const val VIEW_TYPE_TOP = 1
        const val VIEW_TYPE_BOTTOM = 2
        const val VIEW_TYPE_SINGLE = 3
    }
}

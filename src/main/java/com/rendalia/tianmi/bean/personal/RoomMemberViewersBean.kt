/*
 * Models one page of room viewers and ranks them for display: sort orders a viewer list in place
 * with SORT_MEMBER and returns its leading slice, and from builds a viewer row out of an
 * IMRespUserInfo. The paging fields number, size and totalElements travel with content but are not
 * read here.
 */
package com.rendalia.tianmi.bean.personal

import java.util.Collections
import java.util.Comparator

/**
 *
 * 房间排序后的人数据
 *
 */
data class RoomMemberViewersBean(
    var number: Int = 0,
    var size: Int = 0,
    var totalElements: Int = 0,
    var content: MutableList<ContentBean>? = null
) {
    data class ContentBean(
        var roomId: Int = 0,
        /**
         * 财力等级
         */
        var financeLevel: Int? = 0,
        /**
         * 身份
         */
        var identity: Int = 0,
        var isShutUp: Int = 0,
        var phone: String? = null,
        var nickName: String? = null,
        var profilePicture: String? = null,
        /**
         * 房贡互动额
         */
        var giveAmount: Int? = 0,
        val id: Int = 0,
        var gender: Int = 0,
        var memberLevel: Int = 0,
        var headframeUrl: String? = null,
        var vipLevel: Int = 0,
        var age: Int = 0,
        var fbLevel: Int = 0,
        /**
         * 勋章列表
         */
        var xunZhangList: MutableList<String>? = null,
        var fbName: String? = null
    ) {
        companion object {
            /**
             * Copies only id, nickname, picture, head frame and both levels; every other field
             * keeps its default, such as roomId 0 and giveAmount 0.
             */
            fun from(user: IMRespUserInfo): ContentBean {
                return ContentBean(
                    id = user.id,
                    nickName = user.nickName,
                    profilePicture = user.profilePicture,
                    headframeUrl = user.headframeUrl,
                    vipLevel = user.vipLevel,
                    memberLevel = user.memberLevel
                )
            }

            /**
             * 依次比较 VIP 等级、头像框、会员等级
             */
            private val SORT_MEMBER: Comparator<ContentBean> by lazy {
                // A positive result places l after r; a negative one places l before r. Zero is
                // returned only when VIP level, head frame presence and member level all match.
                Comparator { l, r ->
                    val lFrame = l.headframeUrl?.isNotEmpty() == true
                    // A null head frame URL and an empty one both count as no frame.
                    val rFrame = r.headframeUrl?.isNotEmpty() == true
                    if (r.vipLevel != l.vipLevel) {
                        // Higher VIP level sorts first: l at 3 and r at 1 gives 1.compareTo(3) =
                        // -1, so l comes before r.
                        return@Comparator r.vipLevel.compareTo(l.vipLevel)
                    } else if (rFrame != lFrame) {
                        // With equal VIP levels, the viewer with a frame goes first.
                        return@Comparator if (rFrame) 1 else -1
                    } else
                        return@Comparator r.memberLevel.compareTo(l.memberLevel)
                }
            }

            fun sort(content: MutableList<ContentBean>, trimCount: Int = 20): MutableList<ContentBean> {
                Collections.sort(content, SORT_MEMBER)
                // Keeps at most trimCount entries, so 25 viewers with the default 20 give the
                // first 20, and 5 viewers give all 5. The result is a view over content, not a
                // copy.
                return content.subList(0, trimCount.coerceAtMost(content.size))
            }
        }
    }
}

/*
 * Pairs a member's avatar with a short caption for tag-cloud display.
 */
package com.rendalia.tianmi.bean.t1v1

import com.rendalia.tianmi.bean.HomeFriendsBean

data class T1v1TagCloudUserInfo(
    val memberId: Int,
    val avatar: String,        // 头像地址
    val desc: String,          // 描述文案
) {
    companion object {
        /**
         * A null profile picture becomes an empty string, and age 22 gives desc "22岁".
         */
        fun from(data: HomeFriendsBean): T1v1TagCloudUserInfo {
            return T1v1TagCloudUserInfo(
                memberId = data.memberId,
                avatar = data.profilePicture ?: "",
                desc = "${data.age}岁",
            )
        }
    }
}

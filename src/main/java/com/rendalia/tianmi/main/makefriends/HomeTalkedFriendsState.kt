/*
 * Immutable paged state of user ids and their details. Its top id follows the same gender rule as
 * the other states and is read fresh each time.
 */
package com.rendalia.tianmi.main.makefriends

import com.rendalia.tianmi.bean.HomeFriendsBean
import com.rendalia.tianmi.tools.others.self

data class HomeTalkedFriendsState(
    val page: Int = 1,
    val list: List<String> = emptyList(), // id 列表
    val data: Map<String, HomeFriendsBean> = emptyMap(), //用户详情
) {

    companion object {
        val ID_MFRIENFS_TOP get() = if (self().gender == 1) InsertType.ID_MFRIENFS_TOP_GIRL else InsertType.ID_MFRIENFS_TOP_BOY

    }

}

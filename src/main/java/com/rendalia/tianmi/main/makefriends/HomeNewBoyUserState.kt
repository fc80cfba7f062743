/*
 * Immutable paged state of user ids and their details, starting at page 1 and replaced by a copy
 * on each change.
 */
package com.rendalia.tianmi.main.makefriends

import com.rendalia.tianmi.bean.HomeFriendsBean
import com.rendalia.tianmi.tools.others.self

data class HomeNewBoyUserState(
    val page: Int = 1,
    val list: List<String> = emptyList(), // id 列表
    val data: Map<String, HomeFriendsBean> = emptyMap(), //用户详情
) {

    companion object {
        /**
         * A fixed string, unlike the top id below, which is picked from self().gender on each
         * read.
         */
        const val ID_REFRESH_RANDOM_EMPTY_TOP = "id_refresh_random_empty_top"
        val ID_MFRIENFS_TOP get() = if (self().gender == 1) InsertType.ID_MFRIENFS_TOP_GIRL else InsertType.ID_MFRIENFS_TOP_BOY

    }

}

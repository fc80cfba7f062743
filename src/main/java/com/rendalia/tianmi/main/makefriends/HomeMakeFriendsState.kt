/*
 * Immutable state for a paged user list, with a match count, one boy and one girl name and image,
 * banners and the last fetched user id. Changes are made by copying it.
 */
package com.rendalia.tianmi.main.makefriends

import com.rendalia.tianmi.bean.BannerBean
import com.rendalia.tianmi.bean.HomeFriendsBean
import com.rendalia.tianmi.tools.others.self

data class HomeMakeFriendsState(
    val page: Int = 1,
    val matchNum: Int = 0,
    val boyImag: String? = null,
    val boyName: String? = null,
    val girlImag: String? = null,
    val girlName: String? = null,
    val lastMemberId: Int? = null, //上一次请求的最后一个用户id
    val list: List<String> = emptyList(), // id 列表
    val data: Map<String, HomeFriendsBean> = emptyMap(), //用户详情
    val banner: List<BannerBean> = emptyList(),
) {
    companion object {
        /**
         * Computed on every read, not cached: a self().gender of 1 picks the girl id, and any
         * other value picks the boy id.
         */
        val ID_MFRIENFS_TOP get() = if (self().gender == 1) InsertType.ID_MFRIENFS_TOP_GIRL else InsertType.ID_MFRIENFS_TOP_BOY
    }
}

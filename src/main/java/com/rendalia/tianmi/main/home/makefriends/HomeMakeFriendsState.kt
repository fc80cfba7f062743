/*
 * Immutable state for the home make-friends screen, holding the page number, match count, boy and
 * girl names and images, id list with bean map, banners and load status, plus id constants.
 */
package com.rendalia.tianmi.main.home.makefriends

import com.rendalia.tianmi.basic.LoadStatus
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

    val list: List<String> = emptyList(),
    val data: Map<String, HomeFriendsBean> = emptyMap(),

    val banner: List<BannerBean> = emptyList(),

    val loading: LoadStatus = LoadStatus.IDLE
) {
    companion object {
        const val ID_MFRIENFS_BANNER = "id_mfriends_banner"
        const val ID_MFRIENFS_TOP_BOY = "id_mfriends_top_boy"
        const val ID_MFRIENFS_TOP_GIRL = "id_mfriends_top_girl"
        /**
         * Evaluated on every read: when self().gender is 1 it returns the girl id, and any other
         * value returns the boy id.
         */
        val ID_MFRIENFS_TOP: String get() = if (self().gender == 1) ID_MFRIENFS_TOP_GIRL else ID_MFRIENFS_TOP_BOY
        const val ID_MFRIENFS_LIST = "id_mfriends_list"
    }
}

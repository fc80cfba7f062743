/*
 * Immutable state holding the current page, an ordered list of keys, and a map from key to
 * HomeFriendsBean.
 */
package com.rendalia.tianmi.main.makefriends

import com.rendalia.tianmi.bean.HomeFriendsBean
import com.rendalia.tianmi.tools.others.self

data class HomeBestFriendsState(
    val page: Int = 1,
    val list: List<String> = emptyList(),
    val data: Map<String, HomeFriendsBean> = emptyMap(),
) {
    companion object {
        /**
         * A getter, so self().gender is read on every access: gender 1 gives the girl id, and any
         * other value gives the boy id.
         */
        val ID_MFRIENFS_TOP: String get() = if (self().gender == 1) "id_mfriends_top_girl" else "id_mfriends_top_boy"
    }
}

/*
 * Immutable state of the PK matching list: the ordered cell ids, the page reached, the PK info for
 * the random-match cell and invite details keyed by id suffix.
 */
package com.rendalia.tianmi.main.see.video.gank

import com.rendalia.tianmi.bean.studio.pk.PKInviteInfo
import com.rendalia.tianmi.bean.studio.pk.PKStartBean

data class PKMatchingState(
        val page: Int = 1,
        val list: List<String> = listOf(),
        val livePKInfo: PKStartBean? = null,
        val data: Map<String, PKInviteInfo> = mapOf()
) {
    companion object {
        const val ID_RANDOM = "id_random"
    }
}

/*
 * Immutable state for a paged fan-brand list: the page number, a first entry, an ordered id list,
 * each dto looked up by id, and the load status.
 */
package com.rendalia.tianmi.main.see.video.msg

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.studio.info.FansBrandOwnerDto

data class LiveFansBrandState(
    val page: Int = 1,
    val first: FansBrandOwnerDto = FansBrandOwnerDto(),
    val list: List<String> = emptyList(),
    val data: Map<String, FansBrandOwnerDto> = emptyMap(),
    val loading: LoadStatus = LoadStatus.IDLE
) {
    companion object {
        const val ID_FIRST = "id_first"
    }
}

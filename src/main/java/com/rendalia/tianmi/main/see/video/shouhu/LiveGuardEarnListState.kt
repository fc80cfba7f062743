/*
 * Immutable snapshot of a guard earnings list: an optional top entry, the page number starting at
 * 1, a list of string ids, and a map from those strings to earning beans.
 */
package com.rendalia.tianmi.main.see.video.shouhu

import com.rendalia.tianmi.bean.studio.shouhu.GuardEarningBean
import com.rendalia.tianmi.bean.studio.shouhu.GuardInfoP

data class LiveGuardEarnListState(
    val topEarn: GuardInfoP? = null,

    val page: Int = 1,
    val list: List<String> = listOf(),
    val data: Map<String, GuardEarningBean> = mapOf()) {
    companion object {
        const val ID_GUARD_EARN_TOP = "id_guard_earn_top"
    }
}

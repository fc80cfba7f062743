/*
 * Immutable snapshot of the invite list that InviteIncomeModel replaces through copy: page, row
 * ids with markers, and beans keyed by id.
 */
package com.rendalia.tianmi.main.money.invite

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.personal.InviteUserBean

data class InviteState(
    val page: Int = 1,
    val idList: List<String> = emptyList(),
    val data: Map<String, InviteUserBean> = emptyMap(),
    val loading: LoadStatus = LoadStatus.IDLE
) {
    companion object {
        const val LIST_TODAY = 0
        const val LIST_TOTAL = 1
    }
}

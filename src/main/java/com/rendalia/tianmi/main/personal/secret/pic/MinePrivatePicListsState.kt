/*
 * Immutable state for a paged private-image list: list keeps the key order, data maps each key to
 * its bean, alongside page and load status.
 */
package com.rendalia.tianmi.main.personal.secret.pic

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.personal.MemberPrivateImageBean

data class MinePrivatePicListsState(
        val page: Int = 1,
        val list: List<String> = listOf(),
        val data: Map<String, MemberPrivateImageBean> = emptyMap(),
        val loading: LoadStatus = LoadStatus.IDLE
)

/*
 * Immutable paged-list state: current page (default 1), id list, FamilyIncomeItemBeen map by
 * string key, and load status.
 */
package com.rendalia.tianmi.main.money.main.groupincome.allstreamer

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.consumption.wallet.family.FamilyIncomeItemBeen

data class StreamerAllState(
    val page:Int = 1,
    val idList : List<String> = listOf(),
    val data:Map<String,FamilyIncomeItemBeen> = mapOf(),
    val loading:LoadStatus = LoadStatus.IDLE)

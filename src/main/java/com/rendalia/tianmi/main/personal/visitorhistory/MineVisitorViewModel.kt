/*
 * Connects the visitor endpoint to RelationListViewModel. load fetches a page of 20 and maps it
 * through ApiResultMapTransformer, and idOf gives each visitor its memberId as text.
 */
package com.rendalia.tianmi.main.personal.visitorhistory

import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.bean.personal.MineVisitorInfo
import com.rendalia.tianmi.main.personal.relationship.RelationListViewModel
import com.rendalia.tianmi.main.personal.relationship.constant.ItemType
import com.rendalia.tianmi.tools.others.api

/** 最近访客(member/myVisitorRecord) */
class MineVisitorViewModel : RelationListViewModel<MineVisitorInfo>() {
    override val itemType get() = ItemType.visitor
    /**
     * This is the base class's pagedList under the visitor name.
     */
    val visitors get() = pagedList

    fun reqVisitors(initial: Boolean) = request(initial)

    override fun load(page: Int) = api.memberVisitorRecord(page, 20).map(ApiResultMapTransformer())

    override fun idOf(item: MineVisitorInfo) = item.memberId.toString()
}

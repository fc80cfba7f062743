/*
 * Fans list: loads pages of 20 for self().roomNo, treats a null content as an empty page, and keys
 * each row by memberId.
 */
package com.rendalia.tianmi.main.personal.relationship.fan

import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.bean.personal.RankingForInvitationBean
import com.rendalia.tianmi.main.personal.relationship.RelationListViewModel
import com.rendalia.tianmi.main.personal.relationship.constant.ItemType
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.self

/** 我的粉丝(contacts/fanMemberList) */
class MineFansViewModel : RelationListViewModel<RankingForInvitationBean>() {
    override val itemType get() = ItemType.contacts
    val contactFans get() = pagedList

    /**
     * true reloads from page 1; false appends the next page.
     */
    fun reqContactFans(initial: Boolean) = request(initial)

    override fun load(page: Int) = api.fanMemberList(page, 20, self().roomNo)
        .map(ApiResultMapTransformer()).map { it.content ?: emptyList() }

    override fun idOf(item: RankingForInvitationBean) = item.memberId.toString()
}

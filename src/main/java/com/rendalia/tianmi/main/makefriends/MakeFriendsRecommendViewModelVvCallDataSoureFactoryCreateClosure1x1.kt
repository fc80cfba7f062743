/*
 * Builds paged list cells for the quick-match page from the view model's vvCallState, whose id
 * list sets both the count and the order. Each requested slice of ids becomes cells: the two fixed
 * top ids become header cells with the match count and the boy and girl names and images, and
 * other ids become recommend cells whose data is looked up by id.
 */
package com.rendalia.tianmi.main.makefriends

import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.adapters.safelySubList
import com.rendalia.tianmi.basic.adapters.superProcessCell
import com.rendalia.tianmi.bean.HomeFriendsTopBean
import com.rendalia.tianmi.tools.others.self

/**
 * 首页，快速匹配
 */
class MakeFriendsRecommendViewModelVvCallDataSoureFactoryCreateClosure1x1(private val viewModel: MakeFriendsRecommendViewModel) : XPageKeyedDataSource() {

    /**
     * Must agree with the list loadRange slices, or paging asks for ids that do not exist.
     */
    override fun totalCount(): Int {
        return viewModel.vvCallState.list.size
    }

    override fun loadRange(start: Int, count: Int): List<Cell> {
        val list = viewModel.vvCallState.list
        // Start and end are clamped; with 25 ids, start 20 and count 10 give ids 20 to 24, five
        // cells.
        val requestIds = list.safelySubList(
            start.coerceAtLeast(0),
            (start + count).coerceAtMost(list.size)
        ).map {
            process(it)
        }
        return requestIds
    }

    private fun process(it: String): Cell {
        // A non-null superProcessCell result wins over the id checks below. For other ids, a
        // gender of 1 picks the boy-sees-girl type.
        return it.superProcessCell() ?: when {
            it == "id_mfriends_top_boy" -> Cell(
                itemType = ItemType.boySeeTopQuickMatch,
                id = it,
                data = HomeFriendsTopBean(
                    memberNum = viewModel.vvCallState.matchNum,
                    boyImg = viewModel.vvCallState.boyImag,
                    boyName = viewModel.vvCallState.boyName,
                    girlImg = viewModel.vvCallState.girlImag,
                    girlName = viewModel.vvCallState.girlName
                )
            )
            // Carries the same header data as the boy top id; only the item type differs.
            it == "id_mfriends_top_girl" -> Cell(
                itemType = ItemType.girlSeeTopQuickMatch,
                id = it,
                data = HomeFriendsTopBean(
                    memberNum = viewModel.vvCallState.matchNum,
                    boyImg = viewModel.vvCallState.boyImag,
                    boyName = viewModel.vvCallState.boyName,
                    girlImg = viewModel.vvCallState.girlImag,
                    girlName = viewModel.vvCallState.girlName
                )
            )
            else -> Cell(
                itemType = if (self().gender == 1) ItemType.boySeeGirlRecommend else ItemType.girlSeeBoyRecommend,
                id = it,
                data = viewModel.vvCallState.data[it]
            )
        }
    }
}

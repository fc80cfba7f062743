/*
 * Supplies rows for the dynamic-details list from the view model's state. The list field holds row
 * ids in order. The id id_dynamic_details_top becomes the header cell carrying dynamicDetailsBean,
 * and every other id is looked up in data as a DynamicComment. superProcessCell gets the first
 * chance at each id, and a cell is built here only when it returns null. totalCount and loadRange
 * both read the same list.
 */
package com.rendalia.tianmi.main.home.feeds.detail.new_

import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.adapters.superProcessCell
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.tools.others.safelySubList

class DynamicDetailsViewModelVvCallDataSoureFactoryCreateClosure1x1(
        private val viewModel: DynamicDetailsViewModel
) : XPageKeyedDataSource() {
    override fun totalCount(): Int = viewModel.dynamicDetailsState.list.size

    /**
     * Returns a copy whose viewType comes from where the comment sits in commentList, comparing
     * ids as strings; the stored comment is not changed. Example: with 0 praises and commentList
     * holding only this id, top and bottom are both true, giving 3. With 2 praises, the same
     * comment takes the isExistLike && top branch and gets 0.
     */
    private fun handleViewType(data: DynamicComment?): DynamicComment? {
        if (data == null) {
            return null
        }
        // A missing details bean counts as zero praises.
        val isExistLike = (viewModel.dynamicDetailsState.dynamicDetailsBean?.dynamicPraiseNum ?: 0) > 0
        val top = viewModel.dynamicDetailsState.commentList.firstOrNull() == data.id.toString()
        val bottom = viewModel.dynamicDetailsState.commentList.lastOrNull() == data.id.toString()
        // 0 = normal, 1 = first comment, 2 = last comment, 3 = only comment
        val viewType = when {
            isExistLike && top -> 0
            isExistLike && bottom -> 2
            isExistLike -> 0
            top && bottom -> 3
            top -> 1
            bottom -> 2
            else -> 0
        }

        return data.copy(viewType = viewType)
    }

    /**
     * Clamps the window: a start below 0 becomes 0, and the end is capped at the list size. For
     * example, start 18, count 10 and size 20 give the ids at 18 and 19.
     */
    override fun loadRange(start: Int, count: Int): MutableList<Cell> {
        return viewModel.dynamicDetailsState.list
                .safelySubList(
                        0.coerceAtLeast(start),
                        viewModel.dynamicDetailsState.list.size.coerceAtMost(start + count))
                .map { id ->
                    superProcessCell(id) ?: if (id == "id_dynamic_details_top") {
                        Cell(
                                viewType = ItemType.dynamicDetailTop,
                                id = id,
                                extra = viewModel.dynamicDetailsState.dynamicDetailsBean)
                    } else {
                        // An id missing from data gives a null extra, because handleViewType
                        // passes null straight through.
                        Cell(
                                viewType = ItemType.dynamicDetailCommentList,
                                id = id,
                                extra = handleViewType(viewModel.dynamicDetailsState.data[id] as DynamicComment?))
                    }
                }.toMutableList()
    }
}

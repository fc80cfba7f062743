/*
 * Feeds a paged list from the details view model's state. totalCount and loadRange read the same
 * key list, and each key in the requested window becomes a cell. Keys that Paging2 recognises pass
 * through unchanged. The top key becomes the dynamic header, and every other key is looked up as a
 * comment and given a view type.
 */
package com.rendalia.tianmi.main.dynamic.details

import com.rendalia.tianmi.basic.adapters.paging2.Cell
import com.rendalia.tianmi.basic.adapters.safelySubList
import com.rendalia.tianmi.basic.adapters.paging2.Paging2
import com.rendalia.tianmi.basic.adapters.paging2.XPageKeyedDataSource
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.main.dynamic.ItemType
import kotlin.math.max
import kotlin.math.min

class DynamicCommentDataSource(private val viewModel: DynamicDetailsViewModel) : XPageKeyedDataSource() {

    override fun totalCount(): Int {
        return viewModel.dynamicDetailsState.list.size
    }

    /**
     * Returns a copy, so the stored comment keeps its own viewType. A null lookup yields a cell
     * with null data.
     */
    private fun handleViewType(data: DynamicComment?): DynamicComment? {
        data ?: return null
        val dynamicDetailsBean = viewModel.dynamicDetailsState.dynamicDetailsBean
        val dynamicPraiseNum = dynamicDetailsBean?.dynamicPraiseNum ?: 0
        val hasPraise = dynamicPraiseNum > 0
        val list = viewModel.dynamicDetailsState.commentList
        val isFirst = list.firstOrNull() == data.id.toString()
        val isLast = list.lastOrNull() == data.id.toString()
        // View type depends on the comment's position in the group and on whether praises are shown above it
        val viewType = if (hasPraise && isFirst && isLast) {
            2
        } else if (hasPraise && isFirst) {
            0
        } else if (hasPraise && isLast) {
            2
        } else if (hasPraise) {
            0
        } else if (isFirst && isLast) {
            3
        } else if (isFirst) {
            1
        } else if (isLast) {
            2
        } else {
            0
        }
        return data.copy(viewType = viewType)
    }

    override fun loadRange(start: Int, count: Int): List<Cell> {
        val list = viewModel.dynamicDetailsState.list
        // Clamping stops a negative start or a window running past the end from failing.
        return list.safelySubList(max(0, start),
            min(list.size, start + count))
            .map { key ->
                Paging2.superProcessCell(key) ?: if (key == "id_dynamic_details_top") {
                    Cell(ItemType.DynamicDetailTop, key, viewModel.dynamicDetailsState.dynamicDetailsBean)
                } else Cell(ItemType.DynamicDetailCommentList, key, handleViewType(viewModel.dynamicDetailsState.data[key]))
            }
    }
}

/*
 * Sizes each grid cell from the adapter's view type at that position, so image cells sit three to
 * a row and any other item takes the whole row.
 */
package com.rendalia.tianmi.main.personal.secret.pic

import androidx.recyclerview.widget.GridLayoutManager

/**
 * 根据ItemType决定GridLayoutManager的spanSize: 图片占1格, 其它占满3格
 */
class PopularLayoutManagerSpanSizeLookUp(
        val adapter: MinePrivateImgListApt
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (adapter.getItemViewType(position) == ItemTypes.pics) 1 else 3
    }
}

/*
 * Sizes grid cells by view type: a ROOM_LR item takes one span, and every other type takes two.
 */
package com.rendalia.tianmi.main.home.follow

import androidx.recyclerview.widget.GridLayoutManager

class FollowLayoutManagerSpanSize(val adapter: FollowsAdapter):GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if(adapter.getItemViewType(position) == FollowsItemType.ROOM_LR){
            1
        }else{
            2
        }
    }
}

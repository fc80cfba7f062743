/*
 * Feed adapter that maps three ItemType view types to their holders and leaves all others to
 * BasePagedAdapter; every holder gets the same callback, the listener the fragment sets.
 * onBindViewHolder reads each row's data from feed.extra according to the holder type: a list of
 * LiveItemBean, a DynamicItemBean or an Int count.
 */
package com.rendalia.tianmi.main.home.feeds.dyfollow

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.main.home.feeds.tools.ItemType
import com.rendalia.tianmi.tools.others.inflate

class DynaFollowFunctionSquareApt : BasePagedAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemType.dynamicFollowNewMessage) {
            DynaFollowFunctionMsgVH(parent.inflate(R.layout.item_dynamic_new_message), callback)
        } else if (viewType == ItemType.dynamicFollowLive) {
            DynaFollowFunctionLiveVH(parent.inflate(R.layout.item_dynamic_follow_live_root), callback)
        } else if (viewType == ItemType.dynamicFollowSquare) {
            // The holder reads the views of its own layout (its synthetic import).
            DynaFollowFunctionSquareVH(parent.inflate(R.layout.item_dyna_follow_function_square), callback)
        } else {
            // Any other view type gets whatever holder the base class makes.
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If extra is null or not the expected type, the holder isn't bound and keeps its previous
        // content; other holder types get no binding here.
        val feed = getItem(position)
        if (holder is DynaFollowFunctionLiveVH) {
            (feed?.extra as? List<LiveItemBean>)?.let {
                holder.bind(it)
            }
        } else if (holder is DynaFollowFunctionSquareVH) {
            (feed?.extra as? DynamicItemBean)?.let {
                holder.bind(it)
            }
        } else if (holder is DynaFollowFunctionMsgVH) {
            (feed?.extra as? Int)?.let {
                holder.bind(it)
            }
        }
    }

}

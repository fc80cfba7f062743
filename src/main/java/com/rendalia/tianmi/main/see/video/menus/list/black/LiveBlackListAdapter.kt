/*
 * Paged adapter for blacklist rows. Items of the blacked view type get a LiveBlackListViewHolder
 * wired to the inherited callback, and all other view types go to the base adapter. Binding
 * unwraps each item's extra as a ContentBean.
 */
package com.rendalia.tianmi.main.see.video.menus.list.black

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.personal.BlackListBean
import com.rendalia.tianmi.main.see.video.menus.list.ItemType
import com.rendalia.tianmi.tools.others.inflate

class LiveBlackListAdapter : BasePagedAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is LiveBlackListViewHolder && item != null) {
            (item.extra as? BlackListBean.ContentBean)?.run {
                holder.bind(this)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemType.blacked) {
            LiveBlackListViewHolder(
                parent.inflate(R.layout.item_live_admin_and_blacklist),
                callback
            )
        } else super.onCreateViewHolder(parent, viewType)
    }
}

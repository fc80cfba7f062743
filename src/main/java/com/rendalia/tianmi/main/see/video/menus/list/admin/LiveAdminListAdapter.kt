/*
 * Paged adapter that adds an admin row type: ItemType.admined inflates the shared admin and
 * blacklist item layout into LiveAdminListViewHolder, and other view types fall back to
 * BasePagedAdapter.
 */
package com.rendalia.tianmi.main.see.video.menus.list.admin

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.personal.BlackListBean
import com.rendalia.tianmi.main.see.video.menus.list.ItemType
import com.rendalia.tianmi.tools.others.inflate

class LiveAdminListAdapter : BasePagedAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                ItemType.admined -> LiveAdminListViewHolder(parent.inflate(R.layout.item_live_admin_and_blacklist), callback)
                else -> super.onCreateViewHolder(parent, viewType)
            }

    /**
     * Super is not called, so holders from the base adapter are not bound here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item, another holder type or an extra that is not a ContentBean leaves the row
        // unbound.
        getItem(position)?.let {
            when (holder) {
                is LiveAdminListViewHolder -> (it.extra as? BlackListBean.ContentBean)?.let { item -> holder.bind(item) }
                else -> {}
            }
        }

    }

}

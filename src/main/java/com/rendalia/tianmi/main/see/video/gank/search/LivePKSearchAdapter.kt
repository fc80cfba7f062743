/*
 * Builds a LivePKSearchVH row for ItemType.livePKSearch and passes it the inherited callback,
 * handing every other view type to the base adapter. Only LivePKSearchVH holders get data bound
 * here, and only from the item's extra when it is a SearchInfoBean.
 */
package com.rendalia.tianmi.main.see.video.gank.search

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.studio.info.SearchInfoBean
import com.rendalia.tianmi.main.see.video.gank.ItemType
import com.rendalia.tianmi.tools.others.inflate

class LivePKSearchAdapter : BasePagedAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.livePKSearch -> LivePKSearchVH(parent.inflate(R.layout.item_live_pk_search), callback)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is LivePKSearchVH -> {
                // A null item, or an extra that is not a SearchInfoBean, leaves a recycled row
                // showing what it was last bound to.
                if (item != null) {
                    (item.extra as? SearchInfoBean)?.let { holder.bind(it) }
                }
            }
        }
    }
}

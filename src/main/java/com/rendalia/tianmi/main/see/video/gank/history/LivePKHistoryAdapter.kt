/*
 * Paged RecyclerView adapter for the PK history list. It maps each view type to a holder for a
 * history entry, a season header or an empty placeholder, and binds the first two from the item's
 * payload. Any other view type is passed on to BasePagedAdapter.
 */
package com.rendalia.tianmi.main.see.video.gank.history

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.studio.pk.LivePKHistoryInfo
import com.rendalia.tianmi.bean.studio.pk.LivePKSeasonInfo
import com.rendalia.tianmi.main.see.video.gank.ItemType
import com.rendalia.tianmi.main.see.video.gank.history.viewholders.LivePKHistoryEmptyVH
import com.rendalia.tianmi.main.see.video.gank.history.viewholders.LivePKHistorySeasonVH
import com.rendalia.tianmi.main.see.video.gank.history.viewholders.LivePKHistoryVH
import com.rendalia.tianmi.tools.others.inflate

class LivePKHistoryAdapter : BasePagedAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            ItemType.livePKHistory -> LivePKHistoryVH(parent.inflate(R.layout.item_live_pk_history))
            ItemType.livePKSeasonInfo -> LivePKHistorySeasonVH(parent.inflate(R.layout.item_live_pk_history_season))
            // The empty placeholder type comes from the base adapters' ItemType, not the gank one,
            // hence the fully qualified name.
            com.rendalia.tianmi.basic.adapters.ItemType.emptyPlaceHolder -> LivePKHistoryEmptyVH(parent.inflate(R.layout.item_live_pk_history_empty))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val i = getItem(position)
        // A null item or a null payload leaves the holder unbound; the empty holder and
        // base-adapter holders get no binding here.
        when(holder){
            is LivePKHistoryVH -> {
                i?.data<LivePKHistoryInfo>()?.let {
                    holder.bind(it)
                }
            }
            is LivePKHistorySeasonVH -> {
                i?.data<LivePKSeasonInfo>()?.let{
                    holder.bind(it)
                }
            }
        }
    }
}

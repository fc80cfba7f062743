/*
 * Paged adapter for the PK invite list. It creates invite holders for cells of type
 * ItemType.livePKInvite and leaves every other view type to BasePagedAdapter.
 */
package com.rendalia.tianmi.main.see.video.gank.invite

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.personal.RankingForInvitationBean
import com.rendalia.tianmi.main.see.video.gank.ItemType
import com.rendalia.tianmi.tools.others.inflate

class LivePKInviteAdapter: BasePagedAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.livePKInvite -> LivePKInviteVH(parent.inflate(R.layout.item_live_pk_invite), callback)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // May be null for a position the paged list has not loaded yet. In that case nothing is
        // bound.
        val item = getItem(position)
        when (holder) {
            is LivePKInviteVH -> item?.apply {
                // Cells built without a RankingForInvitationBean in extra are skipped, so such a
                // holder keeps whatever it showed before.
                val data = this.extra as? RankingForInvitationBean
                if (data != null) {
                    holder.bind(data)
                }
            }
        }
    }
}

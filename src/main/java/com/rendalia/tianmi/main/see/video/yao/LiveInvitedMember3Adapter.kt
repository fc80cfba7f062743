/*
 * Binds invitation rows for a paged list of cells. liveInvite cells get a
 * LiveInvitedMember3ViewHolder built with this adapter's type and callback, and every other view
 * type is handled by BasePagedAdapter.
 */
package com.rendalia.tianmi.main.see.video.yao

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.personal.RankingForInvitationBean
import com.rendalia.tianmi.tools.others.inflate

class LiveInvitedMember3Adapter(val type: String) : BasePagedAdapter() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A row binds only when the cell's extra is a RankingForInvitationBean; otherwise the
        // holder is left unchanged.
        if (holder is LiveInvitedMember3ViewHolder && item != null) {
            (item.extra as? RankingForInvitationBean)?.let { holder.bind(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemType.liveInvite) {
            LiveInvitedMember3ViewHolder(parent.inflate(R.layout.item_live_invite_member), type, callback)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }
}

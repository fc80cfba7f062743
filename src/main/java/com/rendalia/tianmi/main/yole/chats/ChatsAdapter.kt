/*
 * A paged list adapter that turns rows of type ItemType.contacts into ChatItemViewHolder rows and
 * hands every other view type to BasePagedAdapter.
 */
package com.rendalia.tianmi.main.yole.chats

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.personal.RankingForInvitationBean
import com.rendalia.tianmi.main.personal.relationship.constant.ItemType
import com.rendalia.tianmi.tools.others.inflate

class ChatsAdapter : BasePagedAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A null item or a holder of another type is left unbound. So is an item whose extra is
        // not a RankingForInvitationBean.
        if (holder is ChatItemViewHolder && item != null) {
            when (val bean = item.extra) {
                is RankingForInvitationBean -> holder.bind(bean)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The inherited callback is passed to every row, so follow toggles reach whoever set
            // it on this adapter.
            ItemType.contacts -> ChatItemViewHolder(parent.inflate(R.layout.item_chat), callback)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

}

/*
 * Creates and binds the rows of the invite details list. Cells whose extra payload is an
 * InviteUserBean are bound into InviteDetailsVH rows. Those rows are created only for the
 * ItemType.inviteToday view type and receive the inherited callback, so row taps reach whoever set
 * it; other view types fall back to the base adapter.
 */
package com.rendalia.tianmi.main.money.invite

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.personal.InviteUserBean
import com.rendalia.tianmi.tools.others.inflate

class InviteDetailsAdapter : BasePagedAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is InviteDetailsVH -> {
                // A null cell, or one whose extra is not an InviteUserBean, is skipped, and bind
                // is not called for that position.
                item?.also { cell ->
                    (cell.extra as? InviteUserBean)?.also { model ->
                        holder.bind(model, position)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            ItemType.inviteToday ->
                return InviteDetailsVH(parent.inflate(R.layout.item_invite_details), callback)
        }
        // Any view type other than inviteToday is created by BasePagedAdapter.
        return super.onCreateViewHolder(parent, viewType)
    }
}

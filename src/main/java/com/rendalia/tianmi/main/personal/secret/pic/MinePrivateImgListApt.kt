/*
 * Paged adapter for the private picture grid. Rows of type ItemTypes.pics become
 * LivePrivatePicListViewHolder cells, the empty placeholder type gets its own holder, and any
 * other type goes to BasePagedAdapter. Cell actions pass through this adapter's callback.
 */
package com.rendalia.tianmi.main.personal.secret.pic

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.basic.adapters.EmptyPlaceHolderVH
import com.rendalia.tianmi.basic.adapters.ItemType
import com.rendalia.tianmi.bean.personal.MemberPrivateImageBean
import com.rendalia.tianmi.main.home.PopularFunctionVH
import com.rendalia.tianmi.tools.others.inflate

class MinePrivateImgListApt : BasePagedAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Rows whose holder is not a picture cell, or that are still null while paging, are left
        // unbound.
        if (holder is LivePrivatePicListViewHolder && item != null) {
            // Nothing is bound when extra is not a MemberPrivateImageBean.
            val inner = item.extra as? MemberPrivateImageBean
            if (inner != null) {
                holder.bind(inner, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // The lambda forwards to the callback at the moment of use, so a listener assigned later
        // still receives taps.
        ItemTypes.pics -> LivePrivatePicListViewHolder(parent.inflate(R.layout.item_mine_private_pic), { a: String, b: Any? -> callback(a, b) })
        ItemType.emptyPlaceHolder -> EmptyPlaceHolderVH(parent.inflate(R.layout.item_home_empty))
        else -> super.onCreateViewHolder(parent, viewType)
    }
}

/**
 * Cycles through the shared placeholders by position; with three entries, position 7 gives index
 * 1. An empty list throws on the modulo.
 */
fun calcPlaceHolder(pos: Int): Int {
    val list = PopularFunctionVH.placeHolders
    return list[pos % list.size]
}

/*
 * Binds paged system messages to one of three row layouts or to an empty placeholder.
 * getItemViewType reads each item's extra as a SystemMsgListBean.SystemMsgItem and picks the row
 * from its msgType. onCreateViewHolder inflates the matching layout and passes callback to the
 * holder, and onBindViewHolder hands the same item to that holder.
 */
package com.rendalia.tianmi.main.yole.header

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.basic.adapters.EmptyPlaceHolderVH
import com.rendalia.tianmi.bean.conversation.SystemMsgListBean
import com.rendalia.tianmi.main.yole.constant.ItemType
import com.rendalia.tianmi.tools.others.inflate

class SysMsgAdapter : BasePagedAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Rows whose extra is null or is not a SystemMsgItem are left unbound.
        when (holder) {
            is SysMsgNormalVH -> item?.extra?.let { it as? SystemMsgListBean.SystemMsgItem }?.also {
                holder.bind(it)
            }
            is SysMsgImgVH -> item?.extra?.let { it as? SystemMsgListBean.SystemMsgItem }?.also {
                holder.bind(it)
            }
            is SysMsgBtnVH -> item?.extra?.let { it as? SystemMsgListBean.SystemMsgItem }?.also {
                holder.bind(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.sysNormalMsg -> SysMsgNormalVH(parent.inflate(R.layout.item_system_normal_msg), callback)
            ItemType.sysImgMsg -> SysMsgImgVH(parent.inflate(R.layout.item_system_img_msg), callback)
            ItemType.sysMsg -> SysMsgBtnVH(parent.inflate(R.layout.item_system_btn_msg), callback)
            // The empty placeholder uses the ItemType from the base adapters package, not the
            // conversation ItemType imported above.
            com.rendalia.tianmi.basic.adapters.ItemType.emptyPlaceHolder -> EmptyPlaceHolderVH(parent.inflate(R.layout.item_system_empty))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // msgType 0, 1 and 3 each choose a row, any other value keeps the item's own type, and a
        // missing item yields -1. For example, msgType 2 falls back to item.type.
        val itemType = item?.extra?.takeIf { it is SystemMsgListBean.SystemMsgItem }?.let { it as? SystemMsgListBean.SystemMsgItem }?.let {
            when (it.msgType) {
                0 -> ItemType.sysNormalMsg
                1 -> ItemType.sysImgMsg
                3 -> ItemType.sysMsg
                else -> item.type
            }
        }
        return itemType ?: (item?.type ?: -1)
    }
}

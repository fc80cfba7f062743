package com.rendalia.tianmi.main.letter.system

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.EmptyPlaceHolderVH
import com.rendalia.tianmi.bean.conversation.SystemMsgListBean
import com.rendalia.tianmi.tools.others.inflate

class SysMsgAdapter : BasePagedAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: Cell? = getItem(position)
        when (holder) {
            is SysMsgNormalVH -> item?.extra?.let { it as? SystemMsgListBean.SystemMsgItem }?.let { holder.bind(it) }
            is SysMsgImgVH -> item?.extra?.let { it as? SystemMsgListBean.SystemMsgItem }?.let { holder.bind(it) }
            is SysMsgBtnVH -> item?.extra?.let { it as? SystemMsgListBean.SystemMsgItem }?.let { holder.bind(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when {
        viewType == ItemType.sysNormalMsg -> SysMsgNormalVH(parent, callback)
        viewType == ItemType.sysImgMsg -> SysMsgImgVH(parent, callback)
        viewType == ItemType.sysMsg -> SysMsgBtnVH(parent, callback)
        viewType == com.rendalia.tianmi.basic.adapters.ItemType.emptyPlaceHolder -> EmptyPlaceHolderVH(parent.inflate(R.layout.item_system_empty))
        else -> super.onCreateViewHolder(parent, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val msgItem = item?.extra as? SystemMsgListBean.SystemMsgItem
        if (msgItem != null) {
            when (msgItem.msgType) {
                0 -> return ItemType.sysNormalMsg
                1 -> return ItemType.sysImgMsg
                3 -> return ItemType.sysMsg
            }
        }
        return item?.type ?: -1
    }

}

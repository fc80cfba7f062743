/*
 * Creates and binds rows for the unreplied list: unreplied rows, a system top banner and an empty
 * placeholder, leaving every other view type to the base adapter. Unreplied rows and the banner
 * are given the inherited callback when created.
 */
package com.rendalia.tianmi.main.letter.conversationlist.unread

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.paging2.BaseItemType
import com.rendalia.tianmi.basic.adapters.paging2.BasePagedListAdapter
import com.rendalia.tianmi.basic.adapters.paging2.EmptyPlaceHolderVH
import com.rendalia.tianmi.bean.UnreplyInfo
import com.rendalia.tianmi.main.letter.groupchat.privatetip.ChatSysTopViewHolder
import com.rendalia.tianmi.tools.ViewUtil

class MessageUnreplyAdapter: BasePagedListAdapter(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.messageUnread -> MessageUnreplyViewHolder(parent, callback)
            com.rendalia.tianmi.main.ItemType.chatSysTop -> ChatSysTopViewHolder(parent).apply {
                attach(callback)
            }
            // Inflates a layout specific to this list; the placeholder gets no data in
            // onBindViewHolder.
            BaseItemType.emptyPlaceHolder -> EmptyPlaceHolderVH(ViewUtil.inflate(parent, R.layout.layout_recycler_empty_unreply))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is MessageUnreplyViewHolder) {
            (item?.extra as? UnreplyInfo)?.let{
                holder.bind(it)
            }
        } else if (holder is ChatSysTopViewHolder){
            // The banner is bound with null rather than with anything from the cell.
            holder.bind(null)
        }
    }
}

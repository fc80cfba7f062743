/*
 * Paged adapter for the member list shown when sending a gift. Member rows get a
 * ChatRoomViewHolder with the send-gift layout and the adapter's callback; every other view type
 * falls back to the base adapter. Binding here fills only member holders whose cell carries a
 * ChatRoomMemberBean.
 */
package com.rendalia.tianmi.main.yole.chatroom.send

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.conversation.ChatRoomMemberBean
import com.rendalia.tianmi.main.yole.chatroom.ItemType
import com.rendalia.tianmi.tools.others.inflate

class ChatRoomSendGiftAdapter : BasePagedAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemType.chatRoomMember)
            ChatRoomViewHolder(parent.inflate(R.layout.item_chatroom_member_send_gift), callback)
        else
            super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ChatRoomViewHolder -> {
                item?.let {
                    // A member cell whose bean was missing from the state map has no bean as its
                    // extra, so its holder is left unbound.
                    when (val extra = it.extra) {
                        is ChatRoomMemberBean -> holder.bind(extra)
                    }
                }
            }
        }
    }
}

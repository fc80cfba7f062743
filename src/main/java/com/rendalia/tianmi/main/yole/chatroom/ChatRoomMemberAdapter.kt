/*
 * Paged adapter that gives chat room member rows their own view holder and leaves every other view
 * type to BasePagedAdapter's creation.
 */
package com.rendalia.tianmi.main.yole.chatroom

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.bean.conversation.ChatRoomMemberBean
import com.rendalia.tianmi.tools.others.inflate

class ChatRoomMemberAdapter : BasePagedAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.chatRoomMember -> ChatRoomViewHolder(
                parent.inflate(R.layout.item_chatroom_member), callback
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ChatRoomViewHolder -> getItem(position)?.also {
                (it.extra as? ChatRoomMemberBean)?.also { item -> holder.bind(item) }
            }
        }
    }

}

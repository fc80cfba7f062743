/*
 * Provides an empty placeholder row: the holder wraps a bare View and binds nothing, and its
 * Provider makes a new one on each call.
 */
package com.rendalia.tianmi.main.letter.groupchat.privatetip

import android.view.View
import android.view.ViewGroup
import com.rendalia.tianmi.basic.adapters.paging2.PagedListViewHolder
import com.rendalia.tianmi.basic.adapters.paging2.PagedViewHolderProvider

/** The system row at the top of a chat list; the group chat's tip it held is in no file, so it stays empty. */
class ChatSysTopViewHolder(parent: ViewGroup) : PagedListViewHolder(View(parent.context)) {
    override fun bind(data: Any?) = Unit

    class Provider : PagedViewHolderProvider {
        override fun provide(parent: ViewGroup) = ChatSysTopViewHolder(parent)
    }
}

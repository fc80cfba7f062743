/*
 * Shows a pinned chat-room message as a bubble on the receiver or sender side, depending on
 * message direction, and uses its raw text as the summary. newView builds one holder with both
 * views, and bindView fills one and hides the other.
 */
package com.rendalia.tianmi.main.yole.custom.topmessage

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.logger.DebugLog

import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider
import io.rong.imlib.model.Message

@ProviderTag(messageContent = ChatRoomTopMessage::class)
class ChatRoomTopMessageProvider : IContainerItemProvider.MessageProvider<ChatRoomTopMessage>() {

    inner class ViewHolder {
        var tv_top_msg_sender: TextView? = null
        var tv_top_msg_receiver: TextView? = null
    }
    override fun newView(context: Context, group: ViewGroup): View {
        // Both sender and receiver text views live in one layout, so a recycled view can switch
        // sides.
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_top_msg, null)
        val holder = ViewHolder()
        holder.tv_top_msg_sender = view.findViewById(R.id.tv_top_msg_sender)
        holder.tv_top_msg_receiver = view.findViewById(R.id.tv_top_msg_receiver)
        view.tag = holder
        return view
    }

    override fun bindView(view: View, position: Int, chatRoomTopMessage: ChatRoomTopMessage, uiMessage: UIMessage) {
        val holder = view.tag as ViewHolder
        DebugLog.d("私信-置顶消息UI $chatRoomTopMessage")
        // Received messages go in the receiver view; anything else, including sent ones, goes in
        // the sender view. Each branch sets both visibilities, because a recycled view may still
        // show the other side.
        if (uiMessage.messageDirection == Message.MessageDirection.RECEIVE) {
            holder.tv_top_msg_receiver?.text = chatRoomTopMessage.msgContent
            holder.tv_top_msg_receiver?.visibility = View.VISIBLE
            holder.tv_top_msg_sender?.visibility = View.GONE
        } else {
            holder.tv_top_msg_sender?.text = chatRoomTopMessage.msgContent
            holder.tv_top_msg_receiver?.visibility = View.GONE
            holder.tv_top_msg_sender?.visibility = View.VISIBLE
        }
    }

    override fun getContentSummary(data: ChatRoomTopMessage): Spannable {
        // Uses msgContent unchanged, with no sender name or styling.
        return SpannableString(data.msgContent)
    }

    override fun onItemClick(view: View?, position: Int, content: ChatRoomTopMessage?, message: UIMessage?) {

    }
}

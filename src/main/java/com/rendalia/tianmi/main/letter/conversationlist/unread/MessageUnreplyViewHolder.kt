/*
 * Row holder that stores its bound item in the view's tag, so the click handler set once in init
 * reports whichever member the row currently shows.
 */
package com.rendalia.tianmi.main.letter.conversationlist.unread

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.paging2.Paging2
import com.rendalia.tianmi.bean.UnreplyInfo
import com.rendalia.tianmi.tools.others.inflate
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.transformCropCircle

/** One member whose letter waits for a reply: avatar and name; a tap opens the chat. */
class MessageUnreplyViewHolder(parent: ViewGroup, callback: (String, Any?) -> Unit) :
    RecyclerView.ViewHolder(parent.inflate(R.layout.item_message_unreply)) {

    private val avatar = itemView.findViewById<ImageView>(R.id.avatar)
    private val nickname = itemView.findViewById<TextView>(R.id.nickname)

    init {
        // Reports Paging2.ITEM_CLICKED with the tag; before the first bind the tag is null.
        itemView.setOnClickCallback { callback(Paging2.ITEM_CLICKED, itemView.tag) }
    }

    fun bind(item: UnreplyInfo) {
        itemView.tag = item
        // The default head image serves as both placeholder and error image, cropped to a circle.
        avatar.load(item.profilePicture, R.mipmap.img_default_head, R.mipmap.img_default_head, transformCropCircle)
        nickname.text = item.nickName
    }
}

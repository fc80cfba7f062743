/*
 * Binds one chat-room member row, showing the name, a round avatar thumbnail, a gender icon and a
 * check mark. A tap flips the member bean's isChecked flag and reports the new state through the
 * callback, using an event key and the bean.
 */
package com.rendalia.tianmi.main.yole.chatroom.send

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.conversation.ChatRoomMemberBean
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback

import kotlinx.android.extensions.LayoutContainer

class ChatRoomViewHolder(override val containerView: View, val callback: (String, Any?) -> Unit) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(item: ChatRoomMemberBean) {
        // The bound bean is kept on the row view as its tag.
        itemView.tag = item

        containerView.findViewById<TextView>(R.id.name).text = item.nickName

        containerView.findViewById<ImageView>(R.id.avatar).load(ImageCached.thumbnail(item.profilePicture, dpToPx(40)),
            R.drawable.shape_e8e8e8_oval,R.drawable.shape_e8e8e8_oval, Injections.transformCropCircle)

        // 性别
        containerView.findViewById<ImageView>(R.id.gender).setImageResource(
            when (item.gender) {
                1 -> R.mipmap.img_icon_male
                // Any gender value other than 1 or 2 falls through to the secret icon.
                2 -> R.mipmap.img_icon_female
                else -> R.mipmap.img_popup_biref_icon_secret
        })

        // The mark shows the flag as it is on bind, which includes ids the view model pre-checked
        // from the selection.
        if(item.isChecked){
            containerView.findViewById<ImageView>(R.id.imgv_check_status).setImageResource(R.mipmap.icon_brown_checked)
        }else{
            containerView.findViewById<ImageView>(R.id.imgv_check_status).setImageResource(R.mipmap.icon_brown_uncheck)
        }

        // The handler changes the bean itself rather than a copy, so later binds of the same bean
        // show the new state; the view is not redrawn here.
        itemView.setOnClickCallback {
            if(item.isChecked.not()){
                item.isChecked = true
                callback.invoke("CHAT_ROOM_MEMBER_CHECKED", item)
            }else{
                item.isChecked = false
                callback.invoke("CHAT_ROOM_MEMBER_UNCHECK", item)
            }
        }
    }
}

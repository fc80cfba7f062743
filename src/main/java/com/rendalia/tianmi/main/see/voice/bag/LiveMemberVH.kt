/*
 * Holds one seat occupant row in a RecyclerView. On each bind it stores the item in the view tag,
 * picks a badge and avatar border from the seat index, shows the selection mark and loads a round
 * thumbnail. The click listener is set once at construction and reads the item back from the tag.
 * A recycled holder therefore reports its latest bound item through the callback under the key
 * "adapter_item_clicked".
 */
package com.rendalia.tianmi.main.see.voice.bag

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback

import kotlinx.android.extensions.LayoutContainer

class LiveMemberVH(
    override val containerView: View,
    callback: ((String, Any?) -> Unit)
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    init {
        itemView.setOnClickCallback {
            (itemView.tag as? LiveSeatUserInfo)?.run {
                callback.invoke("adapter_item_clicked", this)
            }
        }
    }

    fun bind(item: LiveSeatUserInfo) {
        itemView.tag = item

        // A negative index gets the room-owner badge and index 0 gets the host badge. Any positive
        // index shows its number instead, so index 3 shows "3" with the white border.
        if (item.seatIndex < 0) {
            containerView.findViewById<TextView>(R.id.indexText).visibility = View.GONE
            containerView.findViewById<ImageView>(R.id.indexIcon).visibility = View.VISIBLE
            containerView.findViewById<ImageView>(R.id.indexIcon).setImageResource(R.mipmap.img_live_multi_audio_gift_seat_room_owner)
            containerView.findViewById<ImageView>(R.id.avatarBorder).setImageResource(R.drawable.shape_32cefe_oval)
        } else if (item.seatIndex == 0) {
            containerView.findViewById<TextView>(R.id.indexText).visibility = View.GONE
            containerView.findViewById<ImageView>(R.id.indexIcon).visibility = View.VISIBLE
            containerView.findViewById<ImageView>(R.id.indexIcon).setImageResource(R.mipmap.img_live_multi_audio_gift_seat_host)
            containerView.findViewById<ImageView>(R.id.avatarBorder).setImageResource(R.drawable.shape_32cefe_oval)
        } else {
            // Every branch sets the visibility of both indexText and indexIcon, because a recycled
            // view may still show the other state.
            containerView.findViewById<TextView>(R.id.indexText).visibility = View.VISIBLE
            containerView.findViewById<TextView>(R.id.indexText).text = item.seatIndex.toString()
            containerView.findViewById<ImageView>(R.id.indexIcon).visibility = View.GONE
            containerView.findViewById<ImageView>(R.id.avatarBorder).setImageResource(R.drawable.shape_ffffff_oval)
        }

        // The selected view is visible when the item is selected; both states are set on every
        // bind.
        containerView.findViewById<ImageView>(R.id.selected).visibility = if (item.selected) View.VISIBLE else View.GONE

        // The thumbnail is requested at 32dp converted to pixels with quality 10. The same grey
        // oval is passed as both drawable arguments, and the crop-circle transform makes the image
        // round.
        containerView.findViewById<ImageView>(R.id.avatar).load(
            ImageCached.thumbnail(item.profilePicture, ImageCached.dp2px(32), quality = 10),
            R.drawable.shape_e8e8e8_oval,
            R.drawable.shape_e8e8e8_oval,
            Injections.transformCropCircle
        )
    }
}

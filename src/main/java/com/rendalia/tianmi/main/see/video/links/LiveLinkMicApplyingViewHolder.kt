/*
 * Shows one applicant row with a circular avatar and a nickname, and reports delete or accept taps
 * through the callback together with the bound applicant. The click listeners are set once in init
 * and read the applicant from itemView.tag, so a tap reaches the callback only after bind has run.
 * Until then the tag cast fails and taps are ignored. The accept and delete controls are shown
 * only when the row was built for the room owner.
 */
package com.rendalia.tianmi.main.see.video.links

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.link.MicWaitingItemBean
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.load

import kotlinx.android.extensions.LayoutContainer

class LiveLinkMicApplyingViewHolder(override val containerView: View, private val isRoomOwner: Boolean, private val callback: (String, Any) -> Unit) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    init {
        containerView.findViewById<ImageView>(R.id.delete).setOnClickListener { view ->
            Tracker.onClick(view)
            (itemView.tag as? MicWaitingItemBean)?.let {
                callback(ITEM_APPLYING_DELETE_CLICK, it)
            }
        }
        containerView.findViewById<TextView>(R.id.accept).setOnClickListener { view ->
            Tracker.onClick(view)
            (itemView.tag as? MicWaitingItemBean)?.let {
                callback(ITEM_APPLYING_ACCEPT_CLICK, it)
            }
        }
    }

    fun bind(item: MicWaitingItemBean) {
        // Keeping the bean in the tag lets the listeners set in init act on whichever applicant a
        // recycled row currently shows.
        itemView.tag = item
        // The avatar is requested as a 40dp thumbnail, with the grey oval drawable passed twice,
        // and is cropped to a circle.
        containerView.findViewById<ImageView>(R.id.avatar).load(
            ImageCached.thumbnail(item.profilePicture, 40.dpToPx()),
            R.drawable.shape_e8e8e8_oval,
            R.drawable.shape_e8e8e8_oval,
            Injections.transformCropCircle
        )
        containerView.findViewById<TextView>(R.id.nickname).text = item.nickName
        // Only the room owner may accept or delete applications
        if (isRoomOwner) {
            containerView.findViewById<TextView>(R.id.accept).visibility = View.VISIBLE
            containerView.findViewById<ImageView>(R.id.delete).visibility = View.VISIBLE
        } else {
            containerView.findViewById<TextView>(R.id.accept).visibility = View.GONE
            containerView.findViewById<ImageView>(R.id.delete).visibility = View.GONE
        }
    }
}

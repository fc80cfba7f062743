/*
 * Binds one guard ranking row from a GuardRankBean and its adapter position; the class is open so
 * subclasses can override bind. The avatar's tag carries the bean's id from bind to the click
 * listener set once in the constructor. The listener forwards that id under
 * "ITEM_CLICK_GUARD_HEAD" only when it is an Int.
 */
package com.rendalia.tianmi.main.see.video.shouhu

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.shouhu.GuardRankBean
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.load

import kotlinx.android.extensions.LayoutContainer

open class LiveGuardRankListViewHolder(
    override val containerView: View,
    private val callback: (String, Any) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    init {
        containerView.findViewById<ImageView>(R.id.avatar).setOnClickListener {
            // The tag is read at click time, so a recycled holder reports the id of its latest
            // bind.
            val userId = containerView.findViewById<ImageView>(R.id.avatar).tag
            if (userId is Int) {
                callback("ITEM_CLICK_GUARD_HEAD", userId)
            }
        }
    }

    open fun bind(item: GuardRankBean, position: Int) {
        itemView.tag = item

        containerView.findViewById<ImageView>(R.id.avatar).tag = item.id
        // The thumbnail is requested at 34dp and cropped to a circle, with the same grey oval
        // drawable passed for both drawable arguments.
        containerView.findViewById<ImageView>(R.id.avatar).load(
            ImageCached.thumbnail(
                item.profilePicture,
                dpToPx(34)
            ),
            R.drawable.shape_e8e8e8_oval,
            R.drawable.shape_e8e8e8_oval,
            Injections.transformCropCircle
        )
        containerView.findViewById<ImageView>(R.id.avatarDecor).load(item.headframeUrl)
        containerView.findViewById<TextView>(R.id.nickname).text = item.nickName
        containerView.findViewById<TextView>(R.id.itemGuardRankNum).text = "${item.totalNumber}"

        // Positions are zero-based, so position 4 shows " 5" and position 9 shows "10".
        val rank = position + 1
        // Single-digit ranks get a leading space
        if (rank > 9) {
            containerView.findViewById<TextView>(R.id.txtGuardRankNum).text = "$rank"
        } else {
            containerView.findViewById<TextView>(R.id.txtGuardRankNum).text = " $rank"
        }
    }
}

/*
 * Binds the header row of a guard ranking list, showing the first entry of the item's top ranking
 * (avatar, frame, nickname, total) and two counts formatted into string resources. The head
 * image's tag carries the shown entry's id from bind to the click listener installed once in the
 * constructor. That listener forwards the id through the callback under "ITEM_CLICK_GUARD_HEAD"
 * only when the tag is an Int.
 */
package com.rendalia.tianmi.main.see.video.shouhu

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.load
import com.makeramen.roundedimageview.RoundedImageView

import kotlinx.android.extensions.LayoutContainer

class LiveGuardRankListHeadViewHolder(
    override val containerView: View,
    callback: (String, Any) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    init {
        containerView.findViewById<RoundedImageView>(R.id.itemGuardRankTopHead).setOnClickListener {
            // The tag is read when the click happens, so it reflects whichever item this recycled
            // holder was last bound to.
            val userId = containerView.findViewById<RoundedImageView>(R.id.itemGuardRankTopHead).tag
            if (userId is Int) {
                callback("ITEM_CLICK_GUARD_HEAD", userId)
            }
        }
    }

    fun bind(item: GuardTop) {
        itemView.tag = item

        // getOrNull keeps an empty ranking from throwing. The tag then becomes null, so clicks on
        // the head are ignored.
        val top = item.topGuardRank.getOrNull(0)
        containerView.findViewById<RoundedImageView>(R.id.itemGuardRankTopHead).tag = top?.id

        // The avatar thumbnail is requested at 80dp and the frame at 100dp, so the frame can
        // surround the avatar.
        containerView.findViewById<RoundedImageView>(R.id.itemGuardRankTopHead).load(
            ImageCached.thumbnail(
                top?.profilePicture,
                dpToPx(80)
            )
        )
        containerView.findViewById<ImageView>(R.id.itemGuardRankTopFrame).load(
            ImageCached.thumbnail(
                top?.headframeUrl,
                dpToPx(100)
            )
        )
        containerView.findViewById<TextView>(R.id.itemGuardRankTopNickName).text = top?.nickName
        containerView.findViewById<TextView>(R.id.itemGuardRankTopNum).text = "${top?.totalNumber}"

        containerView.findViewById<TextView>(R.id.itemGuardRankTopGod).text = String.format(
            getString(R.string.txt_guard_skeeper_num),
            item.scount
        )

        containerView.findViewById<TextView>(R.id.itemGuardRankTopGeneral).text = String.format(
            getString(R.string.txt_guard_keeper_num),
            item.gcount
        )
    }
}

/*
 * Binds one similar-room item. It shows the rounded cover thumbnail and the member count, and it
 * preloads a small blurred copy of the cover at screen size into Glide's cache. A click reports
 * the bound LiveItemBean under the key "adapter_item_clicked". The holder finds that item through
 * itemView.tag, which bind sets.
 */
package com.rendalia.tianmi.main.see.video.liveend

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.main.home.PopularFunctionVH
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.screenHeight
import com.rendalia.tianmi.tools.others.screenWidth
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_similar_room.*

class LiveEndSimilarRoomVH(
    override val containerView: View,
    private val callback: (String, Any?) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    // The listener is set once but reads the tag at click time, so after recycling it reports
    // whichever item was bound last.
    init {
        itemView.setOnClickCallback {
            val tag = itemView.tag
            if (tag is LiveItemBean) {
                callback("adapter_item_clicked", tag)
            }
        }
    }

    fun bind(item: LiveItemBean, pos: Int) {
        itemView.tag = item
        val placeHolderResId = calcPlaceHolder(pos)
        cover.load(
            ImageCached.thumbnail(item.roomImageUrl, Injections.screenWidthD2, quality = 75),
            placeHolderResId,
            placeHolderResId,
            Injections.transformRounded6
        )
        // preload fills Glide's cache with the blurred image without showing it in any view.
        Glide.with(cover)
            .load(
                ImageCached.thumbnail(
                    item.roomImageUrl,
                    Injections.screenWidthD8,
                    Injections.screenHeightD8,
                    1
                )
            ).apply(RequestOptions.bitmapTransform(Injections.transformBlur6))
            .preload(screenWidth, screenHeight)
        memberCount.text = item.peopleNumber.toString()
    }
}

// Picks a placeholder by cycling through the shared list.
private fun calcPlaceHolder(pos: Int): Int {
    // The position wraps around the list. For example, with 4 placeholders, position 6 uses index
    // 2. The list must not be empty.
    return PopularFunctionVH.placeHolders[pos % PopularFunctionVH.placeHolders.size]
}

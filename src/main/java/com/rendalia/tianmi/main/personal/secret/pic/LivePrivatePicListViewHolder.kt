/*
 * Binds one private picture grid cell. The adapter passes each MemberPrivateImageBean with its
 * position. A tap on the cover sends the picture's content to the adapter callback, tagged
 * ITEM_MINE_PRIVATE_PIC_CLICK. The cover then loads a rounded, low-quality quarter-width
 * thumbnail, using a placeholder picked by position. A small blurred copy is also pushed into
 * Glide's cache.
 */
package com.rendalia.tianmi.main.personal.secret.pic

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.rendalia.tianmi.bean.personal.MemberPrivateImageBean
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.screenHeight
import com.rendalia.tianmi.tools.others.screenWidth

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_mine_private_pic.*

class LivePrivatePicListViewHolder(override val containerView: View, private val callback: (String, Any?) -> Unit) :
    RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(item: MemberPrivateImageBean, pos: Int) {
        // The bean goes on itemView.tag so code holding only the view can reach the bound item.
        itemView.tag = item

        cover.setOnClickCallback {
            callback(ITEM_MINE_PRIVATE_PIC_CLICK, item.content)
        }
        // The same placeholder serves for both loading and error, so neighbouring cells differ in
        // colour even when a load fails.
        val placeHolder = calcPlaceHolder(pos)
        cover.load(
            ImageCached.thumbnail(item.content, Injections.screenWidthD4, quality = 10),
            placeHolder,
            placeHolder,
            Injections.transformRounded5
        )
        // preload a blurred copy of the picture
        val url = ImageCached.thumbnail(item.content, Injections.screenWidthD8, Injections.screenHeightD8, 1)
        // Preloading at full screen size only warms Glide's cache for a blurred, screen-sized
        // request of this URL; nothing is shown here.
        Glide.with(cover)
            .load(url)
            .apply(RequestOptions.bitmapTransform(Injections.transformBlur6))
            .preload(screenWidth, screenHeight)
    }
}

/*
 * Binds a live-room LiveItemBean into a card and reports clicks through the callback. bind stores
 * the item in itemView.tag, and the click handler set once in init reads it back, so a reused
 * holder reports the item it currently shows. bind loads the cover with a placeholder chosen by
 * position and warms Glide's cache with a small blurred copy, without displaying it. It also sets
 * the corner icon, title shadow, charm badge and PK or mic badge. Each choice sets visibility in
 * every branch, because holders are reused for other items.
 */
package com.rendalia.tianmi.main.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getDrawable
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.screenHeight
import com.rendalia.tianmi.tools.others.screenWidth
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.extensions.LayoutContainer

open class PopularFunctionVH(
        override val containerView: View,
        private val callback: (name: String, value: Any) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    companion object {
        /**
         * Six placeholder drawables, cycled by calcPlaceHolder so that neighbouring positions get
         * different ones while the cover loads.
         */
        val placeHolders = listOf(
                R.drawable.shape_f2f3fe_5, R.drawable.shape_ece9f6_5,
                R.drawable.shape_c5c1d5_5, R.drawable.shape_e8dcea_5,
                R.drawable.shape_fbe8eb_5, R.drawable.shape_fff6f8_5
        )
    }

    init {
        // Registered once per holder; if the tag is not a LiveItemBean, as before any bind, the
        // as? cast yields null and nothing is sent.
        itemView.setOnClickCallback {
            (itemView.tag as? LiveItemBean)?.let { callback("adapter_item_clicked", it) }
        }
    }

    fun bind(item: LiveItemBean, pos: Int) {
        // Set first so the click handler sees this item from now on.
        itemView.tag = item

        val placeHolder = calcPlaceHolder(pos)
        // The cover thumbnail is sized by Injections.screenWidthD2 and drawn with the rounded
        // transform, with the position-based placeholder passed for both placeholder arguments.
        containerView.findViewById<ImageView>(R.id.cover).load(ImageCached.thumbnail(item.roomImageUrl, Injections.screenWidthD2, 0, 75),
                placeHolder, placeHolder, Injections.transformRounded5)
        // 预加载模糊图
        Glide.with(containerView.findViewById<ImageView>(R.id.cover))
                .load(ImageCached.thumbnail(item.roomImageUrl, Injections.screenWidthD8, Injections.screenHeightD8, 1))
                .apply(RequestOptions.bitmapTransform(Injections.transformBlur6))
                .preload(screenWidth, screenHeight)

        // A null or empty icon URL hides the view; otherwise the icon is loaded at 30 dp.
        if (item.rightUponIcon.isNullOrEmpty()) {
            containerView.findViewById<ImageView>(R.id.rightTopIcon).visibility = View.GONE
        } else {
            containerView.findViewById<ImageView>(R.id.rightTopIcon).visibility = View.VISIBLE
            containerView.findViewById<ImageView>(R.id.rightTopIcon).loadThumbnails(item.rightUponIcon, 30.dpToPx())
        }

        containerView.findViewById<TextView>(R.id.roomTitle).text = item.roomName
        // Reads the text back from the TextView rather than roomName, so a null name gives empty
        // text and hides the shadow; INVISIBLE keeps its space in the layout.
        containerView.findViewById<ImageView>(R.id.shadow).visibility = if (containerView.findViewById<TextView>(R.id.roomTitle).text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        val grade = item.charmRanking
        // Ranks 1 to 3 differ only in the badge drawable: the member count is hidden but keeps its
        // space, and the rank and charm texts appear. For charmRanking 2 the badge is
        // charm_level_2 and the rank text is the literal prefix followed by 2.
        if (grade == 1) {
            containerView.findViewById<TextView>(R.id.memberCount).visibility = View.INVISIBLE
            containerView.findViewById<ImageView>(R.id.imgv_charm).visibility = View.VISIBLE
            containerView.findViewById<ImageView>(R.id.imgv_charm).background = getDrawable(R.mipmap.charm_level_1)
            containerView.findViewById<TextView>(R.id.tv_charm_rank).visibility = View.VISIBLE
            containerView.findViewById<TextView>(R.id.tv_charm_count).visibility = View.VISIBLE
            containerView.findViewById<TextView>(R.id.tv_charm_rank).text = "热"+ item.charmRanking
            containerView.findViewById<TextView>(R.id.tv_charm_count).text = CoinsUtils.format(item.roomCharm, true)+"魅力值"
        } else if (grade == 2) {
            containerView.findViewById<TextView>(R.id.memberCount).visibility = View.INVISIBLE
            containerView.findViewById<ImageView>(R.id.imgv_charm).visibility = View.VISIBLE
            containerView.findViewById<ImageView>(R.id.imgv_charm).background = getDrawable(R.mipmap.charm_level_2)
            containerView.findViewById<TextView>(R.id.tv_charm_rank).visibility = View.VISIBLE
            containerView.findViewById<TextView>(R.id.tv_charm_count).visibility = View.VISIBLE
            containerView.findViewById<TextView>(R.id.tv_charm_rank).text = "热"+ item.charmRanking
            containerView.findViewById<TextView>(R.id.tv_charm_count).text = CoinsUtils.format(item.roomCharm, true)+"魅力值"
        } else if (grade == 3) {
            containerView.findViewById<TextView>(R.id.memberCount).visibility = View.INVISIBLE
            containerView.findViewById<ImageView>(R.id.imgv_charm).visibility = View.VISIBLE
            containerView.findViewById<ImageView>(R.id.imgv_charm).background = getDrawable(R.mipmap.charm_level_3)
            containerView.findViewById<TextView>(R.id.tv_charm_rank).visibility = View.VISIBLE
            containerView.findViewById<TextView>(R.id.tv_charm_count).visibility = View.VISIBLE
            containerView.findViewById<TextView>(R.id.tv_charm_rank).text = "热"+ item.charmRanking
            containerView.findViewById<TextView>(R.id.tv_charm_count).text = CoinsUtils.format(item.roomCharm, true)+"魅力值"
        } else {
            // Any other rank, including 0 or a negative value, hides the badge views and puts the
            // formatted roomCharm into the memberCount view instead.
            containerView.findViewById<TextView>(R.id.memberCount).visibility = View.VISIBLE
            containerView.findViewById<ImageView>(R.id.imgv_charm).visibility = View.GONE
            containerView.findViewById<TextView>(R.id.tv_charm_rank).visibility = View.GONE
            containerView.findViewById<TextView>(R.id.tv_charm_count).visibility = View.GONE
            containerView.findViewById<TextView>(R.id.memberCount).text = CoinsUtils.format(item.roomCharm, true)+"魅力值"
        }


        // PK takes priority: when isInPk is 1 only pking shows. Otherwise mic shows only when
        // joinNumber is above 0, and both are hidden when it is 0 or less.
        if (item.isInPk == 1) {
            containerView.findViewById<TextView>(R.id.pking).visibility = View.VISIBLE
            containerView.findViewById<TextView>(R.id.mic).visibility = View.GONE
        } else {
            if (item.joinNumber > 0) {
                containerView.findViewById<TextView>(R.id.pking).visibility = View.GONE
                containerView.findViewById<TextView>(R.id.mic).visibility = View.VISIBLE
            } else {
                containerView.findViewById<TextView>(R.id.pking).visibility = View.GONE
                containerView.findViewById<TextView>(R.id.mic).visibility = View.GONE
            }
        }
    }

    private fun calcPlaceHolder(pos: Int): Int {
        // Wraps the position over the six entries; for example, pos 7 gives 7 % 6 = 1, the second
        // drawable. A negative pos gives a negative remainder, so the list lookup throws.
        return placeHolders[pos % placeHolders.size]
    }
}

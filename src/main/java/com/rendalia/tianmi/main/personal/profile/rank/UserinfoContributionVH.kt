/*
 * Binds one row of a contribution ranking list from a RankInfo: the rank number, a round avatar
 * with an optional frame, a nickname coloured by VIP level, a gender icon and a coin total. bind
 * stores the item in the view tag. The click listener, set up once in init, reads that tag and
 * reports whatever item is currently shown through the callback with the "adapter_item_clicked"
 * event.
 */
package com.rendalia.tianmi.main.personal.profile.rank

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.audio.RankInfo
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.VIPDisplayUtils
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.extensions.LayoutContainer

class UserinfoContributionVH (
        override val containerView: View,
        private val callback: (event: String, userData: Any?) -> Unit
) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {
    init {
        // The tag is read at click time instead of capturing an item, so a recycled holder reports
        // its latest binding. Before any bind, the cast yields null and the click is ignored.
        itemView.setOnClickCallback {
            (itemView.tag as? RankInfo)?.also {
                callback.invoke("adapter_item_clicked", it)
            }
        }
    }

    fun bind(item: RankInfo, position: Int) {
        itemView.tag = item

        // The shown rank is position plus 3, so position 1 displays "4".
        containerView.findViewById<TextView>(R.id.pos).text = "${position + 3}"
        containerView.findViewById<ImageView>(R.id.avatar).load(ImageCached.thumbnail(item.receiveProfilePicture, ImageCached.dp2px(36)), transformation = Injections.transformCropCircle)
        // The frame view is hidden when there is no frame URL, so a recycled row never keeps the
        // previous user's frame.
        if(item.headframeUrl.isNullOrEmpty()){
            containerView.findViewById<ImageView>(R.id.avatarDecor).visibility = View.GONE
        }else{
            containerView.findViewById<ImageView>(R.id.avatarDecor).visibility = View.VISIBLE
            containerView.findViewById<ImageView>(R.id.avatarDecor).load(ImageCached.thumbnail(item.headframeUrl, ImageCached.dp2px(100)))
        }
        containerView.findViewById<TextView>(R.id.nickname).setTextColor(getColor(VIPDisplayUtils.setVipUserNameColor(item.vipLevel,true,"#333333")))
        containerView.findViewById<TextView>(R.id.nickname).text = item.receiveMemberNickName
        VIPDisplayUtils.setVipUserNameplate(item.vipLevel, containerView.findViewById<TextView>(R.id.brandValue))
        VIPDisplayUtils.setVipUserBrand(item.vipLevel, containerView.findViewById<ImageView>(R.id.brand))
        // INVISIBLE hides the level view but keeps its space in the layout.
        containerView.findViewById<TextView>(R.id.level).visibility = View.INVISIBLE
        // Gender 1 picks the male icon and 2 the female icon; any other value shows the secret
        // icon.
        containerView.findViewById<ImageView>(R.id.gender).setImageResource(when {
            item.gender == 1 -> R.mipmap.img_icon_male
            item.gender == 2 -> R.mipmap.img_icon_female
            else -> R.mipmap.img_popup_biref_icon_secret

        })
        val value = containerView.findViewById<TextView>(R.id.value)
        value.text = "${item.totalNumber} ${value.context.resources.getString(R.string.coins)}"
    }

}

/*
 * Binds one ranking row of a live audio room list to its views and reports taps on the row back
 * through the callback. The adapter calls bind with a RankInfo and a position. bind stores the
 * item in itemView.tag, and the click listener set up in init reads that tag, so a tap always
 * carries the item that was bound last.
 */
package com.rendalia.tianmi.main.see.video.top123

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

class LiveAudioRankingVH(override val containerView: View, private val callback: (String, Any?) -> Unit)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {

    init {
        // A tap before any bind, or with a tag that is not a RankInfo, does nothing. Otherwise the
        // callback receives the key "adapter_item_clicked" and the item.
        itemView.setOnClickCallback {
            itemView.tag?.let {
                if (it is RankInfo) {
                    callback.invoke("adapter_item_clicked", it)
                }
            }
        }
    }

    fun bind(item: RankInfo, position: Int) {
        itemView.tag = item
        // The shown rank is the position plus 3, so position 0 shows 3 and position 1 shows 4.
        containerView.findViewById<TextView>(R.id.pos).text = (position + 3).toString()
        containerView.findViewById<ImageView>(R.id.avatar).load(
                ImageCached.thumbnail(item.receiveProfilePicture, ImageCached.dp2px(36)),
                transformation = Injections.transformCropCircle)
        // A null or empty frame URL hides the decoration, so a recycled row does not keep the
        // previous item's frame. Otherwise the frame is made visible and loaded as a 100dp
        // thumbnail.
        if (item.headframeUrl.isNullOrEmpty()) {
            containerView.findViewById<ImageView>(R.id.avatarDecor).visibility = View.GONE
        } else {
            containerView.findViewById<ImageView>(R.id.avatarDecor).visibility = View.VISIBLE
            containerView.findViewById<ImageView>(R.id.avatarDecor)
                    .load(ImageCached.thumbnail(item.headframeUrl, ImageCached.dp2px(100)))
        }
        containerView.findViewById<TextView>(R.id.nickname)
                .setTextColor(getColor(VIPDisplayUtils.setVipUserNameColor(item.vipLevel, true, "#333333")))
        containerView.findViewById<TextView>(R.id.nickname).text = item.receiveMemberNickName
        VIPDisplayUtils.setVipUserNameplate(item.vipLevel, containerView.findViewById<TextView>(R.id.brandValue))
        VIPDisplayUtils.setVipUserBrand(item.vipLevel, containerView.findViewById<ImageView>(R.id.brand))
        // The level view is always hidden but keeps its layout space, because it is INVISIBLE
        // rather than GONE.
        containerView.findViewById<TextView>(R.id.level).visibility = View.INVISIBLE
        // Gender 1 maps to the male icon and 2 to the female icon. Any other value gets the secret
        // icon.
        containerView.findViewById<ImageView>(R.id.gender).setImageResource(when(item.gender){
            1 -> R.mipmap.img_icon_male
            2 -> R.mipmap.img_icon_female
            else ->R.mipmap.img_popup_biref_icon_secret
        })
        val context = containerView.findViewById<TextView>(R.id.value).context
        // The value text is the total number followed by the localized coins string, separated by
        // a space.
        containerView.findViewById<TextView>(R.id.value).text =
                "${item.totalNumber} ${context.resources.getString(R.string.coins)}"
    }
}

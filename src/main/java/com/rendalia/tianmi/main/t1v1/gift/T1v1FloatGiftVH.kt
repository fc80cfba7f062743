/*
 * Shows one floating gift notice with a round sender avatar, nickname, gift name, count and gift
 * image. The gift image is either an animated WebP loaded through its own target or a static
 * thumbnail. The animated target is kept in a field so that onViewDetachedFromWindow can release
 * it.
 */
package com.rendalia.tianmi.main.t1v1.gift

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rendalia.tianmi.bean.gift.GiftListBean
import com.rendalia.tianmi.databinding.CellT1v1FloatGiftBinding
import com.rendalia.tianmi.tools.ImageCached as OSSImageUtil
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.transformCropCircle
import com.rendalia.tianmi.widgets.webp.WebpDrawableImageViewTarget

class T1v1FloatGiftVH(
    parent: ViewGroup,
    private val binding: CellT1v1FloatGiftBinding = CellT1v1FloatGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Avatar and gift images are loaded on every call, even when the row is hidden.
     */
    fun bind(item: T1v1FloatGiftInfo) {
        val amount = item.amount
        // Only a negative amount hides the row; for example, -1 hides it and 0 shows it.
        itemView.visibility = if (amount > -1) View.VISIBLE else View.GONE
        binding.avatar.load(
            OSSImageUtil.thumbnail(
                item.sender.profilePicture,
                30.dpToPx(), quality = 10
            ), transformation = transformCropCircle
        )
        binding.nickname.text = item.sender.nickName
        binding.sent.text = "送了" + item.gift.giftName
        binding.count.text = "x" + amount
        displayGiftImage(item.gift)
    }

    private fun displayGiftImage(data: GiftListBean) {
        if (data.dynamicEffect == "webp") {
            animTarget = WebpDrawableImageViewTarget(binding.gift, Int.MAX_VALUE)
            Glide.with(binding.gift).load(data.srcUrl).into(animTarget as WebpDrawableImageViewTarget)
        } else {
            binding.gift.load(OSSImageUtil.thumbnail(data.giftImgUrl, 32.dpToPx()))
        }
    }

    fun onViewAttachedToWindow() {
        // no-op
    }

    fun onViewDetachedFromWindow() {
        // After a static-image bind the field is null, so this only releases a target left by a
        // WebP bind.
        animTarget?.dispose()
        animTarget = null
    }

    private var animTarget: WebpDrawableImageViewTarget? = null
}

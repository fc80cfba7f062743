/*
 * Binds one floating gift row: thumbnails for the avatar and the gift, the two nicknames, and the
 * gift amount drawn as digit images in up to five slots.
 */
package com.rendalia.tianmi.main.see.anims

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.load

/**
 * 飘屏礼物一行：头像、送礼人、“送给”收礼人、礼物图、x数量（数字图，最多 5 位）。
 */
class FloatGiftVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val digits = listOf(R.id.count1, R.id.count2, R.id.count3, R.id.count4, R.id.count5).map { itemView.findViewById<ImageView>(it) }
    /**
     * The array is indexed by digit value, so numbers[7] is the image for 7.
     */
    private val numbers = intArrayOf(
        R.mipmap.img_number0, R.mipmap.img_number1, R.mipmap.img_number2, R.mipmap.img_number3, R.mipmap.img_number4,
        R.mipmap.img_number5, R.mipmap.img_number6, R.mipmap.img_number7, R.mipmap.img_number8, R.mipmap.img_number9
    )

    fun bind(data: FloatGiftInfo) {
        itemView.findViewById<ImageView>(R.id.avatar).load(ImageCached.thumbnail(data.user.profilePicture, dpToPx(30)))
        itemView.findViewById<TextView>(R.id.nickname).text = data.user.nickName
        itemView.findViewById<TextView>(R.id.sent).text = itemView.context.getString(R.string.live_float_gift_sent)
        itemView.findViewById<TextView>(R.id.receivedNickname).text = data.giftReceivedUser.nickName
        itemView.findViewById<ImageView>(R.id.gift).load(ImageCached.thumbnail(data.gift.giftImgUrl, dpToPx(40)))
        // The amount becomes decimal text cut to the number of slots. Each character minus '0'
        // picks its image.
        val text = data.gift.giveAmount.toString().take(digits.size)
        // An amount of 520 fills count1 to count3 with 5, 2 and 0 and hides count4 and count5.
        // Hiding the unused slots matters because a recycled row may still show digits from a
        // longer amount.
        digits.forEachIndexed { i, v ->
            if (i < text.length) {
                v.visibility = View.VISIBLE
                v.setImageResource(numbers[text[i] - '0'])
            } else {
                v.visibility = View.GONE
            }
        }
    }
}

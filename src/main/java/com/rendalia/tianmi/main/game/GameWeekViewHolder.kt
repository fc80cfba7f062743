/*
 * Draws one row of the weekly ranking: avatar, nickname, earned 甜豆 and up to three prize gifts.
 * The row's rank comes from its adapter position, not from the data, so the top three rows get
 * medal backgrounds and later rows show a number. Every branch sets all of the views it touches,
 * because recycled holders still carry values from the row they showed before.
 */
package com.rendalia.tianmi.main.game

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.game.GameWeekBean
import com.rendalia.tianmi.databinding.GameWeekItemBinding
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil

/**
 * viewBing has a default value, so callers pass only the parent; the item layout is inflated into
 * it without being attached.
 */
class GameWeekViewHolder(parent: ViewGroup, private val viewBing: GameWeekItemBinding = GameWeekItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(viewBing.root) {

    fun bind(data: GameWeekBean) {
        ViewUtil.load(viewBing.userHeadIv, data.profilePicture, transformation = ViewUtil.transformCropCircle)
        // Positions 0 to 2 get the first, second and third medal images. Any other position gets a
        // transparent background, which clears a medal left over from an earlier bind.
        when (absoluteAdapterPosition) {
            0 -> {
                viewBing.topText.background = Util.getDrawable(R.mipmap.day_top_1)
            }
            1 -> {
                viewBing.topText.background = Util.getDrawable(R.mipmap.day_top_2)
            }
            2 -> {
                viewBing.topText.background = Util.getDrawable(R.mipmap.day_top_3)
            }
            else -> {
                viewBing.topText.background = Util.getDrawable(R.drawable.bg_transparent)
            }
        }
        // Medal rows show no text, and later rows show their one-based rank: position 3 shows "4",
        // and position 9 shows "10".
        if (absoluteAdapterPosition > 2) {
            viewBing.topText.text = "${absoluteAdapterPosition + 1}"
        } else {
            viewBing.topText.text = ""
        }
        viewBing.userNameTv.text = data.nickName
        viewBing.gameGetTianDou.text = "获得${data.tianDouCount}甜豆"



        // Gift slots follow the list size: 0 hides all three groups, 1 or 2 shows that many, and 3
        // or more shows the first three and ignores the rest. A null image URL is passed on as an
        // empty string.
        if (data.giftList.isEmpty()) {
            viewBing.group1.visibility = View.GONE
            viewBing.group2.visibility = View.GONE
            viewBing.group3.visibility = View.GONE
        }
        if (data.giftList.size == 1){
            ViewUtil.load(viewBing.giftView1,  data.giftList[0].giftImgUrl ?: "")
            viewBing.giftCount1.text = countStr(data.giftList[0].prizeGiftCount)
            viewBing.group1.visibility = View.VISIBLE
            viewBing.group2.visibility = View.GONE
            viewBing.group3.visibility = View.GONE
        }

        if (data.giftList.size == 2){
            ViewUtil.load(viewBing.giftView1,  data.giftList[0].giftImgUrl ?: "")
            ViewUtil.load(viewBing.giftView2, data.giftList[1].giftImgUrl ?: "")
            viewBing.giftCount1.text = countStr(data.giftList[0].prizeGiftCount)
            viewBing.giftCount2.text = countStr(data.giftList[1].prizeGiftCount)
            viewBing.group1.visibility = View.VISIBLE
            viewBing.group2.visibility = View.VISIBLE
            viewBing.group3.visibility = View.GONE
        }
        if (data.giftList.size >= 3){
            ViewUtil.load(viewBing.giftView1,  data.giftList[0].giftImgUrl ?: "")
            ViewUtil.load(viewBing.giftView2, data.giftList[1].giftImgUrl ?: "")
            ViewUtil.load(viewBing.giftView3, data.giftList[2].giftImgUrl ?: "")
            viewBing.giftCount1.text = countStr(data.giftList[0].prizeGiftCount)
            viewBing.giftCount2.text = countStr(data.giftList[1].prizeGiftCount)
            viewBing.giftCount3.text = countStr(data.giftList[2].prizeGiftCount)
            viewBing.group1.visibility = View.VISIBLE
            viewBing.group2.visibility = View.VISIBLE
            viewBing.group3.visibility = View.VISIBLE
        }
    }

    /**
     * Caps the displayed count at two digits: 99 shows "99", and 100 or 150 show "99+".
     */
    private fun countStr(count: Int): String {
        return if (count > 99) {
            "99+"
        } else {
            count.toString()
        }
    }
}

/*
 * Builds one rank row: a circle-cropped avatar, a rank number taken from the adapter position, a
 * nickname, a tianDou label and up to three gift slots. bind first hides all three gift groups,
 * then reveals as many as giftList holds, capped at three. countStr caps each gift count so it
 * fits.
 */
package com.rendalia.tianmi.main.game.egg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.bean.game.GameWeekBean
import com.rendalia.tianmi.databinding.EggRankItemBinding
import com.rendalia.tianmi.tools.ViewUtil

class EggGameRankViewHolder(
    parent: ViewGroup,
    private val viewBing: EggRankItemBinding = EggRankItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )

) : RecyclerView.ViewHolder(viewBing.root) {

    fun bind(data: GameWeekBean) {
        ViewUtil.load(viewBing.userHeadIv,data.profilePicture,transformation = ViewUtil.transformCropCircle)
        // The rank comes from list order, not from the bean, and is 1-based: position 0 shows "1",
        // position 9 shows "10".
        viewBing.topText.text = "${absoluteAdapterPosition+1}"
        viewBing.userNameTv.text=data.nickName
        viewBing.gameGetTianDou.text="获得${data.tianDouCount}甜豆"
        // Holders are recycled, so all gift groups are reset first. A row with an empty giftList
        // then shows no gifts.
        viewBing.group1.visibility=View.GONE
        viewBing.group2.visibility=View.GONE
        viewBing.group3.visibility=View.GONE
        // The size checks exclude each other, so at most one branch runs per bind.
        if(data.giftList.size==1){
            // A null image URL is passed to the loader as an empty string.
            ViewUtil.load(viewBing.giftView1,(data.giftList[0].giftImgUrl?:""))
            viewBing.giftCount1.text =countStr(data.giftList[0].prizeGiftCount)
            viewBing.group1.visibility=View.VISIBLE
            viewBing.group2.visibility=View.GONE
            viewBing.group3.visibility=View.GONE

        }
        if (data.giftList.size==2){
            ViewUtil.load(viewBing.giftView1,(data.giftList[0].giftImgUrl?:""))
            ViewUtil.load(viewBing.giftView2,(data.giftList[1].giftImgUrl?:""))
            viewBing.giftCount1.text =countStr(data.giftList[0].prizeGiftCount)
            viewBing.giftCount2.text =countStr(data.giftList[1].prizeGiftCount)
            viewBing.group1.visibility=View.VISIBLE
            viewBing.group2.visibility=View.VISIBLE
            viewBing.group3.visibility=View.GONE
        }
        // Gifts beyond the third are not shown; with five gifts, only indices 0 to 2 appear.
        if (data.giftList.size>=3){
            ViewUtil.load(viewBing.giftView1,(data.giftList[0].giftImgUrl?:""))
            ViewUtil.load(viewBing.giftView2,(data.giftList[1].giftImgUrl?:""))
            ViewUtil.load(viewBing.giftView3,(data.giftList[2].giftImgUrl?:""))
            viewBing.giftCount1.text =countStr(data.giftList[0].prizeGiftCount)
            viewBing.giftCount2.text =countStr(data.giftList[1].prizeGiftCount)
            viewBing.giftCount3.text =countStr(data.giftList[2].prizeGiftCount)
            viewBing.group1.visibility=View.VISIBLE
            viewBing.group2.visibility=View.VISIBLE
            viewBing.group3.visibility=View.VISIBLE
        }
    }
    /**
     * Counts above 99 collapse to "99+": 99 shows "99", 100 shows "99+". Zero and negative values
     * pass through unchanged.
     */
    private fun countStr(count: Int): String  {
        return if (count>99) {
            "99+"
        } else {
            count.toString()
        }
    }
}

/*
 * Shows one reward row in the list. bind fills the gift icon and a "current/needed" balloon
 * counter, then picks the connecting line and the status icon from the box status and the current
 * style. The icon can be tapped only when the status is 1, and a tap sends the row's data to
 * adapterCallback under the action "HDGQReward".
 */
package com.rendalia.tianmi.main.hd.guoqing.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.hd.GqMoonCakeInfo
import com.rendalia.tianmi.databinding.ViewHdGqRewardGirlItemBinding
import com.rendalia.tianmi.main.hd.guoqing.HDStyleHelper
import com.rendalia.tianmi.tools.NinePatchImageLoader
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil

class HDGQRewardGirlViewHolder(parent: ViewGroup,val adapterCallback: (String,Any)->Unit,
                         private val viewBinding: ViewHdGqRewardGirlItemBinding =
                             ViewHdGqRewardGirlItemBinding.inflate(
                                 LayoutInflater.from(parent.context), parent, false))
    : RecyclerView.ViewHolder(viewBinding.root){

    /**
     * A missing boxStatus is treated as 0. For example, 3 balloons against a balloonCount of 5
     * shows "3/5".
     */
    fun bind(data:GqMoonCakeInfo, currentBalloonCount: Int, maxPosition:Int){
        ViewUtil.load(viewBinding.viewIcon , data.giftDescIcon)
        viewBinding.viewText.text = "$currentBalloonCount/${data.balloonCount}"
        viewBinding.viewText.setTextColor(Util.getColor(HDStyleHelper.getHdStyle()?.taskTextColor?: "#9D5E7A"))
        val status = data.boxStatus?:0
        itemLines(status,maxPosition)
        // If the style has no taskStatus2Icon, the bundled mipmaps are used. Status 2 maps to
        // status1, 1 to status2, and any other value to status3. Otherwise the style's three icon
        // URLs are used in the same order.
        if (HDStyleHelper.getHdStyle()?.taskStatus2Icon.isNullOrEmpty()){
            ViewUtil.load(viewBinding.viewStatusIcon , when(status){ 2-> R.mipmap.hd_guoqing_status1 ;1 -> R.mipmap.hd_guoqing_status2; else -> R.mipmap.hd_guoqing_status3 })
        }else{
            ViewUtil.load(viewBinding.viewStatusIcon , when(status){
                2-> HDStyleHelper.getHdStyle()?.taskStatus1Icon
                1 -> HDStyleHelper.getHdStyle()?.taskStatus2Icon
                else -> HDStyleHelper.getHdStyle()?.taskStatus3Icon
            })
        }
        viewBinding.viewStatusIcon.isEnabled = status == 1
        ViewUtil.setOnClickCallback(viewBinding.viewStatusIcon){
            adapterCallback("HDGQReward",data)
        }
    }

    private fun itemLines(status :Int, maxPosition: Int){
        // The position check for 0 comes before maxPosition, so a single-row list (maxPosition 0)
        // gets the first segment.
        val position = absoluteAdapterPosition
        // Status 0 uses the "Un" line variants.
        val value = if (status == 0){
            when(position){
                0 ->  HDStyleHelper.getHdStyle()?.taskLineUn1Bg9
                maxPosition -> HDStyleHelper.getHdStyle()?.taskLineUn3Bg9
                else -> HDStyleHelper.getHdStyle()?.taskLineUn2Bg9
            }
        }else{
            when(position){
                0 ->  HDStyleHelper.getHdStyle()?.taskLine1Bg9
                maxPosition -> HDStyleHelper.getHdStyle()?.taskLine3Bg9
                else -> HDStyleHelper.getHdStyle()?.taskLine2Bg9
            }
        }
        // An empty value leaves the line's existing background in place.
        if (!value.isNullOrEmpty()) {
            NinePatchImageLoader.displayNinePatchBackground(value, viewBinding.viewLine)
        }
    }
}

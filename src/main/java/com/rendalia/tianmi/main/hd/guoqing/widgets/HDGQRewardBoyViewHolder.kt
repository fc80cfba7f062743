/*
 * Binds one row of a reward list: a gift icon, a progress text of current balloons against the
 * row's required count, a status icon chosen by boxStatus, and a line background chosen by status
 * and row position. Images and colors come from the shared HDStyleHelper.hdStyle, with bundled
 * mipmaps and a default color used when the style or a field is absent. The status icon's click
 * callback passes the row's data to the adapter under the name "HDGQReward".
 */
package com.rendalia.tianmi.main.hd.guoqing.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.hd.GqMoonCakeInfo
import com.rendalia.tianmi.databinding.ViewHdGqRewardBoyItemBinding
import com.rendalia.tianmi.main.hd.guoqing.HDStyleHelper
import com.rendalia.tianmi.tools.NinePatchImageLoader
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil

/**
 * viewBinding defaults to inflating the row layout against parent without attaching it, since
 * RecyclerView attaches the item view itself.
 */
class HDGQRewardBoyViewHolder(
    parent: ViewGroup,
    val adapterCallback: (methodName: String, data: Any) -> Unit,
    private val viewBinding: ViewHdGqRewardBoyItemBinding = ViewHdGqRewardBoyItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * currentBalloonCount is one shared count shown on every row. maxPosition is compared with
     * absoluteAdapterPosition, so it marks the last row's index.
     */
    fun bind(data: GqMoonCakeInfo, currentBalloonCount: Int, maxPosition: Int) : Unit {
        ViewUtil.load(viewBinding.viewIcon, data.giftDescIcon)
        // For example, a count of 7 against a row needing 10 shows "7/10".
        viewBinding.viewText.text = "${currentBalloonCount}/${data.balloonCount}"
        viewBinding.viewText.setTextColor(Util.getColor(HDStyleHelper.hdStyle?.taskTextColor ?: "#9D5E7A"))
        // A null boxStatus is passed as 0 and gets the unclaimed line pieces. In the when below,
        // null matches neither case and falls to else.
        itemLines(data.boxStatus ?: 0 ,maxPosition)
        when (data.boxStatus) {
            1 -> {
                // Status 1 is the only case that enables the status icon.
                viewBinding.viewStatusIcon.isEnabled = true
                if (HDStyleHelper.hdStyle?.taskStatus2Icon.isNullOrEmpty()) {
                    ViewUtil.load(viewBinding.viewStatusIcon, R.mipmap.hd_guoqing_status2)
                } else {
                    ViewUtil.load(viewBinding.viewStatusIcon, HDStyleHelper.hdStyle?.taskStatus2Icon)
                }
            }

            2 -> {
                viewBinding.viewStatusIcon.isEnabled = false
                if (HDStyleHelper.hdStyle?.taskStatus2Icon.isNullOrEmpty()) {
                    ViewUtil.load(viewBinding.viewStatusIcon, R.mipmap.hd_guoqing_status1)
                } else {
                    ViewUtil.load(viewBinding.viewStatusIcon, HDStyleHelper.hdStyle?.taskStatus1Icon)
                }
            }

            else -> {
                viewBinding.viewStatusIcon.isEnabled = false
                if (HDStyleHelper.hdStyle?.taskStatus2Icon.isNullOrEmpty()) {
                    ViewUtil.load(viewBinding.viewStatusIcon, R.mipmap.hd_guoqing_status3)
                } else {
                    ViewUtil.load(viewBinding.viewStatusIcon, HDStyleHelper.hdStyle?.taskStatus3Icon)
                }
            }

        }

        // The callback is set again on every bind, so it captures this row's data rather than that
        // of a row the holder showed before.
        ViewUtil.setOnClickCallback(viewBinding.viewStatusIcon) {
            adapterCallback("HDGQReward", data)
        }
    }

    /**
     * Sets the line background from the style, by unclaimed status and position in the list.
     */
    private fun itemLines(boxStatus: Int, maxPosition: Int) {
        // Status 0 picks the "Un" line pieces, and any other status picks the plain pieces.
        if (boxStatus == 0) {
            // Position 0 gets piece 1, maxPosition gets piece 3, and all others get piece 2. With
            // five rows and maxPosition 4, rows 1 to 3 get piece 2. In a one-row list, position 0
            // is tested first, so piece 1 is used.
            if (absoluteAdapterPosition == 0) {
                // Nothing is loaded when the style field is empty, and the empty-string fallback
                // below is never reached.
                if (!HDStyleHelper.hdStyle?.taskLineUn1Bg9.isNullOrEmpty()) {
                    NinePatchImageLoader.displayNinePatchBackground(
                        HDStyleHelper.hdStyle?.taskLineUn1Bg9 ?: "",
                        viewBinding.viewLine
                    )
                }
            } else if (absoluteAdapterPosition == maxPosition) {
                if (!HDStyleHelper.hdStyle?.taskLineUn3Bg9.isNullOrEmpty()) {
                    NinePatchImageLoader.displayNinePatchBackground(
                        HDStyleHelper.hdStyle?.taskLineUn3Bg9 ?: "",
                        viewBinding.viewLine
                    )
                }
            } else {
                if (!HDStyleHelper.hdStyle?.taskLineUn2Bg9.isNullOrEmpty()) {
                    NinePatchImageLoader.displayNinePatchBackground(
                        HDStyleHelper.hdStyle?.taskLineUn2Bg9 ?: "",
                        viewBinding.viewLine
                    )
                }
            }
        } else {
            if (absoluteAdapterPosition == 0) {
                if (!HDStyleHelper.hdStyle?.taskLine1Bg9.isNullOrEmpty()) {
                    NinePatchImageLoader.displayNinePatchBackground(
                        HDStyleHelper.hdStyle?.taskLine1Bg9 ?: "",
                        viewBinding.viewLine
                    )
                }
            } else if (absoluteAdapterPosition == maxPosition) {
                if (!HDStyleHelper.hdStyle?.taskLine3Bg9.isNullOrEmpty()) {
                    NinePatchImageLoader.displayNinePatchBackground(
                        HDStyleHelper.hdStyle?.taskLine3Bg9 ?: "",
                        viewBinding.viewLine
                    )
                }
            } else {
                if (!HDStyleHelper.hdStyle?.taskLine2Bg9.isNullOrEmpty()) {
                    NinePatchImageLoader.displayNinePatchBackground(
                        HDStyleHelper.hdStyle?.taskLine2Bg9 ?: "",
                        viewBinding.viewLine
                    )
                }
            }
        }
    }

}

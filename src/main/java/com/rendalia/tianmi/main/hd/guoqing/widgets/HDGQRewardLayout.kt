/*
 * Panel that shows the tip header and a vertical list of moon-cake reward boxes. setData styles
 * the tip and hands the balloon count and box list to the adapter. It also installs a listener
 * that turns a row's "HDGQReward" tap into viewModel.gameHdGqOpenBox for that box.
 */
package com.rendalia.tianmi.main.hd.guoqing.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalia.tianmi.bean.hd.GqDetailInfo
import com.rendalia.tianmi.bean.hd.GqMoonCakeInfo
import com.rendalia.tianmi.databinding.ViewHdGqRewardBinding
import com.rendalia.tianmi.main.hd.guoqing.HDGQViewModel
import com.rendalia.tianmi.main.hd.guoqing.HDStyleHelper
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil

class HDGQRewardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs){

    /**
     * Passing this as the parent attaches the inflated views to the panel itself.
     */
    private val binding: ViewHdGqRewardBinding =
        ViewHdGqRewardBinding.inflate(LayoutInflater.from(context), this)

    private val hdgqRewardAdapter: HDGQRewardAdapter by lazy { HDGQRewardAdapter() }

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context , LinearLayoutManager.VERTICAL , false)
        binding.recyclerView.adapter = hdgqRewardAdapter

    }

    /**
     * A null bean returns early, leaving the panel unchanged.
     */
    fun setData(bean: GqDetailInfo?, memberId: Int, viewModel: HDGQViewModel) {
        if(bean ==null) return
        val style = HDStyleHelper.getHdStyle()
        val topTipImage = style?.tipImage
        // With no tipImage, the earlier image is kept.
        if(!topTipImage.isNullOrEmpty()){
            ViewUtil.load(binding.topTipImage , topTipImage)
        }
        binding.topTip.setTextColor(Util.getColor(style?.tipTextColor?:"#FFFFFF"))
        binding.topTip.text= style?.tipText ?: ""
        // A null balloonCount is passed as 0.
        hdgqRewardAdapter.setCurrentBalloonCount(bean.balloonCount?:0)
        hdgqRewardAdapter.set(bean.moonCakeBags)
        // Each call replaces the listener, which captures this call's bean and memberId. A null
        // dbUuid is sent as an empty string.
        hdgqRewardAdapter.setListener { action, v ->
            if ("HDGQReward" == action){
                // The row passes its GqMoonCakeInfo as the payload.
                val info = v as GqMoonCakeInfo
                viewModel.gameHdGqOpenBox(bean.dbUuid?:"",
                    info.boxId , memberId)
            }
        }
    }

}

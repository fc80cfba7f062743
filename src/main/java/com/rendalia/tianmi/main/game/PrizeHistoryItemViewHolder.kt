/*
 * Binds one PrizeNumberBean into a row showing the winner's nickname, prize number and avatar. The
 * row's binding is inflated once per holder and reused on every bind.
 */
package com.rendalia.tianmi.main.game

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.bean.game.OpenHistoryBean
import com.rendalia.tianmi.databinding.PrizeHistoryItemItemBinding
import com.rendalia.tianmi.tools.ViewUtil
import com.rendalia.tianmi.tools.ViewUtil.Companion.load

/**
 * Inflated with attachToRoot false, because RecyclerView attaches the root itself; the parent is
 * only used for layout params.
 */
class PrizeHistoryItemViewHolder(parent: ViewGroup, private val viewBing: PrizeHistoryItemItemBinding =
                PrizeHistoryItemItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            : RecyclerView.ViewHolder(viewBing.root) {

    fun bind(data: OpenHistoryBean.PrizeItemBean.PrizeNumberBean) {
        viewBing.userNameTv.text = data.nickName
        // The string template turns prizeNo into text whatever its type.
        viewBing.numberNo.text = "${data.prizeNo}"
        // The avatar is loaded with a circular crop.
        viewBing.userHeadIv.load(data.profilePicture, transformation = ViewUtil.transformCropCircle)
    }
}

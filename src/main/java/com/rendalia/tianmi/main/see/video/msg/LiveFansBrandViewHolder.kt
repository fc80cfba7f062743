/*
 * Shows one fan-brand row in one of three states and reports clicks through the callback passed in
 * by the adapter. bind stores the dto in the item view's tag, and the click listener set in init
 * reads it back, so a click always reports the dto last bound to that view. Each branch sets the
 * visibility of the same group of views, because holders are recycled and would otherwise keep the
 * previous row's state.
 */
package com.rendalia.tianmi.main.see.video.msg

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.info.FansBrandOwnerDto
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.tools.others.SpanDisplayUtils
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.setOnClickCallback

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_live_input_fans_brand.*

class LiveFansBrandViewHolder(
    override val containerView: View,
    private val callback: (String, Any) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    init {
        // Clicks are ignored when the tag is not a FansBrandOwnerDto, for example before the first
        // bind, when the tag is still null.
        itemView.setOnClickCallback {
            (it.tag as? FansBrandOwnerDto)?.let { dto ->
                callback("adapter_item_clicked", dto)
            }
        }
    }

    fun bind(data: FansBrandOwnerDto) {
        itemView.tag = data
        ivHeart.visibility = View.GONE
        itemView.isSelected = false

        // This check runs before the fbUuid check, so a roomNo of zero or less shows the not-open
        // state even when an fbUuid is present.
        if (data.roomNo <= 0) {
            // the room has not opened a fan brand
            fansBrand.visibility = View.GONE
            progressbar.visibility = View.GONE
            tvLv.visibility = View.GONE
            tvExp.visibility = View.GONE
            ivNoOpen.visibility = View.VISIBLE
            notHave.visibility = View.VISIBLE
            notHave.text = getString(R.string.no_open)
        } else if (data.fbUuid.isNullOrEmpty()) {
            // the user does not own this fan brand yet
            fansBrand.visibility = View.VISIBLE
            ivNoOpen.visibility = View.GONE
            notHave.visibility = View.VISIBLE
            fansBrand.text = Spanny()
            notHave.text = getString(R.string.not_have)
            progressbar.visibility = View.GONE
            tvLv.visibility = View.GONE
            tvExp.visibility = View.GONE
        } else {
            fansBrand.visibility = View.VISIBLE
            progressbar.visibility = View.VISIBLE
            tvLv.visibility = View.VISIBLE
            tvExp.visibility = View.VISIBLE
            ivNoOpen.visibility = View.GONE
            notHave.visibility = View.GONE
            // Heart and selected state are cleared for every item above and set here only for an
            // owned brand.
            ivHeart.visibility = if (data.isSelected) View.VISIBLE else View.GONE
            itemView.isSelected = data.isSelected
            val spanny = Spanny()
            fansBrand.text = spanny
            notHave.visibility = View.GONE
            progressbar.visibility = View.VISIBLE
            tvLv.visibility = View.VISIBLE
            tvExp.visibility = View.VISIBLE
            // The bar's maximum is the level threshold and its progress is the intimacy, so
            // intimacy 30 with fbLevelValue 100 fills the bar to 30 percent.
            progressbar.max = data.fbLevelValue
            progressbar.progress = data.intimacy
            tvLv.text = "lv." + data.fbLevel
            // With intimacy 30 and fbLevelValue 100 the text reads "30/100", with "30" in
            // red_FF7D82 and "/100" in gray_666666.
            tvExp.text = SpanDisplayUtils().append(data.intimacy.toString())
                .setForegroundColor(getColor(R.color.red_FF7D82))
                .append("/" + data.fbLevelValue)
                .setForegroundColor(getColor(R.color.gray_666666))
                .create()
        }
    }

}

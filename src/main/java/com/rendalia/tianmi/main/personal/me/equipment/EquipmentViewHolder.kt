/*
 * Binds one Content item into a grid cell, showing its image, name, expiry date and a use button
 * whose label and colors follow useFlag. Both the whole cell and the button report ITEM_USE_CLICK
 * with the item through the callback from EquipmentAdapter.
 */
package com.rendalia.tianmi.main.personal.me.equipment

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.equipment.Content
import com.rendalia.tianmi.tools.convert.UserInfoUtils
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getDrawable
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_equipment.*

class EquipmentViewHolder(
    override val containerView: View,
    private val callback: (String, Any?) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    init {
        // Set once per holder, this sends itemView.tag, which bind refreshes, so a recycled holder
        // reports the item it currently shows.
        itemView.setOnClickCallback {
            DebugLog.d("商城 点击ItemView")
            callback(ITEM_USE_CLICK, itemView.tag)
        }
    }
    fun bind(item: Content) {

        itemView.tag = item
        DebugLog.d("商品名" + item.equipmentName)
        imgv_product.loadThumbnails(item.imgUrl, 76.dpToPx(),79.dpToPx())
        tv_pname.text = item.equipmentName
        tv_expire.text = "有效期至"+ UserInfoUtils.getDate(item.expireTime,"yyyy-MM-dd")
        // Re-set on each bind so that the listener captures this row's item.
        tv_use_status.setOnClickCallback {
            callback(ITEM_USE_CLICK, item)
        }
        // Only a useFlag of 0 shows the outlined "使用" style; any other value shows the filled
        // "使用中" style.
        if (item.useFlag == 0){
            tv_use_status.text = "使用"
            tv_use_status.setTextColor(Color.parseColor("#FFFFB628"))
            tv_use_status.background = getDrawable(R.drawable.shape_stroke_ffb628_13)
        }else{
            tv_use_status.text = "使用中"
            tv_use_status.setTextColor(Color.parseColor("#FFFFFF"))
            tv_use_status.background = getDrawable(R.drawable.shape_ffb628_13)
        }
    }
}

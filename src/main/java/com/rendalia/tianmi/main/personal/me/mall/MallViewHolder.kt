/*
 * Binds one mall item card and reports exchange taps through the callback given by MallAdapter.
 * Both the whole card and the tv_duihuan button send ITEM_EXCHANGE_CLICK with the bound
 * MallItemBean. The card passes the item through the view tag, and the button captures it in its
 * listener.
 */
package com.rendalia.tianmi.main.personal.me.mall

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.bean.personal.MallItemBean
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_mall.*

class MallViewHolder(override val containerView: View, private val callback: (String, Any?) -> Unit) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    // Registered once per holder, so it reads the item from the tag instead of capturing it.
    init {
        itemView.setOnClickCallback {
            DebugLog.d("商城 点击ItemView")
            callback(ITEM_EXCHANGE_CLICK, itemView.tag)
        }
    }

    fun bind(item: MallItemBean) {
        // The tag tracks the item bound after recycling, so the card click in init reports the
        // current item.
        itemView.tag = item
        DebugLog.d("商品名${item.equipmentName}" )
        // Thumbnail requested at 76 by 79 dp, converted to pixels.
        imgv_product.loadThumbnails(item.imgUrl,76.dpToPx(),79.dpToPx())
        tv_pname.text = item.equipmentName
        tv_point.text=item.basePrice.toString()


        // The listener is replaced on each bind so it captures the current item.
        tv_duihuan.setOnClickCallback {


            callback(ITEM_EXCHANGE_CLICK, item)
        }
    }

}

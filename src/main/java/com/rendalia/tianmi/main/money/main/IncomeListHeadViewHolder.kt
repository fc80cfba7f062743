/*
 * Header row of the income list. It shows the item's total money and wires two buttons, which
 * report "income_list_tixian" and "income_list_duihuan" with the same item through the callback.
 */
package com.rendalia.tianmi.main.money.main

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.consumption.pay.ChargeDataBean
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.extensions.LayoutContainer

class IncomeListHeadViewHolder(override val containerView: View,
                               private val callback: (String, Any?) -> Unit
)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(item: ChargeDataBean?, position: Int) {
        // The tag pairs the item with its position, and the item may be null.
        itemView.tag = item to position

        // With a null item, item?.totalMoney is null, and toString turns it into the text "null".
        containerView.findViewById<TextView>(R.id.txtIncomeListTopLeftVal).text = item?.totalMoney.toString()

        // Views are looked up by id on each bind, and the handlers are replaced, so each click
        // reports the item from the latest bind.
        containerView.findViewById<View>(R.id.txtIncomeListTopRightTiXian).setOnClickCallback {
            callback("income_list_tixian", item)
        }

        containerView.findViewById<View>(R.id.txtIncomeListTopRightDuiHuan).setOnClickCallback {
            callback("income_list_duihuan", item)
        }

    }
}

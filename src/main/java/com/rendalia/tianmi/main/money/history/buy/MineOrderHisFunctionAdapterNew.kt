/*
 * Binds paged Cell rows for the order history list. Rows of type ItemType.orderHistory get a
 * LiveDataViewHolder inflated from item_order_history, and every other view type is created by
 * BasePagedAdapter. This bind override does not call the base class. Only LiveDataViewHolder rows
 * whose cell is loaded and carries an OrderHistory in extra get bound.
 */
package com.rendalia.tianmi.main.money.history.buy

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.consumption.pay.OrderHistory
import com.rendalia.tianmi.main.money.history.transtorm.ItemType
import com.rendalia.tianmi.tools.others.inflate

class MineOrderHisFunctionAdapterNew : BasePagedAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       return when(viewType) {
           ItemType.orderHistory -> {
               LiveDataViewHolder(parent.inflate(R.layout.item_order_history), callback)
           }
           else -> super.onCreateViewHolder(parent, viewType)
       }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = getItem(position)
        // A null cell or a holder of another type is left unbound.
        if (holder is LiveDataViewHolder && cell != null) {
            when {
                cell.extra is OrderHistory -> {
                    holder.bind(cell.extra)
                }

            }
        }

    }


}

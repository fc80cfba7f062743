/*
 * Turns cells of type todaySignData into item_group_income rows bound to the FamilyIncomeItemBeen
 * carried in each cell's extra. BasePagedAdapter creates the view holders for every other view
 * type.
 */
package com.rendalia.tianmi.main.money.main.groupincome.tadaysign

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.bean.consumption.wallet.family.FamilyIncomeItemBeen
import com.rendalia.tianmi.main.money.main.groupincome.ItemType
import com.rendalia.tianmi.tools.others.inflate

class TodaySignAdapter : BasePagedAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemType.todaySignData) {
            TodaySignViewHolder(parent.inflate(R.layout.item_group_income), callback)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell: Cell? = getItem(position)
        // Binds only a TodaySignViewHolder whose cell is present and whose extra is a
        // FamilyIncomeItemBeen. Other holders get no binding from this method.
        if (holder is TodaySignViewHolder && cell != null) {
            (cell.extra as? FamilyIncomeItemBeen)?.let {
                holder.bind(it, position)
            }
        }
    }
}

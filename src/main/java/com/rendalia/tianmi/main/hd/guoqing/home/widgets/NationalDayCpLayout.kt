/*
 * Shows a vertically scrolling list of paged cells inside this layout, using a
 * NationalDayHomeAdapter that is created on first use and attached once in init. Callers push data
 * through setCpList, which submits the paged list to the adapter and then gives the adapter the
 * info bean.
 */
package com.rendalia.tianmi.main.hd.guoqing.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalia.tianmi.basic.adapters.paging2.Cell
import com.rendalia.tianmi.bean.hd.nationalDay.NationalDayInfoBean
import com.rendalia.tianmi.databinding.ViewNationaldayCpLayoutBinding
import com.rendalia.tianmi.main.hd.guoqing.home.NationalDayHomeAdapter

class NationalDayCpLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /**
     * Passing this as the parent puts the inflated views directly under this ConstraintLayout.
     */
    private val binding = ViewNationaldayCpLayoutBinding.inflate(LayoutInflater.from(context), this)
    private val nationalDayHomeAdapter: NationalDayHomeAdapter by lazy { NationalDayHomeAdapter() }

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = nationalDayHomeAdapter
    }

    fun setCpList(cpList: PagedList<Cell>, nationalDayInfoBean: NationalDayInfoBean?) {
        nationalDayHomeAdapter.submitList(cpList)
        // The bean is set after submitList, so it reaches the adapter only once the new list has
        // been submitted.
        nationalDayHomeAdapter.nationalDayInfoBean = nationalDayInfoBean
    }
}

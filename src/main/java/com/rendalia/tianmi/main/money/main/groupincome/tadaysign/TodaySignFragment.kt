/*
 * Shows today's signed streamers: a header with the signed count from GroupIncomeViewModel and a
 * paged list from TodaySignViewModel. onViewCreated sets up the refresh layout and list first,
 * then observes the header data, starts both requests, and observes the loading status and paged
 * list. The refresh indicator follows the view model's loading status, and every paged list it
 * emits goes to the adapter.
 */
package com.rendalia.tianmi.main.money.main.groupincome.tadaysign

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.main.money.main.groupincome.GroupIncomeViewModel
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.widgets.RefreshLayout

class TodaySignFragment : PureBaseFragment() {

    companion object {
        fun newInstance(): TodaySignFragment {
            return TodaySignFragment()
        }
    }

    private val mAdapter by lazy { TodaySignAdapter() }
    /**
     * Both view models are scoped to this fragment through ViewModelProvider(this).
     */
    private val viewModel: TodaySignViewModel by lazy {
        ViewModelProvider(this).get(TodaySignViewModel::class.java)
    }

    private val groupIncomeViewModel: GroupIncomeViewModel by lazy {
        ViewModelProvider(this).get(GroupIncomeViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_today_sign, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialViews()
        groupIncomeViewModel.familyIncomeDetail.observe(viewLifecycleOwner) {
            // Builds the header text with only the count shown in the accent color.
            requireView().findViewById<TextView>(R.id.tv_today_sign_count).text = Spanny().apply {
                append("今日签约主播：")
                append("${it.todaySignMemberNum}", ForegroundColorSpan(getColor("#FFFFA128")))
                append("人")
            }
        }
        // Both requests start each time the view is created, and passing true restarts paging from
        // page 1.
        groupIncomeViewModel.requseFamilyIncomeDetail()
        viewModel.requestTodaySign(true)
        viewModel.loading.observe(viewLifecycleOwner) {
            requireView().findViewById<RefreshLayout>(R.id.refreshLayout)
                .setRefreshing(it.isRefreshing())
        }
        viewModel.steamersIncomeList.observe(viewLifecycleOwner) {
            mAdapter.submitList(it)
        }
    }

    private fun initialViews() {
        requireView().findViewById<RefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // Hides the indicator at once. It shows again only if the new initial request posts a
            // refreshing status through the loading observer.
            view?.findViewById<RefreshLayout>(R.id.refreshLayout)?.setRefreshing(false)
            viewModel.requestTodaySign(true)
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            adapter = mAdapter
        }
    }

}

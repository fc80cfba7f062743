/*
 * Shows today's live family-income screen: a header with two figures from GroupIncomeViewModel and
 * a list fed by TodayLiveViewModel. On view creation, the list, the refresh listener and the
 * header observer are set up first. Then both requests go out, and the loading and list LiveData
 * drive the refresh indicator and the adapter. Pulling to refresh repeats requestTodayLive(true).
 */
package com.rendalia.tianmi.main.money.main.groupincome.tadaylive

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

class TodayLiveFragment : PureBaseFragment() {

    companion object {
        fun newInstance() = TodayLiveFragment()
    }

    private val mAdapter by lazy { TodayLiveAdapter() }

    /**
     * Both view models are obtained lazily with this fragment as owner, so they are scoped to this
     * fragment rather than shared with its parent.
     */
    private val viewModel: TodayLiveViewModel by lazy {
        ViewModelProvider(this).get(TodayLiveViewModel::class.java)
    }

    private val groupIncomeViewModel: GroupIncomeViewModel by lazy {
        ViewModelProvider(this).get(GroupIncomeViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_today_live, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialViews()
        // initialViews runs first so the adapter is attached and the header observer is registered
        // before these requests return.
        groupIncomeViewModel.requseFamilyIncomeDetail()
        viewModel.requestTodayLive(true)
        viewModel.loading.observe(viewLifecycleOwner) {
            // The indicator shows or hides according to what isRefreshing reports for each loading
            // status.
            requireView().findViewById<RefreshLayout>(R.id.refreshLayout).setRefreshing(it.isRefreshing())
        }
        viewModel.steamersIncomeList.observe(viewLifecycleOwner) {
            mAdapter.submitList(it)
        }
    }

    private fun initialViews() {
        requireView().findViewById<RefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // The indicator is hidden at once. The loading observer can show it again when the new
            // request reports its status.
            view?.findViewById<RefreshLayout>(R.id.refreshLayout)?.setRefreshing(false)
            viewModel.requestTodayLive(true)
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager =
                LinearLayoutManager(context)
            itemAnimator = null
            adapter = mAdapter
        }
        groupIncomeViewModel.familyIncomeDetail.observe(viewLifecycleOwner) {
            // Each number is appended with its own ForegroundColorSpan, so only the numbers are
            // coloured. For example, todayLiveNum 3 and todayEarnings 120 show 3 and 120
            // highlighted between the fixed labels.
            requireView().findViewById<TextView>(R.id.tv_today_live_count).text = Spanny()
                .append("今日开播主播：")
                .append(
                    it.todayLiveNum.toString(),
                    ForegroundColorSpan("#FFFFA128".getColor())
                )
                .append("人      ")
                .append("今日直播家族收益：")
                .append(
                    it.todayEarnings.toString(),
                    ForegroundColorSpan("#FFFFA128".getColor())
                )
        }
    }
}

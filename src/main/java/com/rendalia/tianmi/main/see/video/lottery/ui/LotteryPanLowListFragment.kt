/*
 * Shows a pull-to-refresh list of lottery records for one lottery type, read from the fragment
 * arguments. The view model holds the records and the loading state. The first request goes out in
 * onCreate, before any view exists, so it runs once per fragment instance and not each time the
 * view is rebuilt. onViewCreated then wires the list and binds view-scoped observers that push
 * loading state into the refresh layout and record lists into the adapter. Each pull on the
 * refresh layout sends the same request again.
 */
package com.rendalia.tianmi.main.see.video.lottery.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.studio.game.LotteryRecordInfoBean
import com.rendalia.tianmi.main.see.video.lottery.adapter.LotteryRecordAdapter
import com.rendalia.tianmi.main.see.video.lottery.viewmodel.LotteryRecordListModelFactory
import com.rendalia.tianmi.main.see.video.lottery.viewmodel.LotteryRecordListViewModel
import kotlinx.android.synthetic.main.fragment_lottery_record_low.view.*

class LotteryPanLowListFragment : PureBaseFragment() {

    // Throws if the fragment has no arguments bundle at all, so create it through newInstance; a
    // bundle without the key gives 0.
    private val lotteryType by lazy { arguments?.getInt(LOTTERY_TYPE)!! }
    private val adapter by lazy { LotteryRecordAdapter() }
    private val viewModelFactory by lazy { LotteryRecordListModelFactory(lotteryType) }
    // The factory reads lotteryType on first access, which is the dispatchRequest call in
    // onCreate, so the arguments must already be set by then.
    private val viewModel by viewModels<LotteryRecordListViewModel> { viewModelFactory }

    override fun onDestroyView() {
        // Clears the listener while the view is still reachable, before super tears the view down.
        requireView().refreshLayout.setOnRefreshListener(null)
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dispatchRequest()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_lottery_record_low, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialViews()

        // Because the observers are bound to viewLifecycleOwner, they are removed with the view,
        // and a rebuilt view receives the latest values again.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            requireView().refreshLayout.isRefreshing = loading.isRefreshing
        }

        viewModel.lotteryRecordList.observe(viewLifecycleOwner) { dataResult ->
            adapter.submitList(dataResult)
        }
    }

    private fun dispatchRequest() {
        viewModel.reqLotteryList(true)
    }

    private fun initialViews() {
        requireView().refreshLayout.setOnRefreshListener { dispatchRequest() }
        requireView().recyclerView.layoutManager = LinearLayoutManager(requireView().recyclerView.context)
        // With no item animator, each submitList swaps rows without change animations.
        requireView().recyclerView.itemAnimator = null
        requireView().recyclerView.adapter = adapter
        adapter.listener = ::handleAdapterListener
    }

    private fun handleAdapterListener(action: String, any: Any?) {
        when (action) {
            "adapter_item_clicked" -> {
                if (any is LotteryRecordInfoBean) {
                }
            }
        }
    }

    companion object {

        const val LOTTERY_TYPE = "lottery_type"

        /**
         * Storing the type in arguments lets it survive when the system recreates the fragment.
         */
        fun newInstance(value: Int): LotteryPanLowListFragment {
            val panLowFragment = LotteryPanLowListFragment()
            panLowFragment.arguments = Bundle().apply {
                putInt(LOTTERY_TYPE, value)
            }
            return panLowFragment
        }
    }
}

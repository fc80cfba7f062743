/*
 * Shows one month of gift records, either received or sent, picked by the type argument. The type
 * goes into the factory that builds the view model. onViewCreated observes its loading and list
 * LiveData, then requests the current month. The same requestMonth is reused by pull-to-refresh
 * and replaced when a date is picked in the filter dialog, which also triggers a new request.
 */
package com.rendalia.tianmi.main.money.main.chatgiftincome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.tools.convert.timeFormat
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.widgets.dialog.wheelpicker.DatePickerDialog2
import kotlinx.android.synthetic.main.fragment_chat_gift_income.*

import java.util.Date

class ChatGiftIncomeFragment : PureBaseFragment() {

    companion object {
        /**
         * The pager puts TYPE_GET at position 0 and TYPE_SENT at position 1.
         */
        const val TYPE_SENT = 1
        const val TYPE_GET = 0
        private const val EXTRA_TYPE = "extra_type"

        fun newInstance(type: Int): ChatGiftIncomeFragment {
            val fragment = ChatGiftIncomeFragment()
            val bundle = Bundle().apply {
                putInt(EXTRA_TYPE, type)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Create the fragment through newInstance; with no arguments bundle the !! throws on first
     * access.
     */
    private val type: Int by lazy { arguments?.getInt(EXTRA_TYPE)!! }

    /**
     * Month key for requests, first set from the current date as "yyyy-MM".
     */
    private var requestMonth: String? = null

    private val viewModelFactory: ChatGiftIncomeTabViewModelFactory by lazy {
        ChatGiftIncomeTabViewModelFactory(type)
    }
    /**
     * viewModels scopes the view model to this fragment, so each page keeps its own data.
     */
    private val viewModel: ChatGiftIncomeTabViewModel by viewModels { viewModelFactory }
    private val adapter: ChatGiftIncomeAdapter by lazy { ChatGiftIncomeAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_chat_gift_income, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialViews()

        // The spinner follows the view model's loading status. The viewLifecycleOwner stops
        // updates once the view is destroyed.
        viewModel.loading.observe(viewLifecycleOwner) { status ->
            refreshLayout.isRefreshing = isRefreshing(status)
        }

        viewModel.dataList.observe(viewLifecycleOwner) { data ->
            adapter.submitList(data)
        }

        // Must be set before the request below, and before any refresh uses it.
        requestMonth = timeFormat(Date(), "yyyy-MM")
        filterTime.text = requestMonth

        // Column headers depend on the direction: sent pages show the recipient and diamonds
        // spent, received pages the sender and heart-coin income.
        titleNickname.text = if (type == TYPE_SENT) "收礼人" else "送礼人"
        viewModel.request(requestMonth)
        titleDiamond.text = if (type == TYPE_SENT) "消耗钻石" else "心币收益"
    }

    private fun initialViews() {
        vFilter.setOnClickCallback {
            showFilterDialog()
        }

        refreshLayout.setOnRefreshListener {
            viewModel.request(requestMonth)
        }

        with(recyclerView) {
            layoutManager = LinearLayoutManager(recyclerView.context)
            // Item animations are turned off while paged lists are submitted.
            itemAnimator = null
            adapter = this@ChatGiftIncomeFragment.adapter
        }
    }

    private fun showFilterDialog() {
        // Skipped if the fragment is no longer attached to an activity.
        val context = activity ?: return
        DatePickerDialog2.Builder(context)
            .setOnDateSelectedListener { date ->
                requestMonth = "${date[0]}-${date[1]}"
                filterTime.text = requestMonth
                viewModel.request(requestMonth)
            }
            .create().show()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Removes the listeners that capture this fragment when its view is destroyed.
        vFilter.setOnClickListener(null)
        refreshLayout.setOnRefreshListener(null)
    }
}

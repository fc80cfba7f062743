/*
 * Shows the user's order history in a pull-to-refresh list backed by MineOrderHisViewModel.
 * onCreate sets up the refresh control and list, asks the view model for the first page, and then
 * observes two LiveData streams. The load status drives the refresh spinner, and each new
 * PagedList is handed to the adapter. A pull-to-refresh hides the spinner at once and requests
 * page one again. Pressing back logs an analytics event after the default handling.
 */
package com.rendalia.tianmi.main.money.history.buy

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.statusbar.SystemOperatorGlobalUtils
import com.rendalia.tianmi.widgets.RefreshLayout

class MineOrderHisFunctionActivity : PureBaseActivity() {
    private val mAdapter by lazy {
        MineOrderHisFunctionAdapterNew()
    }
    private val viewModel by lazy {
        ViewModelProvider(this).get(MineOrderHisViewModel::class.java)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_history)
        initialViews()

        // The request can be issued before the observers below are attached, because LiveData
        // hands its latest value to an observer when it subscribes.
        viewModel.requestHistoryData(true)
        viewModel.loading.observe(this) {
            this@MineOrderHisFunctionActivity.findViewById<RefreshLayout>(R.id.refreshLayout)
                .setRefreshing(it.isRefreshing())
        }

        viewModel.orderHistoryList.observe(this) {
            mAdapter.submitList(it)
        }
    }

    private fun initialViews() {
        SystemOperatorGlobalUtils.setStatusBarColor(this, R.color.white)
        SystemOperatorGlobalUtils.setStatusBarDarkMode(true, this)

        this.findViewById<RefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener {
                // The spinner is cleared right away. If a load is already running,
                // requestHistoryData returns without posting a status, so the spinner stays off.
                findViewById<RefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
                viewModel.requestHistoryData(true)
            }
        this.findViewById<RecyclerView>(R.id.recyclerView).also {
            it.layoutManager = LinearLayoutManager(it.context)
            // Every state change produces a new PagedList over rebuilt rows, so the item animator
            // is removed.
            it.itemAnimator = null
            it.adapter = mAdapter
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        analytics("me_wallet_history_return")
    }


}

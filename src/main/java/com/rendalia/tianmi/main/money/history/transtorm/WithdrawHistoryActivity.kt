/*
 * Shows the withdrawal history list for one record type chosen by the caller. start() puts the
 * type into the intent, and the activity reads it back lazily. The activity asks the view model
 * for data once on creation and again on every pull-to-refresh. Two LiveData streams drive the
 * screen: the loading state controls the refresh spinner, and each new list is handed to the
 * adapter through submitList.
 */
package com.rendalia.tianmi.main.money.history.transtorm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.statusbar.SystemOperatorGlobalUtils
import kotlinx.android.synthetic.main.activity_wallet_withdraw_history.*

class WithdrawHistoryActivity : PureBaseActivity() {

    companion object {
        /**
         * Intent key for the record type; start() writes it and the lazy type property reads it
         * back.
         */
        const val EXTRA_TYPE = "extra_type"

        fun start(context: Context, type: Int) {
            val intent = Intent(context, WithdrawHistoryActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            context.startActivity(intent)
        }
    }

    private val mAdapter: WithDrawHistoryAdapter by lazy { WithDrawHistoryAdapter() }

    private val viewModel: WithDrawHistoryViewModel by lazy {
        ViewModelProvider(this).get(WithDrawHistoryViewModel::class.java)
    }

    // Read from the intent on first use; if the extra is missing, the value falls back to 0 and
    // type 0 is requested.
    private val type: Int by lazy { intent.getIntExtra(EXTRA_TYPE, 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_withdraw_history)
        initialViews()
        viewModel.requestHistoryData(true, type)
        // Both observers use this activity as owner, so updates arrive only while it is at least
        // started and stop once it is destroyed.
        viewModel.loading.observe(this) {
            refreshLayout.isRefreshing = it.isRefreshing()
        }
        viewModel.withdrawHistoryList.observe(this) {
            mAdapter.submitList(it)
        }
    }

    private fun initialViews() {
        SystemOperatorGlobalUtils.setStatusBarColor(this, R.color.white)
        SystemOperatorGlobalUtils.setStatusBarDarkMode(true, this)
        refreshLayout.setOnRefreshListener {
            // The spinner is cleared at once; it shows again only if the loading observer later
            // reports refreshing.
            refreshLayout?.setRefreshing(false)
            viewModel.requestHistoryData(true, type)
        }
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        //关闭动画
        recyclerView.itemAnimator = null
        recyclerView.adapter = mAdapter
    }

    override fun onBackPressed() {
        super.onBackPressed()
        analytics("me_wallet_history_return")
    }

}

/*
 * Shows the withdrawal records of one type in a pull-to-refresh list. The type comes from the
 * intent extra that start puts in, and defaults to 0 when it is absent. onCreate asks the view
 * model to load records of that type. It then observes the view model's loading state to drive the
 * refresh indicator and its record list to feed the adapter. A pull to refresh hides the indicator
 * at once and repeats the same request.
 */
package com.rendalia.tianmi.main.money.withdraw.xinban

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.main.personal.settings.livedata.isRefreshing
import com.rendalia.tianmi.tools.statusbar.SystemOperatorGlobalUtils
import kotlinx.android.synthetic.main.activity_withdraw_record_list.*

/**
 * 提现记录列表
 */
class WithDrawRecordListActivity : PureBaseActivity() {

    private val viewModel by lazy { ViewModelProvider(this).get(WithDrawRecordListViewModel::class.java) }
    private val adapter by lazy { WithDrawRecordListAdapter() }

    // 提现记录类型
    private val type by lazy { intent.getIntExtra(EXTRA_TYPE, 0) }

    companion object {
        const val EXTRA_TYPE = "extra_type"
        fun start(context: Context, type: Int) {
            val intent = Intent(context, WithDrawRecordListActivity::class.java)
                .putExtra(EXTRA_TYPE, type)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw_record_list)
        // Requested before observing. LiveData hands its latest value to an observer once the
        // observer becomes active, so nothing is missed.
        viewModel.requestLiveData(true, type)
        initialViews()

        viewModel.loading.observe(this) {
            refreshLayout.setRefreshing(it.isRefreshing())
        }
        // 监听数据的变化
        viewModel.withDrawDataList.observe(this, Observer {
            adapter.submitList(it)
        })
    }

    private fun initialViews() {
        SystemOperatorGlobalUtils.setStatusBarColor(this, R.color.white)
        SystemOperatorGlobalUtils.setStatusBarDarkMode(true, this)
        refreshLayout.setOnRefreshListener {
            refreshLayout?.setRefreshing(false)
            viewModel.requestLiveData(true, type)
        }

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // With no item animator, list updates from submitList are not animated.
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
    }


}

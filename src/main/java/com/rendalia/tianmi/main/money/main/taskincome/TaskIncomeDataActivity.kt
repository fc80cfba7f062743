/*
 * Shows a refreshable list of task income entries. onCreate asks the view model for the first
 * page, builds the views, then observes two streams. The loading stream drives the refresh
 * spinner, and liveDataList is submitted to the adapter. Pull-to-refresh hides the spinner at once
 * and repeats the initial request, after which the loading observer decides whether the spinner
 * shows again.
 */
package com.rendalia.tianmi.main.money.main.taskincome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.main.personal.settings.livedata.isRefreshing
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.statusbar.SystemOperatorGlobalUtils
import com.rendalia.tianmi.widgets.RefreshLayout

class TaskIncomeDataActivity: PureBaseActivity() {

    /**
     * Scoped to this activity and created lazily by the first request in onCreate.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(TaskIncomeDataViewModel::class.java)
    }

    private val adapter by lazy {
        TaskIncomeDataAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_income_data)
        // Requested before the views and observers exist; results still reach the screen through
        // the observers registered below.
        viewModel.requestLiveData(initial = true)  // 得到所需数据
        initialViews()
        viewModel.loading.observe(this) {
            findViewById<RefreshLayout>(R.id.refreshLayout).isRefreshing = it.isRefreshing()
        }
        viewModel.liveDataList.observe(this){
            adapter.submitList(it)
        }
    }

    private fun initialViews() {
        // 状态栏白色背景、深色文字
        SystemOperatorGlobalUtils.setStatusBarColor(this, R.color.white)
        SystemOperatorGlobalUtils.setStatusBarDarkMode(true, this)

        // 设置刷新监听器
        findViewById<RefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // The spinner is hidden here first; the loading observer sets it again from the
            // request's status.
            findViewById<RefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
            viewModel.requestLiveData(initial = true)
        }

        // 初始化RecyclerView
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(findViewById<RecyclerView>(R.id.recyclerView).context)
        // Item animation is turned off, so list updates from submitList redraw without change
        // animations.
        findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = null
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The event is logged only on the system back press, after the default back handling has
        // run.
        analytics("me_setting_livedata_return")
    }

    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context,TaskIncomeDataActivity::class.java))
        }
    }

}

/*
 * Lists past live sessions page by page. The view model loads the data, each new list is submitted
 * to the adapter, and the refresh spinner follows the loading status.
 */
package com.rendalia.tianmi.main.personal.settings.livedata

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.widgets.RefreshLayout

/**
 * 直播数据: the anchor's past lives (start time, duration, income), page by page.
 */
class LiveDataActivity : PureBaseActivity() {
    companion object {
        fun start(context: Context?) {
            // A null context starts nothing.
            context ?: return
            context.startActivity(Intent(context, LiveDataActivity::class.java))
        }
    }

    private val viewModel by lazy { ViewModelProvider(this).get(LiveDataViewModel::class.java) }
    private val adapter by lazy { LiveInfoDataFunctionAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_income_data)
        val refreshLayout = findViewById<RefreshLayout>(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener {
            // The spinner is cleared at once and then driven only by the loading observer.
            refreshLayout.isRefreshing = false
            viewModel.requestLiveData(true)
        }
        findViewById<RecyclerView>(R.id.recyclerView).let {
            it.layoutManager = LinearLayoutManager(this)
            // With no item animator, submitted lists swap without change animations.
            it.itemAnimator = null
            it.adapter = adapter
        }
        viewModel.loading.observe(this) { refreshLayout.isRefreshing = it.isRefreshing() }
        viewModel.liveDataList.observe(this) { adapter.submitList(it) }
        // Same call as a pull-to-refresh, made once when the activity is created.
        viewModel.requestLiveData(true)
    }
}

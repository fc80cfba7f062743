/*
 * Shows followed live rooms in a grid and opens a room's audience screen when one is tapped.
 * onCreate inflates the layout, then initView does the rest. It connects the view model's loading
 * state to the refresh indicator and its followDataList to the adapter, sets up the two-column
 * grid and asks for the first load. Pull-to-refresh repeats that same request. Adapter clicks come
 * back as an action string plus an item.
 */
package com.rendalia.tianmi.main.home.follow.followlist

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.main.home.follow.FollowListViewModel
import com.rendalia.tianmi.main.see.ULiveAudienceActivity
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.statusbar.StatusBarUtils
import com.rendalia.tianmi.widgets.recyclerview.RecyclerDataAdapterObserver

import kotlinx.android.synthetic.main.activity_follow_list.*

class FollowListActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FollowListActivity::class.java))
        }
    }

    private val adapter by lazy { FollowListAdapter() }

    private val viewModel by lazy {
        ViewModelProvider(this).get(FollowListViewModel::class.java)
    }

    private var viewDataAdapterObserver: RecyclerDataAdapterObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_follow_list)
        initView()
    }

    private fun initView() {
        StatusBarUtils.update(this, true, false, true, true)
        toolbar.setTitle(R.string.txt_my_subscriptions)
        viewDataAdapterObserver = RecyclerDataAdapterObserver(recyclerView)
        refreshLayout.setOnRefreshListener {
            // The indicator is switched off at once; the loading observer below sets it again from
            // the view model's state.
            refreshLayout?.isRefreshing = false
            viewModel.requestFollowData(true)
        }
        viewModel.loading.observe(this) {
            refreshLayout.isRefreshing = it.isRefreshing()
        }
        viewModel.followDataList.observe(this) {
            adapter.submitList(it)
        }
        // Two columns: FollowLayoutManagerSpanSize gives each follow item one column and every
        // other view type both, so two follow items share a row.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2).apply {
            spanSizeLookup = FollowLayoutManagerSpanSize(adapter)
        }
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        viewDataAdapterObserver?.let { adapter.registerAdapterDataObserver(it) }
        adapter.setListener { action, item ->
            handleAdapterListener(action, item)
        }
        viewModel.requestFollowData(true)
    }

    // Only "adapter_item_clicked" with a LiveItemBean item opens a room; other actions and other
    // item types are ignored.
    private fun handleAdapterListener(action: String, item: Any?) {
        when (action) {
            "adapter_item_clicked" -> {
                (item as? LiveItemBean)?.let { toLive(it) }
            }
        }
    }

    private fun toLive(item: LiveItemBean) {
        analytics("LiveCli")
        ULiveAudienceActivity.start(this, item, 1)
    }
}

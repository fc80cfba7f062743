/*
 * Shows followed live rooms and recommended rooms in a two-column grid. onCreate sets the layout
 * and then calls initView. initView connects the view model's loading LiveData to the
 * pull-to-refresh spinner and submits each followsData list to the adapter. Both the first load
 * and every pull-to-refresh call reqFollowLive and then reqRecommendLive(true). Taps on adapter
 * items that carry a LiveItemBean open the audience screen for that room.
 */
package com.rendalia.tianmi.main.home.follow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.main.see.ULiveAudienceActivity
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.statusbar.StatusBarUtils
import com.rendalia.tianmi.widgets.recyclerview.RecyclerDataAdapterObserver
import kotlinx.android.synthetic.main.activity_follows.*

class FollowsActivity : PureBaseActivity() {
    private val adapter by lazy { FollowsAdapter() }
    // Scoped to this activity through ViewModelProvider(this). It is first touched in initView,
    // after setContentView.
    private val viewModel by lazy { ViewModelProvider(this).get(FollowsViewModel::class.java) }
    private var viewDataAdapterObserver: RecyclerDataAdapterObserver? = null

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FollowsActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_follows)
        initView()
    }

    private fun initView() {
        StatusBarUtils.update(this, true, false, true, true)
        toolbar.setTitle("我的关注")
        // Wraps recyclerView and is registered on the adapter further down, so it receives the
        // adapter's data-change events.
        viewDataAdapterObserver = RecyclerDataAdapterObserver(recyclerView)
        refreshLayout.setOnRefreshListener {
            // The spinner is cleared at once. The loading observer below turns it back on while
            // the status counts as refreshing.
            refreshLayout?.setRefreshing(false)
            viewModel.reqFollowLive()
            viewModel.reqRecommendLive(true)
        }
        viewModel.loading.observe(this) {
            refreshLayout.setRefreshing(it.isRefreshing())
        }
        viewModel.followsData.observe(this) {
            adapter.submitList(it)
        }
        recyclerView.layoutManager = GridLayoutManager(
            recyclerView.context, 2
        ).apply {
            // Span sizes per position come from FollowLayoutManagerSpanSize, which looks at this
            // adapter, so a row can take one or both of the two columns.
            spanSizeLookup = FollowLayoutManagerSpanSize(adapter)
        }
        // With no item animator, each submitted list is applied without change animations.
        recyclerView.setItemAnimator(null)
        recyclerView.adapter = adapter
        viewDataAdapterObserver?.let { adapter.registerAdapterDataObserver(it) }
        adapter.listener = { action, item ->
            handleAdapterListener(action, item)
        }
        // The initial load issues the same two requests, in the same order, as a pull-to-refresh.
        viewModel.reqFollowLive()
        viewModel.reqRecommendLive(true)
    }

    private fun handleAdapterListener(action: String, item: Any?) {
        // Only "adapter_item_clicked" with a LiveItemBean payload does anything. Other actions,
        // null payloads and other payload types are ignored.
        when (action) {
            "adapter_item_clicked" -> {
                (item as? LiveItemBean)?.let {
                    toLive(it)
                }
            }
        }
    }

    private fun toLive(item: LiveItemBean) {
        analytics("LiveCli")
        DebugLog.d("对对对 ${item.roomRefer}")
        // Passes both the whole item and its roomRefer to the audience screen.
        ULiveAudienceActivity.start(this, item, item.roomRefer)
    }
}

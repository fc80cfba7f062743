/*
 * Shows the visitor list in the follow-list layout. MineVisitorViewModel supplies the paged items
 * and a loading state, the adapter builds the visitor rows, and a click on a row opens that
 * visitor's profile by memberId. Pull-to-refresh and the first load both call reqVisitors(true).
 */
package com.rendalia.tianmi.main.personal.visitorhistory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.personal.MineVisitorInfo
import com.rendalia.tianmi.databinding.ActivityFollowListBinding
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.main.personal.relationship.constant.ItemType

/**
 * 最近访客，分页；点一行进入该用户主页。
 */
class MineVisitorActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, MineVisitorActivity::class.java))
    }

    private val binding by lazy { ActivityFollowListBinding.inflate(layoutInflater) }
    private val viewModel by lazy { ViewModelProvider(this)[MineVisitorViewModel::class.java] }

    /**
     * Visitor rows get a MineVisitorViewHolder whose actions are passed to the adapter's callback.
     * Any other view type is left to BasePagedAdapter.
     */
    private val adapter = object : BasePagedAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == ItemType.visitor) MineVisitorViewHolder(parent, { action: String, arg: Any? -> callback(action, arg) }) else super.onCreateViewHolder(parent, viewType)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A row whose item or extra is not a MineVisitorInfo is left unbound.
            val info = getItem(position)?.extra as? MineVisitorInfo ?: return
            (holder as? MineVisitorViewHolder)?.bind(info)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.binding.tvTitle.text = "最近访客"
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Only the item-click action carrying a MineVisitorInfo opens a profile. Other actions are
        // ignored.
        adapter.listener = { action, item ->
            if (action == "adapter_item_clicked" && item is MineVisitorInfo) UserInfoNewActivity.start(this, item.memberId)
        }
        binding.refreshLayout.setOnRefreshListener { viewModel.reqVisitors(true) }
        // The spinner shows only while the status is LOADING, so both success and failure stop it.
        viewModel.loading.observe(this) { binding.refreshLayout.isRefreshing = it == LoadStatus.LOADING }
        viewModel.visitors.observe(this) { adapter.submitList(it) }
        // The first request starts after both observers are attached, so its results and loading
        // state reach the UI.
        viewModel.reqVisitors(true)
    }
}

/*
 * Opens a screen that lists close friends in a three-column grid backed by a paged list adapter.
 * The view model's loading state drives the pull-to-refresh spinner, and its dataList is submitted
 * to the adapter. Both a pull and onCreate call request.
 */
package com.rendalia.tianmi.main.closefriend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.basic.adapters.paging2.Paging2.Companion.pagedListAdapter
import com.rendalia.tianmi.databinding.ActivityCloseFriendBinding

class CloseFriendActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CloseFriendActivity::class.java))
        }
    }

    private val binding by lazy { ActivityCloseFriendBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<CloseFriendViewModel> { CloseFriendViewModel.Factory() }
    private val adapter by pagedListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.request()
        }
        // With no item animator, rows change without add, remove or change animations when a new
        // list is submitted.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3).apply {
            // The span of each item is decided by a lookup that is given the adapter.
            spanSizeLookup = CloseFriendLayoutManagerSpanSizeLookUp(adapter)
        }
        binding.recyclerView.adapter = adapter
        viewModel.loading.observe(this) {
            binding.refreshLayout.isRefreshing = it.isRefreshing()
        }
        viewModel.dataList.observe(this) { dataList ->
            adapter.submitList(dataList)
        }
        // Starts the first load. Later loads come only from the pull-to-refresh listener.
        viewModel.request()
    }
}

/*
 * Shows the list of dynamic remind messages in a pull-to-refresh list. onCreate sets the layout
 * and configures the views. It then observes the view model's loading status and list, and only
 * after that requests the first load, so a result that arrives at once is still shown. A
 * pull-to-refresh repeats the same request.
 */
package com.rendalia.tianmi.main.home.feeds.dyfollow

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.tools.statusbar.SystemOperatorGlobalUtils

import kotlinx.android.synthetic.main.layout_system_msg_list.*

class DynaRemindMsgActivity : PureBaseActivity() {

    // The adapter is created lazily on first access, when initialViews attaches it to the
    // RecyclerView.
    private val adapter: DynaRemindMsgAdapter by lazy { DynaRemindMsgAdapter() }
    // ViewModelProvider scopes the view model to this activity, so it outlives configuration
    // changes and keeps its loaded list.
    private val viewModel: DynaRemindViewModel by lazy { ViewModelProvider(this).get(DynaRemindViewModel::class.java) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_system_msg_list)
        initialViews()
        // The view model's loading status drives the refresh indicator through the isRefreshing
        // extension.
        viewModel.loading.observe(this) {
            refreshLayout.isRefreshing = it.isRefreshing
        }
        // Each emitted list replaces the adapter's contents.
        viewModel.dynaRemindDataSourceFactory.observe(this) {
            adapter.submitList(it)
        }


        // Uses the same argument as the pull-to-refresh path.
        viewModel.requestDynaRemind(true)
    }

    private fun initialViews() {
        SystemOperatorGlobalUtils.setStatusBarColor(this, R.color.white)
        SystemOperatorGlobalUtils.setStatusBarDarkMode(true, this)

        refreshLayout.setOnRefreshListener {
            // The indicator is cleared at once. Later changes come from the loading observer.
            refreshLayout?.isRefreshing = false
            viewModel.requestDynaRemind(true)
        }
        recyclerView.run {
            layoutManager = LinearLayoutManager(recyclerView.context)
            // The item animator is removed, so list updates do not animate their rows.
            itemAnimator = null
            adapter = this@DynaRemindMsgActivity.adapter

        }
    }

    companion object {

        /**
         * Launches with a plain Intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(context, DynaRemindMsgActivity::class.java)
            )
        }

    }
}

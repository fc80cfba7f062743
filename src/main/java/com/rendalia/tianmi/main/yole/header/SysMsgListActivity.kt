/*
 * Shows the system message list and routes taps on its rows. onCreate starts a request on
 * SystemLiveMsgVM, sets up the list, then observes the view model: loading drives the refresh
 * spinner and systemMsgList is submitted to SysMsgAdapter. A pull to refresh requests the list
 * again, and each row action opens a web page, the noble page or the index screen.
 */
package com.rendalia.tianmi.main.yole.header

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.bean.conversation.SystemMsgListBean
import com.rendalia.tianmi.main.helperassists.htmlinfo.WebJSActivity
import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.main.personal.noble.NobleActivity
import com.rendalia.tianmi.main.yole.constant.ToDynamicEvent
import com.rendalia.tianmi.main.yole.constant.ToIndexEvent
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.postEventSticky
import com.rendalia.tianmi.tools.statusbar.SystemOperatorGlobalUtils
import kotlinx.android.synthetic.main.layout_system_msg_list.*

class SysMsgListActivity : com.rendalia.tianmi.basic.PureBaseActivity() {

    private val viewModel by lazy { ViewModelProvider(this)[SystemLiveMsgVM::class.java] }
    private val adapter by lazy { SysMsgAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_system_msg_list)
        dispatchRequest()
        initialViews()
        // The observers are registered after the request is dispatched, but LiveData still
        // delivers its latest value once the activity is started, so no result is missed.
        viewModel.loading.observe(this) {
            refreshLayout.isRefreshing = isRefreshing(it)
        }
        viewModel.systemMsgList.observe(this) {
            adapter.submitList(it)
        }
    }

    private fun dispatchRequest() {
        viewModel.reqMsgList(true)
    }

    private fun initialViews() {
        SystemOperatorGlobalUtils.setStatusBarColor(this, R.color.white)
        SystemOperatorGlobalUtils.setStatusBarDarkMode(true, this)
        refreshLayout.setOnRefreshListener {
            // The spinner is cleared at once and is set again from the loading observer for the
            // new request.
            refreshLayout?.isRefreshing = false
            dispatchRequest()
        }
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        adapter.listener = { action, item ->
            handleAdapterListener(action, item)
        }
    }

    private fun handleAdapterListener(action: String, item: Any?) {
        when (action) {
            SysMsgConstants.H5_ACTION -> {
                (item as SystemMsgListBean.SystemMsgItem).apply {
                    // H5 actions open linkUrl in WebJSActivity with the message title, and image
                    // actions take the same route.
                    WebJSActivity.start(this@SysMsgListActivity, linkUrl, msgTitle)
                }
            }

            SysMsgConstants.APP_ACTION -> {
                (item as SystemMsgListBean.SystemMsgItem).also {
                    // Only VIP is matched here, so any other linkUrl, including NEARBY, family or
                    // an empty value, falls through to the index screen.
                    when (it.linkUrl) {
                        SysMsgConstants.APP_VIP -> {
                            NobleActivity.start(this@SysMsgListActivity)
                        }
                        else -> {
                            // Both events are posted sticky before IndexActivity is started; the
                            // first one carries TAB_FEEDS.
                            postEventSticky(ToIndexEvent(IndexActivity.TAB_FEEDS))
                            postEventSticky(ToDynamicEvent())
                            startActivity(Intent(this@SysMsgListActivity, IndexActivity::class.java))
                            log("IndexActivity start from SysMsgListActivity")
                        }
                    }
                }
            }

            SysMsgConstants.IMG_ACTION -> {
                (item as SystemMsgListBean.SystemMsgItem).apply {
                    WebJSActivity.start(this@SysMsgListActivity, linkUrl, msgTitle)
                }
            }
        }
    }

    override fun onDestroy() {
        // The refresh listener is removed before super.onDestroy, so refreshLayout no longer holds
        // the lambda that references this activity.
        refreshLayout?.setOnRefreshListener(null)
        super.onDestroy()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SysMsgListActivity::class.java))
        }
    }
}

package com.rendalia.tianmi.main.letter.system

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.conversation.SystemMsgListBean
import com.rendalia.tianmi.databinding.LayoutSystemMsgListBinding
import com.rendalia.tianmi.main.WebJSActivity

class SysMsgListActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SysMsgListActivity::class.java))
        }
    }

    private val binding by lazy { LayoutSystemMsgListBinding.inflate(layoutInflater) }

    private val viewModel by lazy { ViewModelProvider(this).get(SystemLiveMsgVM::class.java) }
    private val adapter by lazy { SysMsgAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        dispatchRequest()
        initialViews()

        viewModel.loading.observe(this) {
            binding.refreshLayout.isRefreshing = it.isRefreshing()
        }
        viewModel.systemMsgList.observe(this) {
            adapter.submitList(it)
        }

    }

    private fun dispatchRequest() {
        viewModel.reqMsgList(true)
    }

    private fun initialViews() {
        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = false
            dispatchRequest()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        adapter.listener = ::handleAdapterListener
    }

    private fun handleAdapterListener(action: String, item: Any?) {
        when (action) {
            SysMsgConstants.IMG_ACTION -> {
                item as SystemMsgListBean.SystemMsgItem
                WebJSActivity.start(this, item.linkUrl, item.msgTitle)
            }
            SysMsgConstants.H5_ACTION -> {
                item as SystemMsgListBean.SystemMsgItem
                WebJSActivity.start(this, item.linkUrl, item.msgTitle)
            }
            SysMsgConstants.APP_ACTION -> {
                item as SystemMsgListBean.SystemMsgItem
            }
        }
    }
    
    override fun onDestroy() {
        binding.refreshLayout.setOnRefreshListener(null)
        super.onDestroy()
    }

}

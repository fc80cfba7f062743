/*
 * Shows the dynamic reminder messages in a vertical list. The view model's dataList feeds
 * submitList on the adapter, and onCreate asks the view model for the first load.
 */
package com.rendalia.tianmi.main.dynamic.listfollow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.databinding.LayoutDynamicMsgListBinding

class DynaRemindMsgActivity : PureBaseActivity() {

    private val binding by lazy { LayoutDynamicMsgListBinding.inflate(layoutInflater) }
    private val adapter by lazy { DynaRemindMsgAdapter() }
    private val viewModel by lazy { ViewModelProvider(this)[DynaRemindViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // With itemAnimator set to null, rows changed by a new submitted list are redrawn
            // without change animations.
            itemAnimator = null
            adapter = this@DynaRemindMsgActivity.adapter
        }
        // The activity is the lifecycle owner here, so list updates are delivered only while it is
        // active and stop when it is destroyed.
        viewModel.dataList.observe(this) {
            adapter.submitList(it)
        }
        // The request runs on every onCreate, including recreation, while the view model and its
        // dataList survive from ViewModelProvider.
        viewModel.requestDynaRemind(true)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DynaRemindMsgActivity::class.java))
        }
    }
}

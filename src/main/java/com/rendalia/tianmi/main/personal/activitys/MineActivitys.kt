/*
 * Screen that lists banner activities. On creation it asks the view model to load the list and
 * pushes each list the view model publishes into the adapter. Tapping a row that carries a link
 * opens it in a web page.
 */
package com.rendalia.tianmi.main.personal.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.main.helperassists.htmlinfo.WebJSActivity

import kotlinx.android.synthetic.main.activity_mine_activity.*

class MineActivitys: PureBaseActivity() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MineActivitys::class.java))
        }
    }

    private val viewModel by lazy { ViewModelProvider(this).get(MineActivitysVM::class.java) }
    private val adapter by lazy { MineActivitysApt() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_activity)
        // The request is asynchronous, and LiveData gives a new observer its latest value, so
        // starting the load before observing loses no result.
        viewModel.requestActivitsList()
        viewModel.list.observe(this, Observer {
            adapter.set(it)
        })
        initialViews()
    }

    private fun initialViews() {
        rv_activity.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // With no item animator, the full refreshes from the adapter redraw rows without change
        // animations.
        rv_activity.itemAnimator = null
        rv_activity.adapter = adapter
        // Rows whose linkUrl is null are ignored. Otherwise the link is opened together with the
        // row's name.
        adapter.setListener { been ->
            been.linkUrl?.let {
                WebJSActivity.start(this, it, been.name)
            }
        }
    }

}

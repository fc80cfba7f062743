/*
 * Shows a refreshable income list that can be narrowed to a month picked in a date dialog.
 * Startup, pull-to-refresh and each date pick all call reqMatchLogList with the current timeParam.
 * The screen mirrors the view model's loading LiveData into the refresh spinner and hands its list
 * LiveData to the adapter.
 */
package com.rendalia.tianmi.main.money.main.videoincome

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.widgets.dialog.wheelpicker.DatePickerDialog2

import kotlinx.android.synthetic.main.activity_video_income_list.*

class VideoIncomeListActivity : PureBaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, VideoIncomeListActivity::class.java))
        }
    }

    private val viewModelFactory by lazy { VideoIncomeListModelFactory(2) }
    private val viewModel by viewModels<VideoIncomeListViewModel> {
        viewModelFactory
    }

    private val adapter by lazy { VideoIncomeListAdapter() }
    // Null until a date is picked, so loads and refreshes before then send no month filter.
    private var timeParam: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_income_list)
        // The first request goes out before the observers are registered; LiveData still delivers
        // its latest value to them once they observe.
        viewModel.reqMatchLogList(timeParam, true)
        initialViews()
        viewModel.loading.observe(this) {
            refreshLayout.isRefreshing = it.isRefreshing()
        }

        viewModel.matchLogList.observe(this) {
            adapter.submitList(it)
        }
        imgOrder1v1LogListTopBack.setOnClickCallback {
            finish()
        }
        conOrder1v1LogListFilter.setOnClickCallback {
            showDialogDate()
        }
    }

    private fun initialViews() {
        refreshLayout.setOnRefreshListener {
            viewModel.reqMatchLogList(timeParam, true)
        }
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
    }


    private fun showDialogDate() {
        // The picked date's first two entries become timeParam as year-month, so 2023 and 5 give
        // 2023-5. They also become the label, and a new request follows.
        val builder = DatePickerDialog2.Builder(this)
            .setOnDateSelectedListener { date ->
                timeParam = "${date[0]}-${date[1]}"
                txtOrder1v1LogListTime.text = "${date[0]}年${date[1]}月"
                viewModel.reqMatchLogList(timeParam, true)
            }
        val dateParse: DatePickerDialog2 = builder.create()
        dateParse.show()
    }

    override fun onDestroy() {
        // Clears the refresh listener before teardown so the layout no longer holds this
        // activity's lambda.
        refreshLayout.setOnRefreshListener(null)
        super.onDestroy()
    }
}

/*
 * Shows a list of voice income entries that can be filtered by month and refreshed by pulling
 * down. onCreate asks the view model for the first load, then sets up the refresh layout and
 * RecyclerView, and observes both the loading state and the list data. Every refresh or date pick
 * sends a new request with initial = true and the month held in timeParam. Results go from the
 * view model's matchLogList into the adapter's submitList.
 */
package com.rendalia.tianmi.main.money.main.voiceincome

import android.annotation.SuppressLint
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

import kotlinx.android.synthetic.main.activity_voice_income_list.*

class VoiceIncomeListActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, VoiceIncomeListActivity::class.java))
        }
    }

    // Null until a date is picked, so the first load and any refresh before a pick pass null;
    // after a pick it holds the year and month joined by a hyphen.
    private var timeParam: String? = null

    // The view model gets PAGE_INITIAL through this factory; viewModels uses the factory only when
    // this activity has no stored instance yet.
    private val viewModelFactory by lazy { VoiceIncomeListModelFactory(PAGE_INITIAL) }
    private val viewModel by viewModels<VoiceIncomeListViewModel> { viewModelFactory }

    private val adapter by lazy { VoiceIncomeListAdapter() }

    private fun initialViews() {
        /* 设置刷新监听器 */
        refreshLayout.setOnRefreshListener { viewModel.reqMatchLogList(timeParam, initial = true) }

        /* 初始化列表 */
        recyclerView.apply {
            layoutManager = LinearLayoutManager(recyclerView.context)
            // Without an item animator, submitted lists replace rows without change animations.
            itemAnimator = null
            adapter = this@VoiceIncomeListActivity.adapter
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showDialogDate() {
        DatePickerDialog2.Builder(this)
            .setOnDateSelectedListener { date ->
                timeParam = "${date[0]}-${date[1]}"
                txtOrder1v1LogListTime.text = "${date[0]}年${date[1]}月"
                viewModel.reqMatchLogList(timeParam, initial = true)
            }
            .create().show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voice_income_list)

        /* 加载数据 */
        viewModel.reqMatchLogList(timeParam, initial = true)

        /* 初始化视图 */
        initialViews()

        /* 监视器 */
        viewModel.loading.observe(this) { refreshLayout.isRefreshing = it.isRefreshing }
        viewModel.matchLogList.observe(this) { adapter.submitList(it) }

        /* 返回按钮 */
        imgOrder1v1LogListTopBack.setOnClickCallback { finish() }

        /* 日期筛选 */
        conOrder1v1LogListFilter.setOnClickCallback {
            showDialogDate()
        }
    }

    override fun onDestroy() {
        // Clears the listener so the refresh layout no longer holds the lambda that points at the
        // view model.
        refreshLayout.setOnRefreshListener(null)
        super.onDestroy()
    }
}

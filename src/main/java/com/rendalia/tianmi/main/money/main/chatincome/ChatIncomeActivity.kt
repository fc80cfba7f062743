/*
 * Shows one month of private chat income as a list of daily rows. On creation it observes the view
 * model's loading status and row list, then requests the current month. Pull-to-refresh and the
 * date picker both call requestIncomeDetail with the month held in requestMonth. Results come back
 * only through the LiveData observers, which update the refresh spinner and the adapter.
 */
package com.rendalia.tianmi.main.money.main.chatincome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.tools.convert.timeFormat
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.statusbar.StatusBarUtils
import com.rendalia.tianmi.widgets.dialog.wheelpicker.DatePickerDialog2
import kotlinx.android.synthetic.main.activity_chat_income.*
import java.util.Date

class ChatIncomeActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChatIncomeActivity::class.java))
        }
    }

    /**
     * Created on first use from a ViewModelProvider scoped to this activity, so rotation reuses
     * the same view model and its LiveData.
     */
    private val viewModel: ChatIncomeViewModel by lazy { ViewModelProvider(this).get(ChatIncomeViewModel::class.java) }
    private val adapter: ChatIncomeAdapter by lazy { ChatIncomeAdapter() }
    /**
     * This month is shared by the refresh listener and the date picker, so a refresh reloads the
     * last chosen month rather than the current one.
     */
    private var requestMonth: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_income)
        StatusBarUtils.update(this, true, false, true, true)

        initialViews()
        // Observers are registered before the first request, so the LOADING status and result of
        // that request reach the views.
        viewModel.loading.observe(this) {
            refreshLayout.setRefreshing(it.isRefreshing())
        }
        viewModel.dataList.observe(this) {
            adapter.set(it)
        }

        // The first request uses today's month, formatted with the pattern yyyy-MM.
        requestMonth = timeFormat(Date(), "yyyy-MM")
        filterTime.text = requestMonth
        viewModel.requestIncomeDetail(requestMonth)
    }

    private fun initialViews() {
        vFilter.setOnClickCallback {
            showFilterDialog()
        }
        refreshLayout.setOnRefreshListener {
            viewModel.requestIncomeDetail(requestMonth)
        }
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Item animations are off because each load replaces the whole list.
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
    }

    private fun showFilterDialog() {
        DatePickerDialog2.Builder(this)
                .setOnDateSelectedListener {
                    // it[0] is the year, it[1] the month
                    requestMonth = "${it[0]}-${it[1]}"
                    // The label and the request use the same string, so the month shown matches
                    // the month loaded.
                    filterTime.text = requestMonth
                    viewModel.requestIncomeDetail(requestMonth)
                }.create().show()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Both listeners are cleared after the back press has been handled.
        vFilter.setOnClickListener(null)
        refreshLayout.setOnRefreshListener(null)
    }

}

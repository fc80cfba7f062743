/*
 * Shows the detail list of one diamond draw record in a dialog with pull-to-refresh, a type label
 * and a back button. The record id and type arrive through the bundle from newInstance. When the
 * view is created, the fragment asks its DiamondDrawRecordDetailViewModel for the record, wires
 * the views, and then observes two LiveData streams. The loading stream drives the refresh
 * spinner, and the list stream is submitted to DiamondDrawRecordDetailAdapter.
 */
package com.rendalia.tianmi.main.see.youxi.diamondzp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.widgets.RefreshLayout

class DiamondDrawRecordDetailDialogFragment : PureBaseDialogFragment() {
    /**
     * Scoped to this fragment, so the same instance survives configuration changes for as long as
     * the fragment does.
     */
    private val viewModel: DiamondDrawRecordDetailViewModel by lazy {
        ViewModelProvider(this).get(DiamondDrawRecordDetailViewModel::class.java)
    }
    private val adapter: DiamondDrawRecordDetailAdapter by lazy { DiamondDrawRecordDetailAdapter() }

    /**
     * Null only when there are no arguments; if arguments exist but the key is missing, getInt
     * yields 0.
     */
    private val recordId: Int? by lazy {
        arguments?.getInt(EXTRA_RECORD_ID)
    }

    private val recordType: String? by lazy {
        arguments?.getString(EXTRA_RECORD_TYPE)
    }

    companion object {
        private const val EXTRA_RECORD_ID = "EXTRA_RECORD_ID"
        private const val EXTRA_RECORD_TYPE = "EXTRA_RECORD_TYPE"

        fun newInstance(recordId: Int, recordType: String): DiamondDrawRecordDetailDialogFragment {
            return DiamondDrawRecordDetailDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_RECORD_ID, recordId)
                    putString(EXTRA_RECORD_TYPE, recordType)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_diamond_draw_record_detail, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        DebugLog.d("游戏记录 详情")

        recordId?.let {
            viewModel.requestRecordDetail(true, it)
        }

        initialViews()

        viewModel.loading.observe(
            this,
            Observer {
                requireView().findViewById<RefreshLayout>(R.id.refreshLayout)
                    .setRefreshing(it.isRefreshing)
            }
        )

        viewModel.drawRecordList.observe(this) {
            adapter.submitList(it)
        }
    }

    private fun initialViews() {
        requireView().findViewById<RefreshLayout>(R.id.refreshLayout).apply {
            setOnRefreshListener {
                // Hides the spinner at once; the loading observer shows it again while the new
                // state reports isRefreshing.
                setRefreshing(false)

                recordId?.let {
                    viewModel.requestRecordDetail(true, it)
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            // Without an item animator, rows are not animated when a new list is submitted.
            itemAnimator = null
            adapter = this@DiamondDrawRecordDetailDialogFragment.adapter
        }

        requireView().findViewById<TextView>(R.id.tv_record_type).apply {
            // The record type is shown followed by a colon, so a type of Diamond is displayed as
            // Diamond:.
            text = "$recordType:"
        }

        // The back icon closes the dialog.
        requireView().findViewById<View>(R.id.imgv_back).setOnClickCallback {
            dismiss()
        }
    }
}

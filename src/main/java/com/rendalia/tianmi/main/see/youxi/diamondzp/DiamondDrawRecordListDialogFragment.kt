/*
 * Dialog that lists diamond draw records through DiamondDrawRecordListViewModel. It fires the
 * initial request when the view is created, then mirrors the view model's loading status onto the
 * refresh layout and submits each paged list to the adapter. A record click, reported by the
 * adapter as "ITEM_RECORD_CLICK", opens a detail dialog for that record as a child fragment.
 */
package com.rendalia.tianmi.main.see.youxi.diamondzp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.studio.game.LuckTurntableRecordBeen
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.synthetic.main.fragment_diamond_draw_record_list.*

class DiamondDrawRecordListDialogFragment : PureBaseDialogFragment(){
    private val adapter by lazy { DiamondDrawRecordListAdapter() }
    // ViewModelProvider(this) scopes the view model to this dialog, so the list survives
    // configuration changes while the dialog exists.
    private val viewModel by lazy {  ViewModelProvider(this).get(DiamondDrawRecordListViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_diamond_draw_record_list,container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.requestRecordList(true)
        initialViews()
        // Both observers use the fragment itself as lifecycle owner, so updates stop when the
        // fragment is destroyed.
        viewModel.loading.observe(this){
            refreshLayout.isRefreshing = it.isRefreshing
        }
        viewModel.drawRecordList.observe(this){
            adapter.submitList(it)
        }
        adapter.listener={type,item->
            handleAdapterListener(type,item)
        }
    }
    private fun handleAdapterListener(type:String,data:Any?){
        if(type == "ITEM_RECORD_CLICK"){
            (data as? LuckTurntableRecordBeen)?.let {
                toRecordDetailDialogFragment(it)
            }
        }
    }
    private fun toRecordDetailDialogFragment(data:LuckTurntableRecordBeen){
        DebugLog.d("游戏记录 跳转")
        // The detail dialog gets the record id plus a title built from costAmount and drawTime.
        DiamondDrawRecordDetailDialogFragment.newInstance(data.recordId,"${data.costAmount}钻石/${data.drawTime}次").show(childFragmentManager)
    }
    private fun initialViews() {
        refreshLayout.setOnRefreshListener {
            // The spinner is cleared at once; the loading observer sets it again if the new
            // initial request marks the state as loading.
            refreshLayout?.isRefreshing = false
            viewModel.requestRecordList(true)
        }
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // With item animations disabled, the frequent invalidations do not animate every row
        // change.
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        imgv_back.setOnClickCallback{dismiss()}
    }
    companion object{
        fun newInstance():DiamondDrawRecordListDialogFragment{
            return DiamondDrawRecordListDialogFragment()
        }

    }

}

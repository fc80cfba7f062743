/*
 * Shows the all-streamers tab: a header with the signed-member count from GroupIncomeViewModel,
 * then a pull-to-refresh list fed by StreamerAllViewModel. The views are wired first, then both
 * loads start, and the observers push results into the header, the refresh spinner and the
 * adapter. Both view models are scoped to this fragment.
 */
package com.rendalia.tianmi.main.money.main.groupincome.allstreamer

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.main.money.main.groupincome.GroupIncomeViewModel
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.widgets.RefreshLayout

class StreamerAllFragment :PureBaseFragment(){

    /**
     * Lazy, so one adapter lives for the whole fragment instance and is handed to each new
     * RecyclerView.
     */
    private val mAdapter  by lazy{
        StreamerAllAdapter()
    }

    companion object{

        fun newInstance():StreamerAllFragment{
            return StreamerAllFragment()
        }
    }


    private val viewModel: StreamerAllViewModel by lazy { ViewModelProvider(this)[StreamerAllViewModel::class.java] }

    /**
     * ViewModelProvider(this) scopes this to the fragment, so it is not the instance used by
     * sibling tabs or the activity.
     */
    private val groupIncomeViewModel: GroupIncomeViewModel by lazy { ViewModelProvider(this)[GroupIncomeViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return  inflater.inflate(R.layout.fragment_all_streamer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialViews()
        groupIncomeViewModel.requseFamilyIncomeDetail()

        // For example, a totalSignMemberNum of 12 renders as 全部主播：12人, with only 12 in #FFFFA128.
        groupIncomeViewModel.familyIncomeDetail.observe(viewLifecycleOwner){
            requireView().findViewById<TextView>(R.id.tv_all_streamer_count)
                .text = Spanny().append("全部主播：")
                    .append("${it.totalSignMemberNum}",ForegroundColorSpan(getColor("#FFFFA128")))
                    .append("人")
        }

        // Uses the same argument as the pull-to-refresh listener, so the first load and a refresh
        // follow the same path.
        viewModel.requestStreamerAll(true)

        // The spinner follows the view model's status instead of the gesture alone.
        viewModel.loading.observe(viewLifecycleOwner){loadStatus->
            requireView().findViewById<RefreshLayout>(R.id.refreshLayout).setRefreshing(loadStatus.isRefreshing())
        }

        viewModel.steamersIncomeList.observe(viewLifecycleOwner){
            mAdapter.submitList(it)
        }


    }



    private fun initialViews(){

        requireView().findViewById<RefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // Clears the gesture's spinner at once, and the loading observer turns it back on if
            // the reload reports refreshing.
            requireView().findViewById<RefreshLayout>(R.id.refreshLayout)?.setRefreshing(false)
            // 重新加载
            viewModel.requestStreamerAll(true)
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(context)
            // A null animator means submitted lists swap rows without change animations.
            itemAnimator  = null
            adapter = mAdapter
        }

    }

}

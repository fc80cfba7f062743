/*
 * Shows the contribution ranking of members who can be invited, using rows that toggle invite
 * selection. Data comes from an activity-scoped LiveInvitedRankList3ViewModel: a request fires in
 * onCreate and on pull-to-refresh, and observers of loading and inviteRank drive the spinner and
 * the adapter. Because selection lives outside the adapter, the list is redrawn on resume and on
 * each refresh event received while resumed.
 */
package com.rendalia.tianmi.main.see.video.yao

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.main.see.LiveInviteListRefreshEvent

import kotlinx.android.synthetic.main.fragment_live_invite_rank_list.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveInvitedRankList3Fragment : PureBaseFragment() {

    /**
     * Scoped to the activity, so the instance and its data survive this fragment's view being
     * recreated.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(LiveInvitedRankList3ViewModel::class.java) }
    private val adapter by lazy {
        LiveInvitedMember3Adapter("contribution")
    }

    companion object {
        fun newInstance(roomNo: Int) = LiveInvitedRankList3Fragment().apply {
            arguments = Bundle().apply {
                putInt("room_no", roomNo)
            }
        }
    }

    /**
     * Requesting here rather than in onViewCreated avoids a new request each time the view is
     * rebuilt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dispatchRequest()
    }

    private fun dispatchRequest() {
        viewModel.reqInviteRank()
    }

    override fun onDestroyView() {
        // Detached before super so the refresh layout stops pointing back into this fragment once
        // its view is gone.
        refreshLayout.setOnRefreshListener(null)
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live_invite_rank_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialViews()

        viewModel.loading.observe(viewLifecycleOwner, Observer {
            refreshLayout.setRefreshing(it.isRefreshing)
        })
        viewModel.inviteRank.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
        })
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        // Rebinding on resume picks up selections changed while events were not being received.
        adapter.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    private fun initialViews() {
        refreshLayout.setOnRefreshListener {
            dispatchRequest()
        }
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
    }

    /**
     * The event says nothing about which row changed, so the whole list is rebound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LiveInviteListRefreshEvent) {
        adapter.notifyDataSetChanged()
    }

}

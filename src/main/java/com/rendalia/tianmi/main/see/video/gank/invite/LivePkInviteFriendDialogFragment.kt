/*
 * Shows a dialog that lists candidates for a PK invite and sends an invite when one is tapped. The
 * list is loaded through an activity-scoped LivePKInviteFriendVM, first in onCreate and again on
 * pull-to-refresh. Its loading and pkInvites LiveData drive the refresh indicator and the
 * adapter's list. Taps reach handleAdapterListener, and a RankingForInvitationBean is passed on to
 * the activity-scoped LivePKViewModel, whose trailing callback dismisses the dialog. Views are
 * wired in onViewCreated and unwired in onDestroyView, while the adapter lives as long as the
 * fragment.
 */
package com.rendalia.tianmi.main.see.video.gank.invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.personal.RankingForInvitationBean
import com.rendalia.tianmi.main.see.video.gank.LivePKViewModel
import com.rendalia.tianmi.widgets.recyclerview.RecyclerDataAdapterObserver
import kotlinx.android.synthetic.main.fragment_live_pk_invite_friend.*

class LivePkInviteFriendDialogFragment : PureBaseDialogFragment() {

    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(LivePKInviteFriendVM::class.java)
    }

    private val pkViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LivePKViewModel::class.java)
    }

    // The adapter outlives each view, which is why onDestroyView detaches it and clears its
    // listener and observer.
    private val adapter by lazy { LivePKInviteAdapter() }

    private var viewDataAdapterObserver: RecyclerDataAdapterObserver? = null

    companion object {
        fun newInstance(): LivePkInviteFriendDialogFragment = LivePkInviteFriendDialogFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request is made here, not in onViewCreated, so recreating the view does not reload
        // the list.
        dispatchRequest()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live_pk_invite_friend, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView.adapter = null
        adapter.setListener(null)
        viewDataAdapterObserver?.let {
            adapter.unregisterAdapterDataObserver(it)
        }
        refreshLayout.setOnRefreshListener(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialViews()
        // These observers use viewLifecycleOwner, so they stop when the view is destroyed and a
        // recreated view does not receive duplicate updates.
        viewModel.loading.observe(viewLifecycleOwner) {
            refreshLayout.isRefreshing = it.isRefreshing
        }
        viewModel.pkInvites.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    private fun initialViews() {
        viewDataAdapterObserver = RecyclerDataAdapterObserver(recyclerView)
        refreshLayout.setOnRefreshListener { dispatchRequest() }
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        viewDataAdapterObserver?.let { adapter.registerAdapterDataObserver(it) }
        adapter.setListener { action, item -> handleAdapterListener(action, item)}
    }

    private fun handleAdapterListener(action : String, item : Any?) {
        when(action){
            "adapter_item_clicked" -> (item as? RankingForInvitationBean)?.let(::doInvite)
        }
    }

    // When the fragment is detached and context is null, no invite is sent.
    private fun doInvite(item : RankingForInvitationBean) = context?.let {
        pkViewModel.requestInvite(this, it, item.memberId, 1){
            dismissAllowingStateLoss()
        }
    }

    private fun dispatchRequest() {
        viewModel.initialRequest(true)
    }

}

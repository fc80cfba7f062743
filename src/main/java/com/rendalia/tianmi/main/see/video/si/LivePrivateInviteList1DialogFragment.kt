/*
 * A dialog that lists private-group invites for a room. It asks the view model for the list and
 * observes two LiveData streams: loading state drives the refresh spinner, and list data goes to
 * the paged adapter. Tapping agree on a row passes that row's id string to getApplyJoinPass. The
 * invite button opens LiveInvitedDialogFragment for the same room number and then closes this
 * dialog.
 */
package com.rendalia.tianmi.main.see.video.si

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.main.see.video.yao.LiveInvitedDialogFragment
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.widgets.RefreshLayout

/**
 * 私密群邀请列表
 */
class LivePrivateInviteList1DialogFragment : PureBaseDialogFragment() {

    companion object {
        /**
         * The room number only travels through the arguments bundle, so instances must come from
         * here for roomNo to resolve.
         */
        fun newInstance(roomNo: Int): LivePrivateInviteList1DialogFragment {
            return LivePrivateInviteList1DialogFragment().apply {
                this@apply.arguments = Bundle().apply {
                    putInt("room_no", roomNo)
                }
            }
        }
    }

    /**
     * The view model is scoped to this fragment, so the request and the observers share one
     * instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(LivePrivateInviteListViewModel::class.java)
    }

    private val roomNo by lazy {
        // Throws if the fragment has no arguments at all. A bundle without the key yields 0.
        arguments?.getInt("room_no")!!
    }

    private val adapter by lazy {
        LivePrivateInviteListAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_live_private_invite_list_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics("anchor_broadcast_secret")
        // The request starts before the views are set up. Results arrive later through the
        // observers registered below.
        dispatchRequest()
        initialViews()

        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.loading.observe(viewLifecycleOwner) {
            requireView().findViewById<RefreshLayout>(R.id.refreshLayout).setRefreshing(it.isRefreshing)
        }

        viewModel.livePrivateInviteLists.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    private fun dispatchRequest() {
        viewModel.reqPrivateInviteList(true)
    }

    private fun initialViews() {
        requireView().findViewById<RefreshLayout>(R.id.refreshLayout).setOnRefreshListener { // refresh
            // Pull-to-refresh clears the spinner straight away. The loading observer then shows it
            // again from the view model's state.
            view?.findViewById<RefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
            dispatchRequest()
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
                LinearLayoutManager(context)
            }
        // With no item animator, list updates swap rows without change animations.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = null
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // The adapter reports an action key plus extra data. Only the agree key is handled, and
        // its extra is the row id as a String, as sent by the view holder.
        adapter.listener = { item, extra -> // adapter listener
            when (item) {
                ITEM_PRIVATE_INVITE_AGREE -> {
                    analytics("anchor_broadcast_secret_accept")
                    viewModel.getApplyJoinPass(extra as String)
                }
            }
        }

        requireView().findViewById<ImageView>(R.id.privateInvite).setOnClickCallback { // 邀请列表
            analytics("anchor_broadcast_invite")
            // If the fragment has no activity, no invite dialog opens, but this dialog is still
            // dismissed.
            activity?.supportFragmentManager?.run {
                LiveInvitedDialogFragment.newInstance(roomNo).show(this)
            }
            // Allowing state loss avoids an exception when the dismissal happens after the state
            // has been saved.
            dismissAllowingStateLoss()
        }
    }

    /**
     * Removes the click and refresh listeners, which capture this fragment, when its view goes
     * away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        analytics("anchor_broadcast_secret_close")
        // clear
        requireView().findViewById<RefreshLayout>(R.id.refreshLayout).setOnRefreshListener(null)
        requireView().findViewById<ImageView>(R.id.privateInvite).setOnClickListener(null)
    }
}

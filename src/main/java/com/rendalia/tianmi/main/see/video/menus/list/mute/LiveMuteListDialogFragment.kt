/*
 * Shows a bottom-anchored dialog listing the members muted in one live room, identified by the
 * room number passed through newInstance. On view creation it asks the activity-scoped
 * LiveMuteListViewModel for the list. It then observes that view model's per-room loading status
 * to drive the refresh spinner, and its per-room list to feed the paged adapter. Pull-to-refresh
 * repeats the request. A row's clear button comes back through the adapter listener as
 * ITEM_CLEAR_MUTEED_CLICK, which asks the view model to cancel that member's mute.
 */
package com.rendalia.tianmi.main.see.video.menus.list.mute

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.widgets.RefreshLayout

/**
 * Action key sent by the LiveMuteListViewHolder button and matched in handleAdapterListener.
 */
const val ITEM_CLEAR_MUTEED_CLICK = "item_clear_muteed_click"


class LiveMuteListDialogFragment : PureBaseDialogFragment() {

    private val viewModel: LiveMuteListViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveMuteListViewModel::class.java)
    }
    private val adapter: LiveMuteListAdapter by lazy {
        LiveMuteListAdapter()
    }
    /**
     * Throws if the fragment has no arguments; a bundle without the key yields 0.
     */
    private val roomNo by lazy { arguments?.getInt("room_no")!! }

    override fun setWindow(win: Window) {
        super.setWindow(win)
        win.setGravity(Gravity.BOTTOM)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_fragment_live_mutelist, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dispatchRequest()
        initialViews()
        viewModel.loading.observe(viewLifecycleOwner) {
            // Only this room's status moves the spinner; updates for other rooms are ignored.
            val status = it?.get(roomNo)
            if (status != null) {
                log("notifyStateInvalidate ui ${status.name} ${status.isRefreshing} ")
                view.findViewById<RefreshLayout>(R.id.refreshLayout).setRefreshing(status.isRefreshing)
            }
        }
        viewModel.contactFollows(roomNo).observe(viewLifecycleOwner) { adapter.submitList(it) }

        view.findViewById<View>(R.id.back).setOnClickCallback {
            dismissAllowingStateLoss()
        }
    }

    private fun initialViews() {
        view?.findViewById<RefreshLayout>(R.id.refreshLayout)?.setOnRefreshListener {
            // The gesture's own spinner is cleared at once, so the loading observer alone decides
            // whether it shows.
            view?.findViewById<RefreshLayout>(R.id.refreshLayout)?.setRefreshing(false)
            dispatchRequest()
        }

        view?.findViewById<RecyclerView>(R.id.recyclerView)?.also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.itemAnimator = null
            it.adapter = adapter
        }

        adapter.setListener { action, item ->
            handleAdapterListener(action, item)
        }
    }

    private fun handleAdapterListener(action: String, item: Any?) {
        when (action) {
            ITEM_CLEAR_MUTEED_CLICK -> {
                // The holder sends memberId; it must be an Int here, or the cast throws.
                viewModel.reqCancelMute((item as Int).toString(), roomNo)
            }
            else -> Unit
        }
    }

    override fun hasShadow() = true

    private fun dispatchRequest() = viewModel.reqBlackedList(true, roomNo)

    override fun onDestroyView() {
        view?.findViewById<ImageView>(R.id.back)?.setOnClickListener(null)
        view?.findViewById<RefreshLayout>(R.id.refreshLayout)?.setOnRefreshListener(null)
        super.onDestroyView()
    }

    companion object {
        /**
         * Stores the room under the same key that roomNo reads.
         */
        fun newInstance(roomNo: Int) = LiveMuteListDialogFragment().apply {
            arguments = bundleOf("room_no" to roomNo)
        }
    }

}

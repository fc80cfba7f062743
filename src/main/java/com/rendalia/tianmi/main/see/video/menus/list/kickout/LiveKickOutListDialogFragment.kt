/*
 * Bottom-anchored dialog that lists members kicked out of a room, with pull-to-refresh and per-row
 * removal. The room number arrives through the arguments set in newInstance. The view model is
 * scoped to the activity, so its state outlives the dialog. On view creation the fragment requests
 * data, wires the list, then observes this room's loading status and its list LiveData. A row's
 * remove click returns through the adapter listener and becomes a cancel-kick-out request for that
 * member.
 */
package com.rendalia.tianmi.main.see.video.menus.list.kickout

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.synthetic.main.dialog_fragment_live_kickout_list.*

const val ITEM_CLEAR_KICKOUTED_CLICK = "item_clear_kickouted_click"

class LiveKickOutListDialogFragment: PureBaseDialogFragment() {

    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveKickOutListViewModel::class.java)
    }

    private val adapter by lazy { LiveKickOutListAdapter()}

    /**
     * This throws only when arguments is null; a bundle without room_no yields 0.
     */
    private val roomNo by lazy { arguments?.getInt("room_no")!! }

   override fun setWindow(win: Window) {
        super.setWindow(win)
        win.setGravity(Gravity.BOTTOM)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_fragment_live_kickout_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dispatchRequest()
        initialViews()

        // Loading status is a map keyed by room number, so only this room's entry drives the
        // spinner, and a missing entry leaves it as it is.
        viewModel.loading.observe(viewLifecycleOwner, {
            it?.get(roomNo)?.let { status ->
                log("notifyStateInvalidate ui ${status.name} ${status.isRefreshing()} ")
                refreshLayout.setRefreshing(status.isRefreshing())
            }
        })

        viewModel.contactFollows(roomNo).observe(viewLifecycleOwner, { list ->
            adapter.submitList(list)
        })

        back.setOnClickCallback { dismissAllowingStateLoss() }
    }
    private fun initialViews() {
        refreshLayout.setOnRefreshListener {
            // The spinner is hidden at once, and the loading observer turns it back on if the new
            // status reports refreshing.
            refreshLayout?.setRefreshing(false)
            dispatchRequest()
        }
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        adapter.setListener { action, item -> handleAdapterListener(action, item) }
    }

    private fun handleAdapterListener(action: String, item: Any?) {
        when {
            action == ITEM_CLEAR_KICKOUTED_CLICK -> {
                // The view holder passes memberId as the payload, which is cast to Int and sent as
                // a string; any other payload type throws here.
                viewModel.reqCancelKickOut("${item as Int}", roomNo)
            }
        }
    }

    private fun dispatchRequest() {
        viewModel.reqBlackedList(true, roomNo)
    }

    override fun onDestroyView() {
        // The listeners are cleared before the view is torn down so they stop holding onto the
        // destroyed views.
        back.setOnClickListener(null)
        refreshLayout.setOnRefreshListener(null)
        super.onDestroyView()
    }

    override fun hasShadow() = true // 设置窗口是否变暗

    companion object {
        fun newInstance(roomNo: Int) = LiveKickOutListDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("room_no", roomNo)
            }
        }
    }
}

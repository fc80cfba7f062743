/*
 * Shows the guard ranking of one live room in a dialog, using two view models scoped to the
 * activity so their state is shared with the hosting room screen. A reload of the member list is
 * requested in onCreate and on each pull-to-refresh, and the observed list LiveData is handed to
 * the adapter. A per-room loading map drives the refresh spinner, and a per-room state map closes
 * the dialog once the live has ended. The arguments set in newInstance decide whether the earnings
 * or the buy entry is shown. onDestroyView detaches the adapter, its data observer and all
 * listeners before the view goes away.
 */
package com.rendalia.tianmi.main.see.video.shouhu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.main.see.video.rooms.RoomState
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.widgets.RefreshLayout
import com.rendalia.tianmi.widgets.recyclerview.RecyclerDataAdapterObserver

class LiveGuardRankDialogFragment : PureBaseDialogFragment() {

    companion object {
        const val IS_BROADCASTER = "is_broadcaster"
        /**
         * Only this factory fills the arguments, and both lazy fields below read them with !!, so
         * a fragment created without arguments throws on first access.
         */
        fun newInstance(roomNo: Int, isBroadcaster: Boolean): LiveGuardRankDialogFragment {
            val fragment = LiveGuardRankDialogFragment()
            fragment.arguments = Bundle().also {
                it.putInt("room_no", roomNo)
                it.putBoolean(IS_BROADCASTER, isBroadcaster)
            }
            return fragment
        }
    }

    private val roomNo by lazy { arguments?.getInt("room_no")!! }
    private val isBroadcaster by lazy { arguments?.getBoolean(IS_BROADCASTER)!! }
    /**
     * Both view models are scoped to the activity, so their data is shared with the activity's
     * other screens and outlives this dialog.
     */
    private val roomViewModel by lazy { ViewModelProvider(requireActivity()).get(LiveRoomViewModel::class.java) }
    private val guardViewModel by lazy { ViewModelProvider(requireActivity()).get(LiveGuardRankListViewModel::class.java) }
    private val adapter by lazy { LiveGuardRankAdapter() }
    private var viewDataAdapterObserver: RecyclerDataAdapterObserver? =
        null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any view exists; the results arrive later
        // through the LiveData observed in onViewCreated.
        requestDispatch()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_guard_rank_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialViews()
        // The map is keyed by room number, so statuses for other rooms are ignored and the spinner
        // reflects only this room.
        guardViewModel.loading.observe(viewLifecycleOwner, {
            if (it != null) {
                val status = it[roomNo]
                if (status != null) {
                    log("LiveGuardRankListViewModel ui ${status.name} ${status.isRefreshing()} ")
                    requireView().findViewById<RefreshLayout>(R.id.refreshLayout).setRefreshing(status.isRefreshing())
                }
            }
        })
        guardViewModel.memberList(roomNo).observe(viewLifecycleOwner, {
            adapter.submitList(it)
        })
        // Only the LIVE_END state for this room closes the dialog, and the state-loss variant does
        // not throw if the activity has already saved its state.
        roomViewModel.roomStates.observe(viewLifecycleOwner, {
            if (it != null) {
                val status = it[roomNo]
                if (status != null) {
                    if (status == RoomState.LIVE_END) {
                        dismissAllowingStateLoss()
                    }
                }
            }
        })

        requireView().findViewById<View>(R.id.txtGuardRankEarn).setOnClickCallback {
            // The earnings dialog replaces this one, while the buy dialog below opens on top of it
            // without closing it.
            dismissAllowingStateLoss()
            LiveGuardEarningsDialogFragment.newInstance(roomNo).show(activity?.supportFragmentManager)
        }
        requireView().findViewById<View>(R.id.txtGuardRankBuy).setOnClickCallback {
            LiveGuardBuyDialogFragment.newInstance(roomNo).show(activity?.supportFragmentManager)
        }
        requireView().findViewById<View>(R.id.imgGuardRankWenHao).setOnClickCallback {
            // Returns silently when the fragment is no longer attached to a context.
            val cxt = context ?: return@setOnClickCallback
            LiveGuardDescDialog.Builder(cxt).setCallback(object : LiveGuardDescDialog.Callback {}).show()
        }
    }

    private fun initialViews() {
        // The same observer instance is registered on the adapter below and must be unregistered
        // in onDestroyView.
        viewDataAdapterObserver =
            RecyclerDataAdapterObserver(requireView().findViewById(R.id.recyclerView))
        requireView().findViewById<RefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            requestDispatch()
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setClipToPadding(true)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(requireView().findViewById<RecyclerView>(R.id.recyclerView).context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = null
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        viewDataAdapterObserver?.run {
            adapter.registerAdapterDataObserver(viewDataAdapterObserver!!)
        }
        // Adapter events arrive as string action codes with an untyped payload.
        adapter.setListener { action, data ->
            handleAdapterListener(action, data)
        }
        // A broadcaster sees only the earnings entry, and a viewer sees only the buy entry.
        if (isBroadcaster) {
            requireView().findViewById<TextView>(R.id.txtGuardRankEarn).isVisible = true
            requireView().findViewById<TextView>(R.id.txtGuardRankBuy).isVisible = false
        } else {
            requireView().findViewById<TextView>(R.id.txtGuardRankEarn).isVisible = false
            requireView().findViewById<TextView>(R.id.txtGuardRankBuy).isVisible = true
        }
    }

    private fun handleAdapterListener(
        action: String,
        data: Any?
    ) {
        // Both head-click actions open UserInfoNewActivity with an Int payload; any other payload
        // is ignored.
        if (action == ITEM_CLICK_GUARD_HEAD_TOP || action == ITEM_CLICK_GUARD_HEAD) {
            (data as? Int)?.let {
                UserInfoNewActivity.start(context ?: return, it)
            }
        }
    }

    override fun onDestroyView() {
        // The cleanup runs before super.onDestroyView, while requireView still returns the view.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = null
        adapter.setListener(null)
        viewDataAdapterObserver?.run {
            adapter.unregisterAdapterDataObserver(viewDataAdapterObserver!!)
        }
        requireView().findViewById<RefreshLayout>(R.id.refreshLayout).setOnRefreshListener(null)
        requireView().findViewById<TextView>(R.id.txtGuardRankEarn).setOnClickListener(null)
        requireView().findViewById<TextView>(R.id.txtGuardRankBuy).setOnClickListener(null)
        requireView().findViewById<ImageView>(R.id.imgGuardRankWenHao).setOnClickListener(null)
        super.onDestroyView()
    }

    private fun requestDispatch() {
        // The same call serves both the first load and pull-to-refresh, always with true as the
        // first argument.
        guardViewModel.reqMemberList(true, roomNo)
    }
}

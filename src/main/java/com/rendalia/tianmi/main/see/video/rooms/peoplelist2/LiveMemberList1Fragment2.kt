/*
 * Shows a refreshable list of one live room's members, fed by an activity-scoped view model that
 * reports per-room loading states and member lists. A load is requested once in onCreate and again
 * on each pull-to-refresh. The loading map, keyed by room number, drives the refresh spinner, and
 * member list emissions replace the adapter contents. Room details are cached, so tapping a member
 * can open a detail dialog that needs the room identity. The tap then posts a
 * DismissMemberListDialogEvent.
 */
package com.rendalia.tianmi.main.see.video.rooms.peoplelist2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.personal.RoomMemberViewersBean
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.main.see.DismissMemberListDialogEvent
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.main.see.video.rooms.people.LiveMemberDetail3DialogFragment
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.postEvent
import com.rendalia.tianmi.widgets.RefreshLayout
import com.rendalia.tianmi.widgets.recyclerview.RecyclerDataAdapterObserver

class LiveMemberList1Fragment2 : PureBaseFragment() {

    /**
     * Both view models are scoped to the activity, so other fragments of the same activity get the
     * same instances and share their state.
     */
    private val roomViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveRoomViewModel::class.java)
    }
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveMemberList3ViewModel::class.java)
    }
    /**
     * A missing key yields 0 from getInt, so only a missing arguments bundle makes these non-null
     * assertions throw; newInstance always sets both keys.
     */
    private val roomNo by lazy { arguments?.getInt("room_no")!! }
    private val roomId by lazy { arguments?.getInt("room_id")!! }
    private val adapter by lazy { LiveMemberListAdapter2() }
    /**
     * Stays null until roomDetails delivers an entry for roomNo, and while it is null a member tap
     * opens no detail dialog.
     */
    private var liveRoomInfo: LiveItemBean? = null

    private var viewDataAdapterObserver: RecyclerDataAdapterObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request happens in onCreate rather than onViewCreated, so recreating only the view
        // does not start a new load.
        requestDispatch()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_simple_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialViews()
        // The map holds a status per room number; when it has no entry for this room, the spinner
        // is left as it was.
        viewModel.loading.observe(viewLifecycleOwner) { data ->
            val status = data?.get(roomNo)
            if (status != null) {
                log("notifyStateInvalidate ui ${status.name} ${status.isRefreshing()} ")
                requireView().findViewById<RefreshLayout>(R.id.refreshLayout).setRefreshing(status.isRefreshing())
            }
        }
        roomViewModel.roomDetails.observe(viewLifecycleOwner) { data ->
            data?.get(roomNo)?.let { liveRoomInfo = it }
        }
        viewModel.memberList(roomId, roomNo).observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    private fun initialViews() {
        // The observer wraps the RecyclerView and is registered on the adapter below, once the
        // adapter is attached.
        viewDataAdapterObserver = RecyclerDataAdapterObserver(requireView().findViewById(R.id.recyclerView))
        requireView().findViewById<RefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            requestDispatch()
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).also {
            it.setClipToPadding(true)
            it.layoutManager = LinearLayoutManager(it.context)
            it.itemAnimator = null
            it.adapter = adapter
            viewDataAdapterObserver?.also { observer -> adapter.registerAdapterDataObserver(observer) }
        }
        // Adapter events arrive as a tag string plus payload, and only "adapter_item_clicked"
        // carrying a member is acted on.
        adapter.setListener { tag, data -> handleAdapterListener(tag, data) }
    }

    private fun handleAdapterListener(tag: String, data: Any?) {
        when (tag) {
            "adapter_item_clicked" -> {
                (data as? RoomMemberViewersBean.ContentBean)?.let { displayMemberDetailDialog(it.id) }
            }
        }
    }

    /**
     * Analytics is logged and the dismiss event is posted even when no room info is cached; in
     * that case no dialog is shown.
     */
    private fun displayMemberDetailDialog(id: Int) {
        activity?.also { activity ->
            analytics("videobroadcast_online_member")
            liveRoomInfo?.also { roomInfo ->
                LiveMemberDetail3DialogFragment.newInstance(roomNo, roomInfo.identity, id).show(activity.supportFragmentManager)
            }
            postEvent(DismissMemberListDialogEvent())
        }
    }

    /**
     * Both the initial load and every refresh pass true with the same room id and number.
     */
    private fun requestDispatch() {
        viewModel.reqMemberList(true, roomId, roomNo)
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so before super runs it is
        // detached from the old RecyclerView and its listener and observer are removed.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = null
        adapter.setListener(null)
        viewDataAdapterObserver?.also { observer -> adapter.unregisterAdapterDataObserver(observer) }
        requireView().findViewById<RefreshLayout>(R.id.refreshLayout).setOnRefreshListener(null)
        super.onDestroyView()
    }

    companion object {

        /**
         * The ids are stored under the same keys that the lazy roomId and roomNo properties read
         * back.
         */
        fun newInstance(roomId: Int, roomNo: Int): LiveMemberList1Fragment2 {
            return LiveMemberList1Fragment2().apply {
                arguments = Bundle().apply {
                    putInt("room_id", roomId)
                    putInt("room_no", roomNo)
                }
            }
        }
    }
}

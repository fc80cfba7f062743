/*
 * Shows a live room's VIP member list in a pull-to-refresh list. The room id, room number and
 * owner id come from the fragment arguments. Two activity-scoped view models supply the loading
 * state, the room details and the member list, and the fragment picks out the entries for its own
 * room number. A load is requested on create and on each pull-to-refresh. Tapping a member opens a
 * detail dialog, and the join-VIP item opens the noble screen; both then post an event that
 * dismisses the member list dialog.
 */
package com.rendalia.tianmi.main.see.video.rooms.peoplelist2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.personal.RoomMemberViewersBean
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.main.personal.noble.NobleActivity
import com.rendalia.tianmi.main.see.DismissMemberListDialogEvent
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.main.see.video.rooms.people.LiveMemberDetail3DialogFragment
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.postEvent
import com.rendalia.tianmi.widgets.recyclerview.RecyclerDataAdapterObserver
import kotlinx.android.synthetic.main.layout_simple_list.*

class LiveMemberListVip3Fragment : PureBaseFragment() {

    // Scoped to the activity rather than this fragment, so its data is shared with other fragments
    // of the same activity and outlives this view.
    private val roomViewModel by lazy {
        ViewModelProvider(requireActivity())[LiveRoomViewModel::class.java]
    }

    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[LiveMemberListVip3ViewModel::class.java]
    }

    // The !! throws if the fragment was built without arguments; newInstance is the path that sets
    // all three keys.
    private val roomId by lazy { arguments?.getInt("room_id")!! }

    private val roomOwnerId by lazy { arguments?.getInt("room_owner_id")!! }

    private val roomNo by lazy { arguments?.getInt("room_no")!! }

    companion object {
        fun newInstance(
            roomId: Int,
            roomNo: Int,
            roomOwnerId: Int
        ): LiveMemberListVip3Fragment {
            return LiveMemberListVip3Fragment().apply {
                arguments = bundleOf(
                    "room_id" to roomId,
                    "room_no" to roomNo,
                    "room_owner_id" to roomOwnerId
                )
            }
        }
    }

    private var viewDataAdapterObserver: RecyclerDataAdapterObserver? = null

    private val adapter by lazy {
        LiveMemberListVipAdapter2()
    }

    private var liveRoomInfo: LiveItemBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requesting here instead of in onViewCreated gives one load per fragment instance, not
        // one per view recreation.
        requestDispatch()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_simple_list, container, false)
    }

    override fun onDestroyView() {
        // The lazily built adapter outlives the view, so every link to the old RecyclerView and
        // refresh layout is cut here.
        recyclerView.adapter = null
        adapter.setListener(null)
        viewDataAdapterObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        refreshLayout.setOnRefreshListener(null)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialViews()

        viewModel.loading.observe(viewLifecycleOwner) { map ->
            map?.get(roomNo)?.let {
                refreshLayout.isRefreshing = it.isRefreshing()
            }
        }

        roomViewModel.roomDetails.observe(viewLifecycleOwner) { map ->
            map?.let { it[roomNo] }?.let {
                // Until details for this room arrive, taps on members open no dialog.
                liveRoomInfo = it
            }
        }

        viewModel.memberListVip(roomId, roomNo, roomOwnerId).observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    private fun initialViews() {
        // This observer is registered on the adapter below and unregistered in onDestroyView.
        viewDataAdapterObserver = RecyclerDataAdapterObserver(recyclerView)
        refreshLayout.setOnRefreshListener { requestDispatch() }

        recyclerView.apply {
            clipToPadding = true
            layoutManager = LinearLayoutManager(recyclerView.context)
            itemAnimator = null
            adapter = this@LiveMemberListVip3Fragment.adapter
        }
        viewDataAdapterObserver?.let { adapter.registerAdapterDataObserver(it) }

        adapter.apply {
            setListener(::handleAdapterListener)
        }
    }

    private fun handleAdapterListener(tag: String, obj: Any?) {
        // Unknown tags are ignored, as is a click payload that is not a ContentBean.
        when (tag) {
            "adapter_item_clicked" -> {
                (obj as? RoomMemberViewersBean.ContentBean)?.let {
                    displayMemberDetailDialog(it.id)
                }
            }
            "item_join_vip" -> {
                context?.let { NobleActivity.start(it) }
                postEvent(DismissMemberListDialogEvent())
            }
        }
    }

    private fun displayMemberDetailDialog(uid: Int) {
        analytics("videobroadcast_online_member")
        // If the fragment is detached, it returns here without posting the dismiss event.
        val act = activity ?: return
        liveRoomInfo?.let { info ->
            LiveMemberDetail3DialogFragment.newInstance(roomNo, info.identity, uid)
                .show(act.supportFragmentManager)
        }
        postEvent(DismissMemberListDialogEvent())
    }

    private fun requestDispatch() {
        viewModel.reqMemberListVip(true, roomId, roomNo, roomOwnerId)
    }
}

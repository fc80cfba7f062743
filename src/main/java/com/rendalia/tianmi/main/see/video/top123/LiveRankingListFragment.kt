/*
 * Shows one ranking list for a single room and list type. It loads data through an activity-scoped
 * LiveRankList3ViewModel keyed by room and type. It watches that model's shared loading map to
 * drive the pull-to-refresh spinner and its rank LiveData to fill the adapter. It also caches the
 * room's LiveItemBean from LiveRoomViewModel, and that bean is needed before a tapped entry can
 * open a member detail dialog.
 */
package com.rendalia.tianmi.main.see.video.top123

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.studio.audio.RankInfo
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.main.see.DismissMemberListDialogEvent
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.main.see.video.rooms.people.LiveMemberDetail3DialogFragment
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.postEvent
import kotlinx.android.synthetic.main.fragment_live_audio_rank_list.*

class LiveRankingListFragment : PureBaseFragment() {

    companion object {
        private const val EXTRA_TYPE = "extra_type"
        fun newInstance(roomNo: Int, type: Int): LiveRankingListFragment {
            return LiveRankingListFragment().apply {
                arguments = Bundle().apply {
                    putInt("room_no", roomNo)
                    putInt(EXTRA_TYPE, type)
                }
            }
        }
    }

    // Scoped to the activity, so the parent dialog and every ranking page share one instance.
    private val roomViewModel: LiveRoomViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveRoomViewModel::class.java)
    }
    // One instance serves all pages, so each page's data and loading state are told apart by
    // key(roomNo, type).
    private val viewModel: LiveRankList3ViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveRankList3ViewModel::class.java)
    }
    private val type: Int by lazy { arguments?.getInt(EXTRA_TYPE)!! }
    private val roomNo: Int by lazy { arguments?.getInt("room_no")!! }
    private val adapter: LiveAudioRankingAdapter by lazy { LiveAudioRankingAdapter() }
    private var liveRoomInfo: LiveItemBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The request is sent in onCreate, so when a page's view is destroyed and rebuilt it does
        // not fetch again; only pull-to-refresh fetches again.
        dispatchRequest()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_live_audio_rank_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialViews()

        viewModel.loading.observe(viewLifecycleOwner) {
            it?.let {
                // The loading map holds entries for every page. If this page has no entry, the
                // spinner is left as it is.
                val status = it[viewModel.key(roomNo, type)]
                if (status != null) {
                    log("rank loading - $roomNo $type - $status")
                    refreshLayout.isRefreshing = status.isRefreshing()
                }
            }
        }

        roomViewModel.roomDetails.observe(viewLifecycleOwner) {
            if (it != null) {
                // Keeps the latest bean for this room. If the map has no entry, the earlier value
                // stays.
                it[roomNo]?.let { bean -> liveRoomInfo = bean }
            }
        }

        // Observing through viewLifecycleOwner removes the observer when the view is destroyed, so
        // a rebuilt view does not add duplicate observers.
        viewModel.rank(roomNo, type).observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    override fun onDestroyView() {
        // The listener is cleared before the view is released, so a late refresh callback cannot
        // reach a dead view.
        refreshLayout.setOnRefreshListener(null)
        super.onDestroyView()
    }

    private fun dispatchRequest() {
        viewModel.reqRank(roomNo, type)
    }

    private fun initialViews() {
        refreshLayout.setOnRefreshListener {
            dispatchRequest()
        }

        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // With no item animator, nothing animates when submitList replaces the rows.
            itemAnimator = null
            adapter = this@LiveRankingListFragment.adapter
        }
        adapter.setListener { action, target ->
            handleAdapterListener(action, target)
        }
    }

    private fun handleAdapterListener(action: String, target: Any?) {
        when (action) {
            "adapter_item_clicked" -> {
                // A target that is not a RankInfo, or whose receiveMemberId is null, is ignored.
                // Otherwise the smart cast lets the member id be passed on.
                if ((target as? RankInfo)?.receiveMemberId != null) {
                    displayMemberDetailDialog(target.receiveMemberId)
                }
            }
        }
    }

    private fun displayMemberDetailDialog(memberId: Int) {
        // Month and other types send no per-member event here; every type still sends the shared
        // event below.
        if (type == LiveRankState.LIST_DAILY) {
            analytics("videobroadcast_rank_daily_member")
        } else if (type == LiveRankState.LIST_WEEKLY){
            analytics("videobroadcast_rank_weekly_member")
        } else if(type == LiveRankState.LIST_TOTAL) {
            analytics("videobroadcast_rank_total_member")
        }

        // If the fragment is detached, activity is null and nothing happens, not even the dismiss
        // event.
        activity?.let {
            analytics("videobroadcast_giftcontribution_lists")
            // The dialog opens only after room details have arrived, because it needs the user's
            // identity in the room.
            liveRoomInfo?.let { liveRoom ->
                LiveMemberDetail3DialogFragment.newInstance(
                    roomNo = roomNo,
                    roomSelfIdentity = liveRoom.identity,
                    memberId = memberId
                ).show(it.supportFragmentManager)
            }
            // Posted whenever the activity is present, even if no dialog was shown because the
            // room info was missing.
            postEvent(DismissMemberListDialogEvent())
        }
    }
}

/*
 * Runs the live-room task logic for one page of a paged set of room fragments, active only while
 * the activity-scoped LiveViewModel's current item equals this page's position. On gaining focus
 * it registers an IM listener, starts watch statistics, sets up the broadcaster helper for role 1
 * and polls the member list on a timer. Losing focus, a LIVE_END state for this room or destroying
 * the view calls release(), which unregisters, releases the helpers and disposes both timers.
 * Updates from the shared LiveRoomViewModel are applied only while focused. EventBus events arrive
 * only between onResume and onPause.
 */
package com.rendalia.tianmi.main.see.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.mission.WatchOpenMissionConfigBean
import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo
import com.rendalia.tianmi.bean.studio.info.FansClubDto
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.main.see.LiveViewModel
import com.rendalia.tianmi.main.see.ShareStartedEvent
import com.rendalia.tianmi.main.see.basic.rong.RongIMManager
import com.rendalia.tianmi.main.see.msg.listeners.IMReceiveMessageListenerAdapter
import com.rendalia.tianmi.main.see.reward.LiveAudienceReceiveTaskDialog
import com.rendalia.tianmi.main.see.task.audience.ShowWatchGuideDialogEvent
import com.rendalia.tianmi.main.see.task.audience.UserTask3ViewModel
import com.rendalia.tianmi.main.see.task.audience.UserTaskHelper
import com.rendalia.tianmi.main.see.task.broadcaster.LiveBroadcasterTaskHelper
import com.rendalia.tianmi.main.see.video.LiveBackpackDialogFragment
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.main.see.video.rooms.RoomState
import com.rendalia.tianmi.main.see.video.rooms.peoplelist.LiveMemberList3ViewModel
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.self
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveTaskFragment : PureBaseFragment() {

    companion object {
        /**
         * The keys written here are the ones the lazy properties below read back; pos is compared
         * with LiveViewModel.currentItem to decide focus.
         */
        fun newInstance(pos: Int, roomNo: Int, roomId: Int, roomOwnerId: Int, role: Int): LiveTaskFragment {
            return LiveTaskFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", pos)
                    putInt("self_role", role)
                    putInt("room_no", roomNo)
                    putInt("room_id", roomId)
                    putInt("room_owner_id", roomOwnerId)
                }
            }
        }
    }

    /**
     * Activity-scoped, so every page fragment shares this instance and sees the same currentItem,
     * unlike userTaskViewModel, which is per fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveViewModel::class.java)
    }

    private val roomViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveRoomViewModel::class.java)
    }

    private val userTaskViewModel by lazy {
        ViewModelProvider(this).get(UserTask3ViewModel::class.java)
    }

    private val memberViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveMemberList3ViewModel::class.java)
    }

    val logger by lazy {
        Logger(javaClass.simpleName, false)
    }

    private val selfRole by lazy {
        // Throws if the fragment was built without arguments; with arguments present but the key
        // missing, getInt yields 0.
        arguments?.getInt("self_role")!!
    }

    private val roomId by lazy {
        arguments?.getInt("room_id")!!
    }

    private val roomOwnerId by lazy {
        arguments?.getInt("room_owner_id")!!
    }

    private val roomNo by lazy {
        arguments?.getInt("room_no")!!
    }

    private val selfPosition by lazy {
        arguments?.getInt("position")!!
    }

    var roomInfo: LiveItemBean? = null
    var fansClubDto: FansClubDto? = null
    /**
     * True only while this page is the current item; it keeps release() from running on pages that
     * never initialised.
     */
    private var pageFocus = false
    private var vipFlagIntercept = false
    private var initialFansTask = false

    /**
     * Held so a restart or release() can dispose the running subscription.
     */
    private var fixMemberCountTask: Disposable? = null
    private var firstRechargeTask: Disposable? = null

    private var watchMissionConfig: WatchOpenMissionConfigBean.MissionConfig? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live_task, container, false)
    }

    override fun onDestroyView() {
        logger.i("$this onDestroyView")
        // The focused page releases here as well as on losing focus, so listeners and timers never
        // outlive the view.
        if (pageFocus) {
            release()
            pageFocus = false
        }

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed, so ShareStartedEvent posted while paused is not handled
        // here.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.i("$this onViewCreated")

        viewModel.currentItem.observe(viewLifecycleOwner) {
            // pageFocus is updated only after this branch, so release() runs only when this page
            // was focused until now. A repeated emission of the same position calls initTaskHelper
            // again; the timer is replaced, not stacked.
            if (it == selfPosition) {
                initTaskHelper()
            } else {
                if (pageFocus) {
                    release()
                }
            }

            pageFocus = it == selfPosition
        }

        roomViewModel.roomStates.observe(viewLifecycleOwner) {
            if (pageFocus && it != null) {
                // pageFocus stays true after this release, so losing focus or onDestroyView will
                // call release() once more.
                if (it[roomNo] == RoomState.LIVE_END) {
                    release()
                }
            }
        }

        roomViewModel.roomVipFlagDtos.observe(viewLifecycleOwner) {
            if (pageFocus && it != null) {
                // Pairs whose first value is 1 set the intercept flag; any other value clears it.
                it[roomNo]?.let { vipFlagDto ->
                    vipFlagIntercept = vipFlagDto.first == 1
                }
            }
        }

        roomViewModel.roomDetails.observe(viewLifecycleOwner) {
            if (pageFocus && it != null) {
                // Cached so the follow action in showDialog can use this room's ids; release()
                // clears it.
                it[roomNo]?.let { roomDetailDto ->
                    roomInfo = roomDetailDto
                    if (selfRole == 2) {
                        if (roomDetailDto.isFollowMember == 1) {
                        }
                    }
                }
            }
        }

        userTaskViewModel.watchOpenConfigData.observe(viewLifecycleOwner) {
            // Only the first config is kept; an empty or null list leaves it null.
            watchMissionConfig = it?.watchMissionConfigs?.firstOrNull()
        }

        // Requested after the observer above is attached, so the result is not missed.
        userTaskViewModel.reqWatchOpenConfig()
    }

    /**
     * Called on every focus gain; the matching teardown is release().
     */
    private fun initTaskHelper() {
        logger.i("$this initTaskHelper")

        RongIMManager.registerChannelListener(imHandler)

        UserTaskHelper.watchLiveStatistics(selfRole, roomId, roomNo)

        if (selfRole == 1) {
            LiveBroadcasterTaskHelper.set(activity, roomNo, roomId)
        }

        startFixedMemberCountTask()
    }

    private fun release() {
        logger.i("$this release")

        RongIMManager.unregisterChannelListener(imHandler)
        UserTaskHelper.release()
        LiveBroadcasterTaskHelper.release()

        fixMemberCountTask?.dispose()
        firstRechargeTask?.dispose()
        initialFansTask = false

        roomInfo = null
    }

    private fun showWatchGuideDialog() {
    }

    /**
     * Returns silently when the fragment is detached. Type 1 follows using cached roomInfo and
     * does nothing if it is null; types 3 and 4 open the backpack dialog with second argument 0 or
     * 1.
     */
    fun showDialog(type: Int, roomOwnerProfilePicture: String?) {
        val context = context ?: return

        LiveAudienceReceiveTaskDialog.Builder(context).setCallback(object : LiveAudienceReceiveTaskDialog.Callback {
            override fun onBackClick(type: Int?) {
                when (type) {
                    1 -> roomInfo?.also {
                        roomViewModel.reqFollow(it.roomId, it.roomNo, it.roomOwnerId)
                    }

                    3 -> {
                        LiveBackpackDialogFragment.newInstance(roomNo, 0).show(childFragmentManager)
                    }

                    4 -> {
                        LiveBackpackDialogFragment.newInstance(roomNo, 1).show(childFragmentManager)
                    }
                }
            }
        }, type, roomOwnerProfilePicture).show()
    }

    private fun startFixedMemberCountTask() {
        val roomMemberRefreshTimestamp = AppConfigs.get().roomMemberRefreshTimestamp

        logger.i("$this startFixedMemberCountTask $roomMemberRefreshTimestamp")

        fixMemberCountTask?.dispose()
        // Initial delay 0 means the first request fires at once, then every
        // roomMemberRefreshTimestamp ms; for 30000 that is at 0 s, 30 s, 60 s until disposed.
        // Ticks are moved to the main thread before calling the view model.
        fixMemberCountTask = Observable.interval(0, roomMemberRefreshTimestamp, TimeUnit.MILLISECONDS).subscribeOnIO()
            .observeOnMain().doOnNext {
                logger.i("$this interval startFixedMemberCountTask onNext $it $roomMemberRefreshTimestamp")

                memberViewModel.req(true, roomId, roomNo)
            }.subscribe()
    }

    private val imHandler = object : IMReceiveMessageListenerAdapter() {

        // IM callbacks may arrive off the main thread, so handling is posted to the UI thread.
        override fun onHostMissionBroadcast(data: IMRespDataInfo) {
            // The room owner does not handle its own mission broadcasts
            if (self().id != roomOwnerId) {
                runOnUIThread(LiveTaskFragmentImHandlerOnHostMissionBroadcastClosure1x1(this@LiveTaskFragment, data))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShareStartedEvent) {
        // 1: 主播、房管 2：普通台员  3：用户
        if (selfRole == 2) {
            // Roles 1 and 2 report the same share task; any other role reports nothing.
            UserTaskHelper.notifyServer("DAY_SHARE_LIVE", roomId, roomNo)
        } else if (selfRole == 1) {
            UserTaskHelper.notifyServer("DAY_SHARE_LIVE", roomId, roomNo)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowWatchGuideDialogEvent) {
    }
}

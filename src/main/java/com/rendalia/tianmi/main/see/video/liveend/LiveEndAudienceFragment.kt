/*
 * Shows the audience's end-of-broadcast screen for one room, identified by the "room_no" and
 * "position" arguments that newInstance stores. Three shared activity-scoped view models feed it:
 * room states, end info and room details each land in their own field, and every arrival calls
 * tryProcessLiveEnd. That method re-renders from whatever has arrived so far, so the order in
 * which the three come in does not matter. Only the page that has focus reacts; focus starts from
 * the room the activity was opened with and then follows the current item reported by
 * LiveViewModel.
 */
package com.rendalia.tianmi.main.see.video.liveend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.bean.studio.info.RoomStopInfoBean
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.main.see.LiveEndedEvent
import com.rendalia.tianmi.main.see.LiveViewModel
import com.rendalia.tianmi.main.see.ULiveAudienceActivity
import com.rendalia.tianmi.main.see.basic.zego.ZegoLiveManager
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.main.see.video.rooms.RoomState
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.SharedPreferencesUtils
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.postEvent
import com.rendalia.tianmi.tools.others.screenHeight
import com.rendalia.tianmi.tools.others.screenWidth
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback

class LiveEndAudienceFragment : PureBaseFragment() {

    private val logger: Logger by lazy { Logger(this::class.java.simpleName) }

    private val roomViewModel: LiveRoomViewModel by lazy { ViewModelProvider(requireActivity()).get(LiveRoomViewModel::class.java) }

    private val liveEndViewModel: LiveEndViewModel by lazy { ViewModelProvider(requireActivity()).get(LiveEndViewModel::class.java) }

    private val viewModel: LiveViewModel by lazy { ViewModelProvider(requireActivity()).get(LiveViewModel::class.java) }

    /**
     * The !! throws only when no arguments bundle was set; a missing key gives 0, because getInt
     * returns a primitive.
     */
    private val selfPosition: Int by lazy { arguments?.getInt("position")!! }
    private val roomNo: Int by lazy { arguments?.getInt("room_no")!! }

    /**
     * Null only when there is no activity or intent; a missing extra gives 0, which never equals a
     * real room number.
     */
    private val initialRoomNo: Int? by lazy { activity?.intent?.getIntExtra("room_no", 0) }

    /**
     * This is a getter, not a cached value, so the views are looked up again on each access and
     * are all null before the view exists or after it is gone; callers use ?. for that reason.
     */
    private val layNormalInfos: Array<View?> get() = run {
        arrayOf(
            view?.findViewById(R.id.similarRooms),
            view?.findViewById(R.id.tv_live_end),
            view?.findViewById(R.id.tv_follow),
            view?.findViewById(R.id.tv_back)
        )
    }

    /**
     * These are the views for stop reason 1. tryProcessLiveEnd always shows this group and the
     * normal group opposite to each other.
     */
    private val laySuperInfos: Array<View?> get() = run {
        arrayOf(
            view?.findViewById(R.id.superViewBg),
            view?.findViewById(R.id.imgCloseSuper),
            view?.findViewById(R.id.tv_live_end_super),
            view?.findViewById(R.id.tv_time_super),
            view?.findViewById(R.id.tvLiveEndDesc),
            view?.findViewById(R.id.viewEndLine),
            view?.findViewById(R.id.tvLiveEndTip),
            view?.findViewById(R.id.laySuperEndDesc)
        )
    }

    private val adapter: LiveEndSimilarRoomAdapter by lazy(LiveEndAudienceFragmentAdapterClosure2)

    /**
     * The three fields hold the latest state, details and end info for roomNo. They are filled
     * only while pageFocus is true and they persist across calls, so a later render still sees
     * earlier data.
     */
    private var liveRoomState: RoomState? = null
    private var liveRoomInfo: LiveItemBean? = null
    private var liveEndInfo: RoomStopInfoBean? = null

    /**
     * This gates every room observer. Without it, each pre-built page in the list would leave the
     * channel and render for its own room.
     */
    private var pageFocus = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live_end_audience, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, an activity opened with room_no 1203 gives focus to the page for 1203,
        // while the page for 1204 waits until currentItem reports its position.
        pageFocus = initialRoomNo != null && initialRoomNo == roomNo
        logger.i("$this onViewCreated roomNo $roomNo initialRoomNo $initialRoomNo pageFocus $pageFocus")
        initialViews()
        liveEndViewModel.loading.observe(viewLifecycleOwner) {
            // The spinner is keyed by roomNo, so another room's loading never shows here; with no
            // entry it stays hidden.
            view.findViewById<ProgressBar?>(R.id.roomsLoading)?.isVisible = it[roomNo]?.isRefreshing() ?: false
        }
        liveEndViewModel.similarRooms.observe(viewLifecycleOwner) {
            it ?: return@observe
            it[roomNo]?.let { rooms ->
                if (rooms.isNotEmpty()) adapter.set(rooms)
            }
        }
        viewModel.currentItem.observe(viewLifecycleOwner) {
            logger.i("tryProcessLiveEnd roomState end pageFocusUpdate selfPosition $selfPosition pos $it ${it == selfPosition}")
            // This runs for every page, so moving away clears focus and later room updates for
            // this page are ignored until it is current again.
            pageFocus = (it == selfPosition)
        }
        roomViewModel.roomStates.observe(viewLifecycleOwner) {
            logger.i("tryProcessLiveEnd roomState end enter $roomNo $pageFocus")
            if (!pageFocus) return@observe
            it ?: return@observe
            val state = it[roomNo] ?: return@observe
            logger.i("tryProcessLiveEnd roomState end $state")
            when (state) {
                // The decor is shown before the channel is left and similar rooms are requested,
                // so the end screen appears even if details and end info have not arrived yet.
                RoomState.LIVE_END -> {
                    liveRoomState = state
                    view.findViewById<ConstraintLayout?>(R.id.liveEndDecor)?.visibility = View.VISIBLE
                    ZegoLiveManager.get().leaveChannel()
                    liveEndViewModel.requestLiveEndSimilarRooms(roomNo)
                    postEvent(LiveEndedEvent(roomNo))
                    // The state is stored first because tryProcessLiveEnd dismisses dialogs only
                    // when it sees LIVE_END.
                    tryProcessLiveEnd()
                }
                RoomState.ENTER_DENIED -> {
                    activity?.finish()
                }
                else -> {
                    // Any other state hides the decor again, but liveRoomState keeps its last
                    // value.
                    view.findViewById<ConstraintLayout?>(R.id.liveEndDecor)?.isVisible = false
                }
            }
        }
        roomViewModel.roomEndInfos.observe(viewLifecycleOwner) {
            if (!pageFocus) return@observe
            it ?: return@observe
            val end = it[roomNo] ?: return@observe
            liveEndInfo = end
            logger.i("tryProcessLiveEnd roomEndInfos ok")
            tryProcessLiveEnd()
        }
        roomViewModel.roomDetails.observe(viewLifecycleOwner) {
            if (!pageFocus) return@observe
            it ?: return@observe
            val info = it[roomNo] ?: return@observe
            liveRoomInfo = info
            logger.i("tryProcessLiveEnd liveRoomInfo ok")
            tryProcessLiveEnd()
        }
    }

    private fun tryProcessLiveEnd() {
        logger.i("tryProcessLiveEnd $liveRoomState $liveRoomInfo $liveEndInfo")
        val state = liveRoomState
        val room = liveRoomInfo
        val endInfo = liveEndInfo
        logger.i("processLiveEnd $state $room $endInfo")
        // The cover prefers a non-empty picture from the end info over the owner picture. If the
        // end info has "" and the room has "a.jpg", "a.jpg" is used.
        var defaultCoverUrl = room?.roomOwnerProfilePicture
        defaultCoverUrl = endInfo?.profilePicture?.takeIf { it.isNotEmpty() } ?: defaultCoverUrl
        // With no end info yet, stopReason is null and the else branch renders, so a render can
        // happen before the end info arrives.
        when (endInfo?.stopReason) {
            1 -> {
                logger.i("liveEnd set super end")
                layNormalInfos.forEach { it?.visibility = View.GONE }
                laySuperInfos.forEach { it?.visibility = View.VISIBLE }
                // Inside this branch endInfo cannot be null, because stopReason matched 1; a null
                // or empty duration hides the time text.
                val duration = endInfo.duration
                if (duration.isNullOrEmpty()) {
                    view?.findViewById<TextView?>(R.id.tv_time_super)?.visibility = View.GONE
                } else {
                    view?.findViewById<TextView?>(R.id.tv_time_super)?.also {
                        it.visibility = View.VISIBLE
                        it.text = duration
                    }
                }
            }
            else -> {
                when {
                    (room == null || room.roomNo <= 0) && defaultCoverUrl.isNullOrEmpty() -> {
                        logger.i("liveEnd set private room")
                        layNormalInfos.forEach { it?.visibility = View.VISIBLE }
                        laySuperInfos.forEach { it?.visibility = View.GONE }
                        view?.findViewById<TextView?>(R.id.tv_follow)?.isVisible = false
                    }
                    else -> {
                        logger.i("liveEnd set normal [$endInfo]")
                        layNormalInfos.forEach { it?.visibility = View.VISIBLE }
                        laySuperInfos.forEach { it?.visibility = View.GONE }

                        // The same picture drives both views: a blurred full-screen cover sized to
                        // the screen, and a circle-cropped avatar thumbnail at 60 dp.
                        if (!defaultCoverUrl.isNullOrEmpty()) {
                            view?.findViewById<ImageView?>(R.id.endCover)?.let { imgCover ->
                                Glide.with(imgCover)
                                    .load(ImageCached.thumbnail(defaultCoverUrl, 60.dpToPx()))
                                    .apply(RequestOptions.bitmapTransform(Injections.transformBlur6))
                                    .override(screenWidth, screenHeight)
                                    .into(imgCover)
                            }
                            view?.findViewById<ImageView?>(R.id.ownerAvatar)?.let {
                                it.loadThumbnails(defaultCoverUrl, 60.dpToPx(), transformation = Injections.transformCropCircle)
                            }
                        }
                        // The follow button and the stop analytics event appear only once end info
                        // exists, so the event can fire again each time details or end info arrive
                        // later.
                        if (null != endInfo) {
                            analytics("videobroadcast_stop")
                            view?.findViewById<TextView?>(R.id.tv_follow)?.isVisible =
                                room == null || (room.isFollowMember != 1 && self().id != room.roomOwnerId)
                        } else {
                            view?.findViewById<TextView?>(R.id.tv_follow)?.isVisible = false
                        }
                    }
                }
            }
        }
        // Dialogs are closed only after the room has really ended, not on renders triggered by
        // details arriving while live.
        if (state == RoomState.LIVE_END) {
            hideAllDialogFragment()
        }
    }

    /**
     * Sets up a two-column grid with no item animations and wires each click target. It runs once,
     * from onViewCreated, after the view exists.
     */
    private fun initialViews() {
        view?.findViewById<RecyclerView?>(R.id.similarRooms)?.also {
            it.layoutManager = GridLayoutManager(it.context, 2)
        }
        view?.findViewById<RecyclerView?>(R.id.similarRooms)?.itemAnimator = null
        view?.findViewById<RecyclerView?>(R.id.similarRooms)?.adapter = adapter
        adapter.setListener(::handleAdapterListener)
        view?.findViewById<View?>(R.id.liveEndDecor)?.setOnClickCallback {
            LiveEndAudienceFragmentInitialViewsClosure2(it)
        }
        view?.findViewById<View?>(R.id.ownerAvatar)?.setOnClickCallback {
            // This does nothing until room details have arrived, because the owner id comes from
            // liveRoomInfo.
            liveRoomInfo?.let { UserInfoNewActivity.start(view!!.findViewById<ImageView>(R.id.ownerAvatar).context, it.roomOwnerId) }
        }
        view?.findViewById<View?>(R.id.tv_follow)?.setOnClickCallback {
            analytics("videobroadcast_stop_follow")
            analytics("c_liveend_follow")
            // Follow also needs the room details, for roomId and roomOwnerId; before they arrive
            // the click only records analytics.
            liveRoomInfo?.let { roomViewModel.reqFollow(it.roomId, roomNo, it.roomOwnerId) }
        }
        view?.findViewById<View?>(R.id.tv_back)?.setOnClickCallback {
            analytics("c_liveend_return")
            // Both exits, this one and the super close below, save the watched flag before
            // finishing the activity.
            SharedPreferencesUtils.getInstance().saveHaveShowedAudienceWatchFlag()
            activity?.finish()
        }
        view?.findViewById<View?>(R.id.imgCloseSuper)?.setOnClickCallback {
            SharedPreferencesUtils.getInstance().saveHaveShowedAudienceWatchFlag()
            activity?.finish()
        }
    }

    /**
     * Only "adapter_item_clicked" with a LiveItemBean payload opens a room; other actions or
     * payloads are ignored.
     */
    private fun handleAdapterListener(action: String, data: Any?) {
        when (action) {
            "adapter_item_clicked" -> {
                val item = data as? LiveItemBean
                item?.let { toLive(it) }
            }
        }
    }

    private fun toLive(similarRoom: LiveItemBean) {
        analytics("c_liveend_recommend")
        // Returns early when detached, so requireActivity below cannot throw.
        activity ?: return
        val act = requireActivity()
        ULiveAudienceActivity.start(act, similarRoom, -1)
    }

    /**
     * Dismisses PureBaseDialogFragment instances at the activity level; any other fragment is
     * searched through its child fragments.
     */
    private fun hideAllDialogFragment() {
        logger.i("$this hideAllDialogFragment ${activity?.supportFragmentManager?.fragments?.size}")
        activity?.supportFragmentManager?.fragments?.forEach {
            when (it) {
                is PureBaseDialogFragment -> {
                    logger.i("$this hideAllDialogFragment $it")
                    it.dismissAllowingStateLoss()
                }
                else -> {
                    hideChildDialogFragment(it)
                }
            }
        }
    }

    /**
     * Walks child managers depth-first. A dialog fragment is dismissed but not searched further,
     * while every other fragment is recursed into.
     */
    private fun hideChildDialogFragment(holder: Fragment) {
        // a room closed on entry ends while its later panels are still being attached
        if (!holder.isAdded) return
        holder.childFragmentManager.fragments.forEach {
            when (it) {
                is PureBaseDialogFragment -> {
                    logger.i("$this hideAllDialogFragment $it")
                    it.dismissAllowingStateLoss()
                }
                else -> {
                    hideChildDialogFragment(it)
                }
            }
        }
    }

    /**
     * Detaches click listeners and the adapter before the view goes away, and clears the adapter
     * listener so it no longer points at this fragment's handler.
     */
    override fun onDestroyView() {
        logger.i("$this onDestroyView")
        view?.findViewById<TextView?>(R.id.tv_follow)?.setOnClickListener(null)
        view?.findViewById<TextView?>(R.id.tv_back)?.setOnClickListener(null)
        view?.findViewById<ConstraintLayout?>(R.id.liveEndDecor)?.setOnClickListener(null)
        view?.findViewById<ImageView?>(R.id.ownerAvatar)?.setOnClickListener(null)
        view?.findViewById<RecyclerView?>(R.id.similarRooms)?.adapter = null
        adapter.setListener(null)
        super.onDestroyView()
    }

    companion object {
        /**
         * The keys written here are the ones the lazy fields read back; position must match
         * LiveViewModel.currentItem for this page to gain focus.
         */
        fun newInstance(pos: Int, roomNo: Int): LiveEndAudienceFragment {
            val fragment = LiveEndAudienceFragment()
            fragment.arguments = Bundle().apply {
                putInt("room_no", roomNo)
                putInt("position", pos)
            }
            return fragment
        }
    }

}

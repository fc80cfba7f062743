/*
 * Shows the broadcaster's end-of-live screen for one page of a room pager, picked out by the
 * position and room number given to newInstance. While the activity-wide current item equals this
 * page, the three room observers cache the state, end info or details for roomNo, and each one
 * calls notifyProcessLiveEnd. That method does nothing until the cached state is LIVE_END. It then
 * dismisses open dialogs, releases the Zego manager once, posts LiveEndedEvent and fills one of
 * three layouts from the data that has arrived so far, so the data can come in any order.
 */
package com.rendalia.tianmi.main.see.video.liveend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.bean.studio.info.RoomStopInfoBean
import com.rendalia.tianmi.main.see.LiveEndedEvent
import com.rendalia.tianmi.main.see.LiveViewModel
import com.rendalia.tianmi.main.see.basic.zego.ZegoLiveManager
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.main.see.video.rooms.RoomState
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.SharedPreferencesUtils
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getScreenHeight
import com.rendalia.tianmi.tools.others.getScreenWidth
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.postEvent
import com.rendalia.tianmi.tools.others.setOnClickCallback

/**
 * 播主人直播结束页
 */

class LiveEndBroadcasterFragment : PureBaseFragment() {
    private val logger by lazy {
        Logger(javaClass.simpleName)
    }

    /**
     * Scoped to the activity, so this page reads the same room maps as the rest of the activity.
     */
    private val roomViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveRoomViewModel::class.java)
    }

    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveViewModel::class.java)
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so the !! fails only when no arguments were set
     * at all.
     */
    private val selfPosition: Int by lazy {
        arguments?.getInt("position")!!
    }

    private val roomNo: Int by lazy {
        arguments?.getInt("room_no")!!
    }
    /**
     * Stays false until currentItem reports selfPosition. While it is false, every room update is
     * dropped without being cached.
     */
    private var pageFocus = false
    /**
     * These fields hold the latest data for roomNo, so notifyProcessLiveEnd can render whichever
     * observer fires last.
     */
    private var liveRoomInfo: LiveItemBean? = null
    private var roomState: RoomState? = null
    private var liveEndInfo: RoomStopInfoBean? = null
    /**
     * Limits the SDK release to once per LIVE_END. Any other state except ENTER_DENIED resets it.
     */
    private var hasInvokeSDKRelease = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_live_end_broadcaster, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.i("$this onViewCreated")
        initialViews()
        viewModel.currentItem.observe(viewLifecycleOwner) { position ->
            pageFocus = position == selfPosition
        }
        roomViewModel.roomStates.observe(viewLifecycleOwner) { roomStates ->
            if (!pageFocus || roomStates == null) {
                return@observe
            }
            // A missing entry returns before the assignment, so the room's previous state is kept.
            roomState = roomStates[roomNo] ?: return@observe
            // A denied entry closes the whole activity instead of showing the end screen.
            if (roomState == RoomState.ENTER_DENIED) {
                activity?.finish()
                return@observe
            }
            when (roomState) {
                RoomState.LIVE_END -> {
                    notifyProcessLiveEnd()
                }
                else -> {
                    // Re-arms the release, so the next LIVE_END for this room releases the SDK
                    // again.
                    hasInvokeSDKRelease = false
                }
            }
        }
        roomViewModel.roomEndInfos.observe(viewLifecycleOwner) { roomEndInfos ->
            if (!pageFocus || roomEndInfos == null) {
                return@observe
            }
            val endInfo = roomEndInfos[roomNo] ?: return@observe
            // Cached even before the state is LIVE_END. notifyProcessLiveEnd returns early then,
            // and the info is used once the state arrives.
            liveEndInfo = endInfo
            notifyProcessLiveEnd()
        }
        roomViewModel.roomDetails.observe(viewLifecycleOwner) { roomInfos ->
            if (!pageFocus || roomInfos == null) {
                return@observe
            }
            liveRoomInfo = roomInfos[roomNo] ?: return@observe
            notifyProcessLiveEnd()
        }
    }

    private fun initialViews() {
        requireView().findViewById<View>(R.id.liveEndDecor).setOnClickCallback {
        }
        // Both exit controls save the same flag and then finish the activity. tv_back belongs to
        // the normal layout and imgCloseSuper to the super layout.
        requireView().findViewById<View>(R.id.tv_back).setOnClickCallback {
            SharedPreferencesUtils.getInstance().saveHaveShowedAudienceWatchFlag()
            activity?.finish()
        }
        requireView().findViewById<View>(R.id.imgCloseSuper).setOnClickCallback {
            SharedPreferencesUtils.getInstance().saveHaveShowedAudienceWatchFlag()
            activity?.finish()
        }
    }

    companion object {
        fun newInstance(pos: Int, roomNo: Int): LiveEndBroadcasterFragment {
            return LiveEndBroadcasterFragment().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones read by roomNo and selfPosition.
                    roomNo.let { putInt("room_no", it) }
                    pos.let { putInt("position", it) }
                }
            }
        }
    }

    override fun onDestroyView() {
        logger.i("$this onDestroyView")
        // The view still exists during onDestroyView, so requireView is valid here, and the
        // listeners are cleared before super tears the view down.
        requireView().findViewById<View>(R.id.tv_back).setOnClickListener(null)
        requireView().findViewById<View>(R.id.liveEndDecor).setOnClickListener(null)
        requireView().findViewById<View>(R.id.imgCloseSuper).setOnClickListener(null)
        super.onDestroyView()
    }

    private fun hideAllDialogFragment() {
        logger.i("$this hideAllDialogFragment ${activity?.supportFragmentManager?.fragments?.size}")
        // Each PureBaseDialogFragment is dismissed, and every other fragment is searched
        // recursively. dismissAllowingStateLoss does not throw after state has been saved, as a
        // plain dismiss does.
        activity?.supportFragmentManager?.fragments?.forEach { child ->
            if (child is PureBaseDialogFragment) {
                logger.i("$this hideAllDialogFragment $child")
                child.dismissAllowingStateLoss()
            } else {
                hideChildDialogFragment(child)
            }
        }
    }

    private fun hideChildDialogFragment(holder: Fragment) {
        // Applies the same rule one level down. A dismissed dialog's own children are not
        // searched, because dismissal ends that branch.
        holder.childFragmentManager.fragments.forEach { child ->
            if (child is PureBaseDialogFragment) {
                logger.i("$this hideAllDialogFragment $child")
                child.dismissAllowingStateLoss()
            } else {
                hideChildDialogFragment(child)
            }
        }
    }

    private fun notifyProcessLiveEnd() {
        // Copied into local vals so the null checks below can smart-cast them, which Kotlin does
        // not do for mutable properties.
        val roomInfo: LiveItemBean? = this.liveRoomInfo
        val endInfo: RoomStopInfoBean? = this.liveEndInfo
        logger.i("processLiveEnd $roomInfo $roomState $endInfo")
        // Every observer calls in here, so this check alone ties the rendering to the LIVE_END
        // state.
        if (roomState != RoomState.LIVE_END) return
        hideAllDialogFragment()
        requireView().findViewById<View>(R.id.liveEndDecor).visibility = View.VISIBLE
        if (!hasInvokeSDKRelease) {
            ZegoLiveManager.get().release()
            hasInvokeSDKRelease = true
        }
        postEvent(LiveEndedEvent(roomNo))
        // A non-empty end-info picture wins. For example, an empty "" from end info falls back to
        // the owner's picture from room details, which may itself be null.
        val profilePicture = when {
            endInfo?.profilePicture?.isNotEmpty() == true -> endInfo.profilePicture
            else -> roomInfo?.roomOwnerProfilePicture
        }
        when {
            // A stopReason of 1 selects the super layout. It is checked first, so it wins even
            // when room details are missing.
            endInfo?.stopReason == 1 -> {
                logger.i("liveEnd set super end")
                layNormalInfos.forEach { it.visibility = View.GONE }
                laySuperInfos.forEach { it.visibility = View.VISIBLE }
                // The time row is hidden when duration is null or empty.
                if (endInfo.duration.isNullOrEmpty()) {
                    requireView().findViewById<TextView>(R.id.tv_time_super).visibility = View.GONE
                } else {
                    requireView().findViewById<TextView>(R.id.tv_time_super).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_time_super).text =
                        endInfo.duration
                }
            }
            // Needs room details with roomNo 0 and no picture from either source. Without room
            // details the comparison is false, and the normal branch runs.
            roomInfo?.roomNo == 0 && profilePicture.isNullOrEmpty() -> {
                logger.i("liveEnd set private room")
                // INVISIBLE keeps the normal views' space in the layout. tv_live_end is part of
                // layNormalInfos, so it is switched back on just after the loop, while tv_back
                // stays hidden.
                layNormalInfos.forEach { it.visibility = View.INVISIBLE }
                laySuperInfos.forEach { it.visibility = View.GONE }
                requireView().findViewById<TextView>(R.id.tv_live_end).visibility = View.VISIBLE
            }
            else -> {
                logger.i("liveEnd set normal [$endInfo]")
                layNormalInfos.forEach { it.visibility = View.VISIBLE }
                laySuperInfos.forEach { it.visibility = View.GONE }
                // The background is only set when a picture exists. The 60dp thumbnail is blurred
                // and then sized to the full screen.
                if (profilePicture.isNullOrEmpty().not()) {
                    Glide.with(requireView().findViewById<View>(R.id.endCover))
                        .load(ImageCached.thumbnail(profilePicture, dpToPx(60)))
                        .apply(RequestOptions.bitmapTransform(Injections.transformBlur6))
                        .override(getScreenWidth(), getScreenHeight())
                        .into(requireView().findViewById<ImageView>(R.id.endCover))
                }
                // Unlike the background, the avatar load is not guarded by the empty check.
                requireView().findViewById<ImageView>(R.id.imgv_pic)
                    .load(ImageCached.thumbnail(profilePicture, dpToPx(60)))
                requireView().findViewById<TextView>(R.id.tv_user_name).text =
                    roomInfo?.roomOwnerNickName
                // Until end info arrives, the normal page shows only the avatar and name. The
                // later roomEndInfos update re-runs this method and fills in the stats.
                if (endInfo != null) {
                    analytics("videobroadcast_stop")
                    requireView().findViewById<TextView>(R.id.tv_time).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.ll_end_1).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.ll_end_2).visibility = View.VISIBLE

                    requireView().findViewById<TextView>(R.id.tv_time).text = endInfo.duration
                    // Counts go through CoinsUtils.format. tv_total_viewers shows propelNumber and
                    // tv_new_beans shows income.
                    requireView().findViewById<TextView>(R.id.tv_total_viewers).text =
                        CoinsUtils.format(endInfo.propelNumber)
                    requireView().findViewById<TextView>(R.id.tv_new_fans).text =
                        CoinsUtils.format(endInfo.incFollowNum)
                    requireView().findViewById<TextView>(R.id.tv_new_beans).text =
                        CoinsUtils.format(endInfo.income)

                } else {
                    requireView().findViewById<TextView>(R.id.tv_time).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.ll_end_1).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.ll_end_2).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Looked up from the current view on each use, so they follow the view when it is destroyed
     * and recreated.
     */
    private val layNormalInfos: Array<View> get() = run {
        // The normal-layout group includes tv_back, so switching layouts also switches which exit
        // control is shown.
        arrayOf<View>(
            requireView().findViewById(R.id.imgv_pic),
            requireView().findViewById(R.id.tv_user_name),
            requireView().findViewById(R.id.tv_live_end),

            requireView().findViewById(R.id.tv_time),
            requireView().findViewById(R.id.ll_end_1),
            requireView().findViewById(R.id.ll_end_2),

            requireView().findViewById(R.id.tv_back)
        )
    }

    /**
     * The super-layout group holds imgCloseSuper as its exit control.
     */
    private val laySuperInfos: Array<View> get() = run {
        arrayOf<View>(
            requireView().findViewById(R.id.superViewBg),
            requireView().findViewById(R.id.imgCloseSuper),
            requireView().findViewById(R.id.tv_live_end_super),
            requireView().findViewById(R.id.tv_time_super),
            requireView().findViewById(R.id.tvLiveEndDesc),
            requireView().findViewById(R.id.viewEndLine),
            requireView().findViewById(R.id.tvLiveEndTip),
            requireView().findViewById(R.id.laySuperEndDesc)
        )
    }
}

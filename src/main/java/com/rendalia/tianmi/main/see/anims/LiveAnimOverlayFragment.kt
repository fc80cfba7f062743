/*
 * Plays entry, level and station-broadcast overlay animations for one room page, keyed by its room
 * number. Its position, room number, room id and owner id come from the arguments Bundle. It
 * watches the activity-scoped LiveViewModel's current item. Only while that item equals this
 * page's position does it register its IM handler with RongIMManager, show the decor, and play the
 * first queued item for its room from each LiveAnimViewModel stream. Losing focus, or destroying
 * the view, unregisters the handler, releases the three animation layouts and drops this room's
 * animations from the view model.
 */
package com.rendalia.tianmi.main.see.anims

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.bean.studio.info.MountsDtoBean
import com.rendalia.tianmi.main.see.LiveViewModel
import com.rendalia.tianmi.main.see.basic.rong.RongIMManager
import com.rendalia.tianmi.main.see.video.LiveAnimViewModel
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.main.see.voice.msg.LiveChatViewModel
import com.rendalia.tianmi.tools.logger.Logger

class LiveAnimOverlayFragment : PureBaseFragment() {
    internal val logger by lazy { Logger(javaClass.simpleName) }
    /**
     * True only while the current item equals selfPosition, so the stream observers ignore
     * emissions for other pages.
     */
    private var pageFocus: Boolean = false
    /**
     * Every view model is scoped to the activity, so all overlay fragments in it share these
     * instances and filter the maps by roomNo.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(LiveViewModel::class.java) }
    private val videoRoomViewModel by lazy { ViewModelProvider(requireActivity()).get(LiveRoomViewModel::class.java) }
    private val chatViewModel by lazy { ViewModelProvider(requireActivity()).get(LiveChatViewModel::class.java) }
    internal val animationViewModel by lazy { ViewModelProvider(requireActivity()).get(LiveAnimViewModel::class.java) }
    /**
     * Holds the last value seen for this room while focused and keeps it if later updates arrive
     * unfocused.
     */
    private var selfVideoLinkingMic = false
    /**
     * Reads the Bundle built by newInstance; without arguments the !! throws on first access.
     */
    internal val roomNo by lazy { arguments!!.getInt("room_no") }
    private val roomId by lazy { arguments!!.getInt("room_id") }
    private val roomOwnerId by lazy { arguments!!.getInt("room_owner_id") }
    private val selfPosition by lazy { arguments!!.getInt("position") }
    internal val globalStationTag by lazy { AppConfigs.get().roomStationBroadcast }
    /**
     * Lazily built once, so the same instance is passed to both register and unregister.
     */
    private val imHandler by lazy { LiveAnimOverlayFragmentImHandlerClosure2x1(this) }

    companion object {
        /**
         * These keys must match the getInt reads in the lazy fields, since a missing key makes
         * getInt return 0.
         */
        fun newInstance(position: Int, roomNo: Int, roomId: Int, roomOwnerId: Int) = LiveAnimOverlayFragment().apply {
            arguments = Bundle().apply {
                putInt("position", position)
                putInt("room_no", roomNo)
                putInt("room_id", roomId)
                putInt("room_owner_id", roomOwnerId)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live_anim_overlay, container, false)
    }

    /**
     * Unregisters and releases before super, while requireView still returns the view.
     */
    override fun onDestroyView() {
        logger.i("$this onDestroyView")
        RongIMManager.unregisterChannelListener(imHandler)
        requireView().findViewById<LiveAnimJoinedVipLayout>(R.id.animVip).release()
        requireView().findViewById<LiveAnimJoinedLevelTypeLayout>(R.id.animJoinedLevelType).release()
        requireView().findViewById<LiveAnimBroadcastLayout>(R.id.animStationBroadcast).release()
        animationViewModel.releaseAllAnimation(roomNo)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.i("$this onViewCreated")
        viewModel.currentItem.observe(viewLifecycleOwner) {
            // A null item counts as unfocused and takes the release path, just like another page's
            // position.
            if (it == null || it != selfPosition) {
                RongIMManager.unregisterChannelListener(imHandler)
                requireView().findViewById<ConstraintLayout>(R.id.animOverlayDecor).visibility = View.GONE
                requireView().findViewById<LiveAnimJoinedVipLayout>(R.id.animVip).release()
                requireView().findViewById<LiveAnimJoinedLevelTypeLayout>(R.id.animJoinedLevelType).release()
                requireView().findViewById<LiveAnimBroadcastLayout>(R.id.animStationBroadcast).release()
                animationViewModel.releaseAllAnimation(roomNo)
            } else {
                RongIMManager.registerChannelListener(imHandler)
                requireView().findViewById<ConstraintLayout>(R.id.animOverlayDecor).visibility = View.VISIBLE
            }
            // Assigned after the register or release work, so the stream observers see the latest
            // focus on their next emission.
            pageFocus = it != null && it == selfPosition
        }
        videoRoomViewModel.selfLinkingMic.observe(viewLifecycleOwner) {
            if (pageFocus) {
                selfVideoLinkingMic = it?.get(roomNo) ?: false
            }
        }
        animationViewModel.animObjs.observe(viewLifecycleOwner) {
            if (pageFocus) {
                // Only the head of this room's list is played, for example a map of 5 to [a, b]
                // with roomNo 5 plays a.
                it?.get(roomNo)?.firstOrNull()?.let {
                    logger.i("animObjs ui play $it")
                    when (it.type) {
                        "userEnter" -> {
                            // An extra that is not a MountsDtoBean becomes null through as? and
                            // the !! throws, and "userGuard" items are matched but do nothing.
                            requireView().findViewById<LiveAnimJoinedVipLayout>(R.id.animVip).display((it.extra as? MountsDtoBean)!!, LiveAnimOverlayFragmentOnViewCreatedClosure3x1x1(this, it))
                        }
                        "userGuard" -> {
                        }
                    }
                }
            }
        }
        animationViewModel.animLevelType.observe(viewLifecycleOwner) {
            if (pageFocus) {
                it?.get(roomNo)?.firstOrNull()?.let {
                    requireView().findViewById<LiveAnimJoinedLevelTypeLayout>(R.id.animJoinedLevelType).display(it, LiveAnimOverlayFragmentOnViewCreatedClosure4x1x1(this, it))
                }
            }
        }
        animationViewModel.animStationBroadcast.observe(viewLifecycleOwner) {
            if (pageFocus) {
                it?.get(roomNo)?.firstOrNull()?.let {
                    requireView().findViewById<LiveAnimBroadcastLayout>(R.id.animStationBroadcast).display(it, selfVideoLinkingMic, LiveAnimOverlayFragmentOnViewCreatedClosure5x1x1(this, it))
                }
            }
        }

        // Runs on every view creation regardless of focus, binding the broadcast layout to this
        // room's numbers.
        requireView().findViewById<LiveAnimBroadcastLayout>(R.id.animStationBroadcast).set(roomNo, roomId, roomOwnerId)
    }

}

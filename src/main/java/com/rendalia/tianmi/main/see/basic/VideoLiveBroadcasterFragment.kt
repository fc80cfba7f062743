/*
 * Runs the broadcaster side of a video live room by filling this fragment's containers with child
 * fragments. When the view is created, the arguments decide the path. If the room already exists,
 * every room fragment is installed at once. Otherwise a render fragment with room id -1 and a
 * prepare fragment are shown until a LiveRoomCreatedEvent arrives. That event stores the new room
 * id in the arguments, installs the remaining fragments, sends the join request and shows a rules
 * dialog. Resume and pause are paired: EventBus registration, comeback/leave reports, and
 * unmuting/muting of the published audio and video.
 */
package com.rendalia.tianmi.main.see.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.main.see.LiveRoomCreatedEvent
import com.rendalia.tianmi.main.see.LiveViewModel
import com.rendalia.tianmi.main.see.RoomRefer
import com.rendalia.tianmi.main.see.basic.zego.ZegoLiveManager
import com.rendalia.tianmi.main.see.task.LiveTaskFragment
import com.rendalia.tianmi.main.see.turntable.dialog.LiveGameFragment
import com.rendalia.tianmi.main.see.video.LiveAdminFragment
import com.rendalia.tianmi.main.see.video.LiveAnimFragment
import com.rendalia.tianmi.main.see.video.LivePrepareFragment
import com.rendalia.tianmi.main.see.video.LiveZegoSimpleFragment
import com.rendalia.tianmi.main.see.video.links.LiveZegoLinkMicFragment
import com.rendalia.tianmi.main.see.video.liveend.LiveEndBroadcasterFragment
import com.rendalia.tianmi.main.see.video.menus.LiveBroadcasterPanelFragment
import com.rendalia.tianmi.main.see.video.msg.LiveChatFragment
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomInfoFragment
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.widgets.dialog.AlertDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Argument flag that onEvent sets once the room exists, so a later onViewCreated skips the prepare
 * step.
 */
private const val HAS_PRE_CREATED = "has_pre_created"
/**
 * Argument key for the room id carried by LiveRoomCreatedEvent; fixedRoomId reads it.
 */
private const val LIVE_INFO_AFTER_CREATED = "live_info_after_created"

class VideoLiveBroadcasterFragment : PureBaseFragment() {
    companion object {
        /**
         * Only position, room number and owner id are stored here, so preCreated starts false and
         * the prepare path runs first.
         */
        fun newInstance(pos: Int, roomNo: Int, roomOwnerId: Int) : VideoLiveBroadcasterFragment {
            return VideoLiveBroadcasterFragment().apply {
                arguments = Bundle().also {
                    it.putInt("position", pos)
                    it.putInt("room_no", roomNo)
                    it.putInt("room_owner_id", roomOwnerId)
                }
            }
        }
    }

    private val logger by lazy {
        Logger(javaClass.simpleName)
    }
    /**
     * Scoped to the host activity, so any fragment asking that activity's ViewModelProvider for
     * this class gets the same instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity() as ViewModelStoreOwner).get(LiveViewModel::class.java)
    }
    private val roomViewModel by lazy {
        ViewModelProvider(requireActivity() as ViewModelStoreOwner).get(LiveRoomViewModel::class.java)
    }
    /**
     * Bundle.getInt returns 0 for a missing key, so checkNotNull fails only when arguments itself
     * is null.
     */
    private val roomOwnerId by lazy {
        checkNotNull(arguments?.getInt("room_owner_id"))
    }
    private val roomNo by lazy {
        checkNotNull(arguments?.getInt("room_no"))
    }
    /**
     * Cached on first read. onEvent writes the key before calling initCreated, so the first read
     * sees the event's room id. initPreCreate passes -1 and never reads it.
     */
    private val fixedRoomId by lazy {
        checkNotNull(arguments?.getInt(LIVE_INFO_AFTER_CREATED))
    }
    private val selfPosition by lazy { checkNotNull(arguments?.getInt("position")) }
    private val selfRole = 1

    /**
     * A getter rather than lazy, so the flag that onEvent writes is seen the next time the view is
     * created.
     */
    private val preCreated: Boolean get() = arguments?.getBoolean(HAS_PRE_CREATED) ?: false

    /**
     * Stays true from the first onResume for the life of this instance.
     */
    private var initialComeback = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_video_live_broadcaster, container, false)
    }

    override fun onDestroyView() {
        logger.i("$this onDestroyView")
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.i("$this onViewCreated")
        if (preCreated) {
            initCreated(true)
        } else {
            initPreCreate()
        }
    }

    override fun onResume() {
        super.onResume()
        // The event is delivered only between onResume and onPause, because registration follows
        // that window.
        EventBus.getDefault().register(this)
        // 首次 onResume 不上报回到直播间
        if (!initialComeback) {
            initialComeback = true
        } else {
            roomViewModel.reqLiveComeback(roomNo)
        }
        // Undoes the mute applied in onPause on every resume, including the first.
        ZegoLiveManager.get().mutePublishStreamAudio(false)
        ZegoLiveManager.get().mutePublishStreamVideo(false)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
        // Each pause reports leaving the room; the matching comeback is sent by the next non-first
        // onResume.
        roomViewModel.reqLiveLeave(roomNo)
        ZegoLiveManager.get().mutePublishStreamAudio(true)
        ZegoLiveManager.get().mutePublishStreamVideo(true)
    }

    private fun initPreCreate() {
        // Fills only the render and prepare containers. The render fragment gets -1 as its room id
        // because no room exists yet.
        childFragmentManager.beginTransaction()
            .replace(R.id.renderContainer, LiveZegoSimpleFragment.newInstance(selfPosition, roomNo, -1, roomOwnerId, selfRole))
            .replace(R.id.preCreateContainer, LivePrepareFragment.newInstance(selfPosition, roomNo))
            .commit()
    }

    /**
     * With true (from onViewCreated), it installs a fresh render fragment carrying fixedRoomId.
     * With false (from onEvent), it keeps the render fragment that initPreCreate added. Both cases
     * swap the prepare fragment for an empty one and fill every decor container.
     */
    private fun initCreated(whenViewCreated: Boolean) {
        childFragmentManager.beginTransaction()
            .apply {
                if (whenViewCreated) {
                    replace(R.id.renderContainer, LiveZegoSimpleFragment.newInstance(selfPosition, roomNo, fixedRoomId, roomOwnerId, selfRole))
                }
            }
            .replace(R.id.preCreateContainer, PureBaseFragment())  // 创建完成后置空
            .replace(R.id.renderLinkMicContainer, LiveZegoLinkMicFragment.newInstance(selfPosition, roomNo, fixedRoomId, roomOwnerId, selfRole))
            .replace(R.id.panelDecorContainer, LiveBroadcasterPanelFragment.newInstance(selfPosition, roomNo, fixedRoomId, roomOwnerId))
            .replace(R.id.roomInfoDecorContainer, LiveRoomInfoFragment.newInstance(selfPosition, roomNo, fixedRoomId, roomOwnerId, selfRole))
            .replace(R.id.chatDecorContainer, LiveChatFragment.newInstance(selfPosition, roomNo, fixedRoomId, roomOwnerId, selfRole))
            .replace(R.id.adminDecorContainer, LiveAdminFragment.newInstance(selfPosition, roomNo, selfRole))
            .replace(R.id.animationDecorContainer, LiveAnimFragment.newInstance(selfPosition, roomNo, fixedRoomId, roomOwnerId, selfRole))
            .replace(R.id.liveEndDecorContainer, LiveEndBroadcasterFragment.newInstance(selfPosition, roomNo))
            .replace(R.id.taskDecorContainer, LiveTaskFragment.newInstance(selfPosition, roomNo, fixedRoomId, roomOwnerId, selfRole))
            .replace(R.id.gameDecorContainer, LiveGameFragment.newInstance(selfPosition, roomNo, fixedRoomId, roomOwnerId, selfRole))
            .commit()
        // commit() only schedules the transaction, so the child fragments may not be attached yet
        // when this join request is sent.
        roomViewModel.requestJoinRoom(fixedRoomId, roomNo, RoomRefer.REFER_NONE, 0, 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LiveRoomCreatedEvent) {
        // Arguments stay with the fragment, so if the view is recreated, onViewCreated takes the
        // initCreated(true) path.
        arguments?.putBoolean(HAS_PRE_CREATED, true)
        arguments?.putInt(LIVE_INFO_AFTER_CREATED, event.roomId)
        initCreated(false)
        showStartLiveRule()
    }

    private fun showStartLiveRule() {
        // Returns without a dialog if the fragment is no longer attached to a context.
        val context = context ?: return
        // Shown after each room-created event; it is built with setCancelable(false) and an empty
        // accept listener.
        AlertDialog.Builder(context)
            .setTitle(getString(R.string.txt_start_live_rule_title))
            .setMessage(getString(R.string.txt_start_live_rule))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.accept)) { _, _ -> }
            .show()
    }
}

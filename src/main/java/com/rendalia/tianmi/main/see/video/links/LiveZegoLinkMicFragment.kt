/*
 * Shows up to two other co-hosts plus the current user in three link views for one room page of a
 * swipeable live list. Shared activity-scoped view models carry state between pages, so every
 * observer first checks that this page has focus and that data belongs to its room number. While
 * focused, IM and Zego listeners turn incoming events into link view model updates and list
 * refreshes. The linkMicList observer then feeds setLinkMicList, which compares against the last
 * shown list to assign, update or reset the views and may restart stream publishing.
 */
package com.rendalia.tianmi.main.see.video.links

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.bean.studio.link.ConnectRoomListBean
import com.rendalia.tianmi.bean.studio.link.MicWaitingItemBean
import com.rendalia.tianmi.main.see.LiveViewModel
import com.rendalia.tianmi.main.see.basic.rong.RongIMManager
import com.rendalia.tianmi.sdk.zego.ZegoEventHandler
import com.rendalia.tianmi.main.see.basic.zego.ZegoLiveManager
import com.rendalia.tianmi.main.see.msg.listeners.IMReceiveMessageListenerAdapter
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.main.see.voice.msg.LiveChatViewModel
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.showToast
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoStream
import kotlinx.android.synthetic.main.fragment_live_zego_link_mic.*
import org.json.JSONObject
import kotlin.math.min

class LiveZegoLinkMicFragment : PureBaseFragment() {

    private val logger: Logger by lazy {
        Logger(javaClass.simpleName)
    }
    companion object {
        private const val ARGUMENT_POSITION = "position"
        private const val ARGUMENT_SELF_ROLE = "self_role"
        private const val ARGUMENT_ROOM_NO = "room_no"
        private const val ARGUMENT_ROOM_ID = "room_id"
        private const val ARGUMENT_ROOM_OWNER_ID = "room_owner_id"
        /**
         * Writes all five values into the arguments bundle; the lazy properties below read them
         * back with arguments!!, so a fragment built without these arguments throws on first
         * access.
         */
        fun newInstance(pos: Int, roomNo: Int, roomId: Int, roomOwnerId: Int, role: Int): LiveZegoLinkMicFragment {
            return LiveZegoLinkMicFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARGUMENT_POSITION, pos)
                    putInt(ARGUMENT_SELF_ROLE, role)
                    putInt(ARGUMENT_ROOM_NO, roomNo)
                    putInt(ARGUMENT_ROOM_ID, roomId)
                    putInt(ARGUMENT_ROOM_OWNER_ID, roomOwnerId)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_live_zego_link_mic, container, false)
    }

    /**
     * All four view models are scoped to the activity, so every page fragment in the list shares
     * the same instances and must filter their data by roomNo and pageFocus.
     */
    private val linkMicViewModel: LiveLinkMic3ViewModel by lazy {
        ViewModelProvider(requireActivity())[LiveLinkMic3ViewModel::class.java]
    }

    private val videoRoomViewModel: LiveRoomViewModel by lazy {
        ViewModelProvider(requireActivity())[LiveRoomViewModel::class.java]
    }

    private val viewModel: LiveViewModel by lazy {
        ViewModelProvider(requireActivity())[LiveViewModel::class.java]
    }

    private val chatViewModel: LiveChatViewModel by lazy {
        ViewModelProvider(requireActivity())[LiveChatViewModel::class.java]
    }

    private val selfRole by lazy {
        arguments!!.getInt(ARGUMENT_SELF_ROLE)
    }

    private val selfPosition by lazy {
        arguments!!.getInt(ARGUMENT_POSITION)
    }

    private val roomNo by lazy {
        arguments!!.getInt(ARGUMENT_ROOM_NO)
    }
    private val roomId by lazy {
        arguments!!.getInt(ARGUMENT_ROOM_ID)
    }

    private val roomOwnerId by lazy {
        arguments!!.getInt(ARGUMENT_ROOM_OWNER_ID)
    }

    private var roomInfo: LiveItemBean? = null

    /**
     * True only while the list's current item equals selfPosition; the observers in onViewCreated
     * drop updates while it is false.
     */
    private var pageFocus = false
    private var initialRequest = false

    /**
     * This is evaluated on each access after the view exists, because the synthetic view
     * references are only valid once the layout is inflated.
     */
    private val linkingViews
        get() = arrayOf(link1, link2, selfLink)

    /**
     * Created on first use and released both when the page loses focus and in onDestroyView.
     */
    private val remindHelper by lazy {
        LiveLinkRemindManager(this, roomNo, roomId, selfRole)
    }

    /**
     * Registered with RongIMManager only while this page has focus; each callback maps the
     * message's user into a bean and hands it to the shared link view model under this roomNo.
     */
    private val imHandler = object: IMReceiveMessageListenerAdapter() {
        override fun onAgreeLinkMic(data: IMRespDataInfo) {
            if (selfRole == 1) { // 连麦成功了
                return
            }
            // The id field is set from connectRoomId only when the accepted user is the current
            // user. A null user makes the chain yield null, so the trailing let skips the view
            // model call.
            data.let { im ->
                im.user?.let { lm ->
                    ConnectRoomListBean().apply {
                        if (lm.id == self().id) {
                            this.id = lm.connectRoomId
                        }
                        joinMemberId = lm.id
                        joinMemberNickName = lm.nickName
                        joinMemberProfilePicture = lm.profilePicture
                    }
                }
            }?.let {
                linkMicViewModel.imDealAddLinkingInfo(roomNo, it)
            }

            // The same accepted user is also dropped from the applying list, matched by applyId
            // and id.
            data.let { im ->
                im.user?.let { lm ->
                    MicWaitingItemBean().apply {
                        applyId = lm.applyId
                        id = lm.id
                    }
                }
            }?.let {
                linkMicViewModel.dealRemoveApplyingInfo(roomNo, it)
            }
        }

        override fun onLinkMicKick(data: IMRespDataInfo) {
            val info = data.user?.let { im ->
                ConnectRoomListBean().apply {
                    joinMemberId = im.id
                    id = im.connectRoomId
                }
            }
            // Without a user nothing is removed and no toast is shown.
            if (info == null) {
                return
            }
            // The toast appears only when the removed user is the current user and the admin's
            // identity is 3.
            if (data.user?.id == self().id) {
                val role = data.adminUser?.identity
                if (role == 3) {
                    showToast("主播挂断了")
                }
            }

            linkMicViewModel.imDealRemoveLinkingInfo(roomNo, info)
        }

        // A new applier goes both to the remind helper and to the shared applying list, and
        // onLinkMicCancel undoes both.
        override fun onLinkMicApply(data: IMRespDataInfo) {
            data.user?.let { lm ->
                MicWaitingItemBean().apply {
                    id = lm.id
                    nickName = lm.nickName
                    profilePicture = lm.profilePicture
                    applyId = lm.applyId
                }
            }?.let {
                remindHelper.addApplier(it)
                linkMicViewModel.dealAddApplyingInfo(roomNo, it)
            }
        }

        override fun onLinkMicCancel(data: IMRespDataInfo) {
            data.user?.let { lm ->
                MicWaitingItemBean().apply {
                    id = lm.id
                    nickName = lm.nickName
                    profilePicture = lm.profilePicture
                    applyId = lm.applyId
                }
            }?.let {
                remindHelper.removeApplier(it)
                linkMicViewModel.dealRemoveApplyingInfo(roomNo, it)
            }
        }

        override fun onVoiceJoinRoom(data: IMRespDataInfo) {
            // The voice and video join handlers differ only in the boolean passed, and both
            // re-request the linking list right away.
            val joinId = data.user?.memberId?: return
            linkMicViewModel.imDealUpdateLinkingInfo(roomNo, joinId, true)
            linkMicViewModel.reqLinkingList(roomId, roomNo)
        }

        override fun onVideoJoinRoom(data: IMRespDataInfo) {
            val joinId = data.user?.memberId?: return
            linkMicViewModel.imDealUpdateLinkingInfo(roomNo, joinId, false)
            linkMicViewModel.reqLinkingList(roomId, roomNo)
        }
    }

    /**
     * The Zego listener is registered globally while focused, so it must ignore events for other
     * rooms.
     */
    private val zegoHandler = object: ZegoEventHandler() {
        override fun onRoomStreamUpdate(
            roomID: String?,
            updateType: ZegoUpdateType?,
            streamList: ArrayList<ZegoStream>?,
            extendedData: JSONObject?
        ) {
            // The room ID is compared as a string, so roomNo 1024 matches only "1024".
            if (roomID != roomNo.toString()) {
                return
            }
            if (updateType != ZegoUpdateType.DELETE && updateType != ZegoUpdateType.ADD) {
                return
            }
            // Only stream additions or removals trigger a refresh, passing the extra argument
            // 1500, which the IM join handlers do not pass.
            linkMicViewModel.reqLinkingList(roomId, roomNo, 1500)
        }
    }

    override fun onDestroyView() {
        linkingViews.forEach {
            it.release()
        }
        // Clearing lastLinking makes the next setLinkMicList call take its first-time assignment
        // branch.
        lastLinking = null
        logger.i("$this onDestroyView")
        RongIMManager.unregisterChannelListener(imHandler)
        ZegoLiveManager.get().unregisterListener(zegoHandler)
        remindHelper.release()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        logger.i("$this onPause")
        // Only the current user's own link view is paused and resumed with the fragment.
        selfLink.trySelfLinkerPause()
    }

    override fun onResume() {
        super.onResume()
        logger.i("$this onResume")
        selfLink.trySelfLinkerResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.i("$this onViewCreated")
        // Cleanup runs only if this page had focus before; pageFocus is updated after the branch
        // so the old value is still visible here.
        viewModel.currentItem.observe(viewLifecycleOwner){pos ->
            if (pos != selfPosition) {
                if (pageFocus) {
                    RongIMManager.unregisterChannelListener(imHandler)
                    ZegoLiveManager.get().unregisterListener(zegoHandler)
                    renderLinkMicDecor.visibility = View.GONE
                    // An empty list resets all three views and, for role 1 with a previously
                    // non-empty list, triggers a publishing restart with linkingEmpty true.
                    setLinkMicList(emptyList())
                    remindHelper.release()
                    initialRequest = false
                }
            } else {
                RongIMManager.registerChannelListener(imHandler)
                ZegoLiveManager.get().registerListener(zegoHandler)
                renderLinkMicDecor.visibility = View.VISIBLE
            }
            pageFocus = pos == selfPosition
        }
        videoRoomViewModel.roomDetails.observe(viewLifecycleOwner) { roomDetails ->
            if (!pageFocus) return@observe
            roomInfo = roomDetails[roomNo]
        }
        // Stream state changes are forwarded to all three link views unfiltered by room.
        videoRoomViewModel.streamStates.observe(viewLifecycleOwner) {
            if (!pageFocus) return@observe
            val views = arrayOf(link1, link2, selfLink)
            views.forEach { v->
                v.updateLoadingState(it)
            }
        }
        linkMicViewModel.linkMicList.observe(viewLifecycleOwner) { linkerList ->
            if (linkerList == null || linkerList.first != roomNo || !pageFocus) {
                return@observe
            }
            setLinkMicList(linkerList.second)
        }

        linkMicViewModel.reminding.observe(viewLifecycleOwner) {
            if (!pageFocus) return@observe
            remindHelper.updateRemindingState(it)
        }

        videoRoomViewModel.selfLinkingMic.observe(viewLifecycleOwner){ item ->
            if (!pageFocus) return@observe
            logger.i("$this updateSlideLocked ${item?.get(roomNo)?: false}")
            // A missing map or room entry counts as not linking, so sliding stays unlocked.
            viewModel.updateSlideLocked(item?.get(roomNo)?: false)
        }
    }

    private var lastLinking: List<ConnectRoomListBean>? = null

    private fun setLinkMicList(item: List<ConnectRoomListBean>) {
        // The public screen margin grows from 80 dp to 141 dp whenever anyone is linked.
        chatViewModel.updatePublicScreenMarginEnd(dpToPx(if (item.isEmpty()) 80 else 141))
        // Self-linking is checked on the whole list, before it is cut to two entries.
        val iLinking = item.any { it.joinMemberId == self().id }
        videoRoomViewModel.setSelfLinkingState(roomNo, iLinking)
        remindHelper.updateLinkers(item)
        // Only the first two linkers are shown; with three entries and the current user third,
        // iLinking is true yet selfLink stays hidden.
        val clearList = item.subList(0, min(item.size, 2))
        logger.i("$this $roomNo setLinkMicList item $item lastList $lastLinking")
        // First-time branch: others fill link1 and link2 by list index and the current user goes
        // to selfLink. If user1 is self, link1 is reset while user2 still goes to link2.
        if (lastLinking == null) {
            val user1 = clearList.getOrNull(0)
            val user2 = clearList.getOrNull(1)
            val selfItem = when (self().id) {
                user1?.joinMemberId -> {
                    user1
                }
                user2?.joinMemberId -> {
                    user2
                }
                else -> {
                    null
                }
            }
            if (user1 != null && user1.joinMemberId != self().id) {
                setLink(link1, user1)
            } else {
                resetLink(link1)
            }
            if (user2 != null && user2.joinMemberId != self().id) {
                setLink(link2, user2)
            } else {
                resetLink(link2)
            }
            if (selfItem != null) {
                setLink(selfLink, selfItem)
            } else {
                resetLink(selfLink)
            }
        } else {
            // Each previously shown member is found through its view's tag; members no longer in
            // the list free their view, and members still present get their view updated in place.
            lastLinking?.forEach {lastItem ->
                val linker = linkingViews.find { record ->
                    record.tag == lastItem.joinMemberId
                }
                if (!clearList.any { it.joinMemberId == lastItem.joinMemberId }) {
                    linker?.let { resetLink(it) }
                } else {
                    val info = clearList.find { it.joinMemberId == lastItem.joinMemberId }
                    info?.let {
                        linker?.update(it)
                    }
                }
            }
            // Members new since last time: the current user takes selfLink, others take link1 if
            // its tag is free, else link2; if both are taken the member is not shown.
            clearList.forEach {
                val map = lastLinking?.find { record ->
                    record.joinMemberId == it.joinMemberId
                }
                if (map == null) {
                    if (it.joinMemberId != self().id) {
                        if (link1.tag == null) {
                            setLink(link1, it)
                        } else {
                            if (link2.tag == null) {
                                setLink(link2, it)
                            }
                        }
                    } else {
                        setLink(selfLink, it)
                    }
                }
            }
        }
        // Publishing restarts only on a switch between no linkers and some. For example, from
        // empty to one linker clearAll is true and linkingEmpty is false, so it is called with
        // false; from two to two, nothing is called.
        val clearAll = lastLinking.isNullOrEmpty()
        lastLinking = clearList
        val linkingEmpty = clearList.isEmpty()
        if (selfRole == 1 && clearAll != linkingEmpty) {
            ZegoLiveManager.get().startPublishingStream(roomNo, roomOwnerId.toString(), linkingEmpty)
        }
    }

    /**
     * The tag holds the member id so the next setLinkMicList call can find which view shows whom.
     */
    private fun setLink(view: LiveZegoLinkMicView, data: ConnectRoomListBean) {
        logger.i("$this setLink $data $view")
        view.initial(linkMicViewModel, roomNo, roomId, roomOwnerId)
        view.set(data)
        view.tag = data.joinMemberId
        view.visibility = View.VISIBLE
    }

    private fun resetLink(view: LiveZegoLinkMicView) {
        // Clearing the tag frees this view, so the next list's new members can take it.
        view.tag = null
        view.release()
        view.visibility = View.GONE
    }
}

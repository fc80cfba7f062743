/*
 * Drives the room-info overlay of one page in a pager of live rooms: the streamer's avatar, name
 * and coins, a follow button, the member avatar row and the member count. The position and room
 * ids come from arguments written by newInstance. The view models are scoped to the activity, so
 * every page reads the same shared maps keyed by room number and picks out its own roomNo. An
 * observer on currentItem decides whether this page has focus. While focused, the page listens on
 * the IM channel and applies room-detail, count and avatar updates; when focus leaves, it hides
 * the overlay and resets its per-visit state.
 */
package com.rendalia.tianmi.main.see.video.rooms

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo
import com.rendalia.tianmi.bean.studio.info.FansClubDto
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.main.see.LiveViewModel
import com.rendalia.tianmi.main.see.basic.rong.RongIMManager
import com.rendalia.tianmi.main.see.hostwish.WishViewModel
import com.rendalia.tianmi.main.see.msg.listeners.IMReceiveMessageListenerAdapter
import com.rendalia.tianmi.main.see.video.rooms.people.LiveMemberAdapter
import com.rendalia.tianmi.main.see.video.rooms.people.LiveMemberDetail3DialogFragment
import com.rendalia.tianmi.main.see.video.rooms.people.LiveMemberDetail3ViewModel
import com.rendalia.tianmi.main.see.video.rooms.peoplelist.LiveMemberList3ViewModel
import com.rendalia.tianmi.main.see.video.rooms.peoplelist2.LiveMemberListDialogFragment
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveRoomInfoFragment : PureBaseFragment() {

    /**
     * All view models come from requireActivity(), so sibling pages share one instance; the lazy
     * delegates must first be touched after the fragment is attached.
     */
    private val wishViewModel by lazy { ViewModelProvider(requireActivity()).get(WishViewModel::class.java) }

    private val memberViewModel by lazy { ViewModelProvider(requireActivity()).get(LiveMemberList3ViewModel::class.java) }
    private val memberDetailViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveMemberDetail3ViewModel::class.java)
    }
    private val taskViewModel by lazy { ViewModelProvider(requireActivity()).get(EventBannerViewModel::class.java) }

    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(LiveViewModel::class.java) }
    internal val roomViewModel by lazy { ViewModelProvider(requireActivity()).get(LiveRoomViewModel::class.java) }

    private val logger by lazy { Logger(javaClass.simpleName) }

    /**
     * arguments!! throws if the fragment was built without newInstance; the keys read here must
     * match the ones written there.
     */
    private val selfRole by lazy { arguments!!.getInt("self_role") }
    private val roomOwnerId by lazy { arguments!!.getInt("room_owner_id") }
    private val roomId by lazy { arguments!!.getInt("room_id") }
    internal val roomNo by lazy { arguments!!.getInt("room_no") }

    /**
     * 本页所在的位置，与currentItem比较
     */
    private val selfPosition by lazy { arguments!!.getInt("position") }

    /**
     * These flags hold per-visit state and are cleared when the page loses focus.
     */
    private var initialOpenFansRemind = false
    private var initialFansRemind = false
    private var initialInviteTip = false
    private var initialFadeAnim = false
    /**
     * Written at the end of the currentItem observer, so inside that observer it still holds the
     * previous focus state.
     */
    private var pageFocus = false//是否是当前页

    private var fansClubDto: FansClubDto? = null
    private var isCLickTopRoomCard: Boolean = false
    private var showWishNotice = false

    /**
     * 保存本页信息到本地。
     */
    private var liveRoomInfo: LiveItemBean? = null

    private val adapter: LiveMemberAdapter by lazy(LiveRoomInfoFragmentAdapterClosure2)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_live_room_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.i("$this onViewCreated")

        initialViews()
        // Shifts the overlay left by the panel offset; for example, an offset of 120 gives
        // translationX -120.
        viewModel.panelOffset.observe(viewLifecycleOwner, {
            requireView().findViewById<ConstraintLayout>(R.id.roomInfoDecor).translationX = -it.toFloat()
        })
        viewModel.insets.observe(viewLifecycleOwner, {
            ViewCompat.dispatchApplyWindowInsets(requireView().findViewById(R.id.roomInfoDecor), it)
        })

        // Registers the IM listener whenever this page becomes current. The cleanup branch runs
        // only on the step from focused to unfocused, because it is guarded by the old pageFocus
        // value.
        viewModel.currentItem.observe(viewLifecycleOwner, {
            if (it == selfPosition) {
                RongIMManager.registerChannelListener(imHandler)
            } else {
                if (pageFocus) {
                    requireView().findViewById<ConstraintLayout>(R.id.roomInfoDecor).visibility = View.GONE
                    initialFadeAnim = false
                    initialInviteTip = false
                    initialOpenFansRemind = false
                    initialFansRemind = false
                    isCLickTopRoomCard = false
                    // With liveRoomInfo cleared, the member and streamer click handlers do nothing
                    // until fresh room details arrive.
                    liveRoomInfo = null
                    RongIMManager.unregisterChannelListener(imHandler)
                }
            }
            pageFocus = it == selfPosition
        })
        // Updates are dropped unless this page has focus and the map holds an entry for roomNo.
        // dealFadeAnimation runs before the data is stored and shown.
        roomViewModel.roomDetails.observe(viewLifecycleOwner, {
            if (pageFocus && it != null) {
                val liveItem = it[roomNo]
                if (liveItem != null) {
                    dealFadeAnimation()
                    this.liveRoomInfo = liveItem

                    set()
                }
            }
        })

        // The total count goes through CoinsUtils.format before display, so it may be shown in
        // shortened form.
        memberViewModel.totalCount.observe(viewLifecycleOwner, {
            if (pageFocus && it != null) {
                val c = it[roomNo]
                if (c != null) {
                    requireView().findViewById<TextView>(R.id.menuMember).text = CoinsUtils.format(c)
                }
            }
        })
        memberViewModel.memberAvatars.observe(viewLifecycleOwner, {
            if (pageFocus && it != null) {
                val avatars = it[roomNo]
                if (avatars != null) {
                    adapter.set(avatars)
                }
            }
        })
    }

    /**
     * Does nothing until room details have been stored. Follow state is passed as a boolean and
     * only isFollowMember == 1 counts as following.
     */
    private fun set() {
        val roomInfo = liveRoomInfo ?: return

        logger.i("$this setLiveRoomInfo $roomInfo")

        memberDetailViewModel.updateFollowStateWithoutObserver(roomInfo.roomNo, roomInfo.roomOwnerId, roomInfo.isFollowMember == 1)
        requireView().findViewById<ImageView>(R.id.streamerAvatar).load(
            url = ImageCached.thumbnail(roomInfo.roomOwnerProfilePicture, dpToPx(26), quality = 10),
            placeHolder = R.drawable.shape_e8e8e8_oval,
            errorHolder = R.drawable.shape_e8e8e8_oval,
            transformation = Injections.transformCropCircle
        )

        requireView().findViewById<TextView>(R.id.roomName).text = roomInfo.roomOwnerNickName
        requireView().findViewById<TextView>(R.id.coins).text = CoinsUtils.format(roomInfo.goldBeanNum, true)

        // Follow is shown only when the current user is not the owner and does not already follow.
        // For example, with isFollowMember = 1 the button is GONE.
        requireView().findViewById<TextView>(R.id.follow).visibility = if (self().id != roomInfo.roomOwnerId && roomInfo.isFollowMember != 1) View.VISIBLE else View.GONE
        // The operate-menu container copies the follow button's visibility, so it disappears
        // whenever follow is hidden.
        requireView().findViewById<ConstraintLayout>(R.id.layOperateMenus).visibility = if (requireView().findViewById<TextView>(R.id.follow).visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    private fun initialViews() {

        requireView().findViewById<RecyclerView>(R.id.members).adapter = adapter
        // Horizontal list with stackFromEnd, so the avatars pack against the end edge.
        requireView().findViewById<RecyclerView>(R.id.members).layoutManager = LinearLayoutManager(requireView().findViewById<RecyclerView>(R.id.members).context, LinearLayoutManager.HORIZONTAL, false).apply {
            stackFromEnd = true
        }
        // A null item animator turns off change animations when adapter.set replaces the avatars.
        requireView().findViewById<RecyclerView>(R.id.members).itemAnimator = null
        // Opens the member detail dialog for the clicked member. It needs the stored room's
        // identity, so clicks before any room details arrive are ignored.
        adapter.listener = {
            liveRoomInfo?.let { room ->
                LiveMemberDetail3DialogFragment.newInstance(roomNo, room.identity, it.id)
                        .show(childFragmentManager)
            }
        }

        // Follow uses the ids from the arguments, not from liveRoomInfo, so it works even before
        // details load.
        requireView().findViewById<View>(R.id.follow).setOnClickCallback {
            roomViewModel.reqFollow(roomId, roomNo, roomOwnerId)
        }
        requireView().findViewById<View>(R.id.streamerInfo).setOnClickCallback {
            analytics("videobroadcast_anchor")
            liveRoomInfo?.let { room ->
                LiveMemberDetail3DialogFragment.newInstance(roomNo, room.identity, roomOwnerId)
                        .show(childFragmentManager)
            }
        }
        requireView().findViewById<View>(R.id.menuMember).setOnClickCallback {
            analytics("anchor_broadcast_onlinelists")

            LiveMemberListDialogFragment.newInstance(roomNo, roomId, roomOwnerId)
                    .show(childFragmentManager)
        }
    }

    /**
     * Listeners and the adapter are cleared before super while requireView() still returns the
     * view. The animator is cancelled and the IM listener is removed so no callback touches a
     * destroyed view.
     */
    override fun onDestroyView() {
        logger.i("$this onDestroyView")

        requireView().findViewById<TextView>(R.id.follow).setOnClickListener(null)
        requireView().findViewById<View>(R.id.streamerInfo).setOnClickListener(null)
        requireView().findViewById<TextView>(R.id.menuMember).setOnClickListener(null)
        requireView().findViewById<RecyclerView>(R.id.members).adapter = null
        adapter.listener = null

        animFadeIn?.cancel()
        RongIMManager.unregisterChannelListener(imHandler)

        timeTask?.dispose()
        wishBubbleTask?.dispose()
        super.onDestroyView()
    }

    private var animFadeIn: ValueAnimator? = null

    /**
     * The overlay is made visible on the first call of each visit. Only selfRole == 2 also fades
     * its alpha from 0 to 1 over 800 ms; other roles keep the current alpha.
     */
    private fun dealFadeAnimation() {
        // 每次set都刷新信息，但是淡入动画只执行一次。
        if (!initialFadeAnim) {
            logger.i("dealFadeAnimation roomInfo $roomNo $initialFadeAnim ${selfRole == 2}")

            // Set before starting the animator, so later roomDetails emissions in the same visit
            // skip this block until focus loss resets it.
            initialFadeAnim = true
            requireView().findViewById<ConstraintLayout>(R.id.roomInfoDecor).visibility = View.VISIBLE
            logger.i("dealFadeAnimation roomInfo $roomNo roomInfoDecor let visible")
            // Start fade in animation.
            if (selfRole == 2) {
                // Cancels any animator left over from a previous visit before a new one replaces
                // it.
                animFadeIn?.cancel()
                animFadeIn = ValueAnimator.ofFloat(0F, 1F)
                        .apply {
                            duration = 800
                            addUpdateListener {
                                requireView().findViewById<ConstraintLayout>(R.id.roomInfoDecor).alpha = it.animatedValue as Float
                                // Visibility is forced on each frame as well as alpha.
                                requireView().findViewById<ConstraintLayout>(R.id.roomInfoDecor).visibility = View.VISIBLE
                                logger.i("dealFadeAnimation roomInfo $roomNo onUpdate alpha ${requireView().findViewById<ConstraintLayout>(R.id.roomInfoDecor).alpha} visible ${it.animatedValue}")
                            }
                        }
                animFadeIn?.start()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // EventBus registration is paired with onPause, so LiveOpenBoxEvent is delivered only
        // while the fragment is resumed.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LiveOpenBoxEvent) {
        // Returns when the fragment is detached. Otherwise the box open goes to the task view
        // model with this fragment and the event's boxId.
        val ctx = context ?: return
        taskViewModel.hostOpenTreasureBox(ctx, this@LiveRoomInfoFragment, event.boxId, LiveRoomInfoFragmentOnEventClosure(ctx, event))
    }

    /**
     * Packs the constructor values into arguments, which the lazy properties read back later.
     */
    companion object {
        /**
         * @param[position] 本页所在的位置
         * @param[roomNo] 围观房间号
         * @param[selfRole] 自己在该房间的身份
         */
        fun newInstance(
                position: Int,
                roomNo: Int,
                roomId: Int,
                roomOwnerId: Int,
                selfRole: Int
        ) = LiveRoomInfoFragment().apply {
            arguments = Bundle().apply {
                putInt("position", position)
                putInt("self_role", selfRole)
                putInt("room_no", roomNo)
                putInt("room_id", roomId)
                putInt("room_owner_id", roomOwnerId)
            }
        }
    }

    private var timeTask: Disposable? = null
    private var wishBubbleTask: Disposable? = null

    /**
     * Registered only while this page has focus. Each callback passes this page's roomNo, and
     * roomId where needed, to the shared view models.
     */
    private val imHandler = object : IMReceiveMessageListenerAdapter() {

        override fun onSendGift(data: IMRespDataInfo) {
            // A gift can change the top members, so the avatar info is requested again.
            memberViewModel.tryRequestNewAvatarInfo(roomId, roomNo)
        }

        override fun onHostTaskExp(data: IMRespDataInfo) {
            data.expDto?.let {
                roomViewModel.updateRoomInfoTaskByIM(roomNo, it)
            }
        }

        override fun onReceiveRoomTopCardMsg(data: IMRespDataInfo) {
            data.user?.let { user ->
                val expireTime = user.expireTime
                log("曝光卡==收到IM $expireTime")
                roomViewModel.calculateTopCard(roomNo, expireTime)
            }
        }

        override fun onReceiveGuardBuyMsg(data: IMRespDataInfo) {
            log("guard==onReceiveGuardBuyMsg 收到IM")
            roomViewModel.getThreeGuardData(roomNo)
        }

        override fun onWishChoosed() {
            DebugLog.d("心愿 : 收到主播许下心愿的IM")
            // The flag is set before requesting today's wish, marking that the request came from
            // the streamer's wish message.
            showWishNotice = true
            roomViewModel.reqWishToday(roomNo)
        }

        override fun onStreamerBarrageEnable(data: IMRespDataInfo) {
            DebugLog.d("弹幕 : 收到主播开关弹幕IM ${data.enable}")
            // The barrage toggle is handed to runOnUIThread along with the message data.
            runOnUIThread(LiveRoomInfoFragmentImHandlerOnStreamerBarrageEnableClosure1x1(this@LiveRoomInfoFragment, data))
        }
    }
}

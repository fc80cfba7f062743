/*
 * Shows a dialog for joining a live room's mic link: who is connected and who is waiting. It loads
 * data from a view model shared across the activity and draws it into two guest slots, a list of
 * waiting applicants and a join/quit button. onCreate and pull-to-refresh call dispatchRequest.
 * LiveData observers set up in onViewCreated then filter the results by roomNo and bind them.
 * Adapter clicks by the room owner go to the accept and refuse handlers. The dialog closes when an
 * accept succeeds or a matching accepted event arrives on the EventBus.
 */
package com.rendalia.tianmi.main.see.video.links

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.studio.link.ConnectRoomListBean
import com.rendalia.tianmi.bean.studio.link.MicWaitingItemBean
import com.rendalia.tianmi.main.see.LinkMicApplyingBeAcceptedEvent
import com.rendalia.tianmi.main.see.LiveAlertDialog
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.*
import com.rendalia.tianmi.tools.permission.rx.requirePermission
import com.rendalia.tianmi.widgets.RefreshLayout
import com.rendalia.tianmi.widgets.recyclerview.RecyclerDataAdapterObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LinkMic1DialogFragment : PureBaseDialogFragment() {
    companion object {
        fun newInstance(roomId: Int, roomNo: Int, roomOwnerId: Int) = LinkMic1DialogFragment().apply {
            arguments = Bundle().apply {
                putInt("room_id", roomId)
                putInt("room_no", roomNo)
                putInt("room_owner_id", roomOwnerId)
            }
        }
    }

    /**
     * getInt falls back to 0 for a missing key, so the !! throws only when the fragment was
     * created without arguments (not through newInstance).
     */
    private val roomId by lazy { arguments?.getInt("room_id")!! }
    private val roomOwnerId by lazy { arguments?.getInt("room_owner_id")!! }
    private val roomNo by lazy { arguments?.getInt("room_no")!! }

    /**
     * Both view models are scoped to the host activity, so their LiveData is shared by every
     * fragment there; this is why observers below check roomNo.
     */
    private val videoRoomViewModel by lazy { ViewModelProvider(requireActivity()).get(LiveRoomViewModel::class.java) }
    internal val viewModel by lazy { ViewModelProvider(requireActivity()).get(LiveLinkMic3ViewModel::class.java) }


    /**
     * Set by setMenu from the waiting list; non-null means the current user has a pending apply,
     * which switches the menu button between quit and join.
     */
    private var selfLinkApplyId: Int? = null

    private var viewDataAdapterObserver: RecyclerDataAdapterObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dispatchRequest()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live_link_mic_dialog, container, false)
    }

    /**
     * Registering in onResume and unregistering in onPause means onEvent only fires while the
     * dialog is resumed.
     */
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        // The adapter is a lazy fragment field that survives view recreation, so its RecyclerView,
        // listener and observer (built on the old RecyclerView) are detached here before the view
        // is destroyed.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = null
        adapter.setListener(null)
        viewDataAdapterObserver?.let {
            adapter.unregisterAdapterDataObserver(it)
        }
        requireView().findViewById<RefreshLayout>(R.id.refreshLayout).setOnRefreshListener(null)
        requireView().findViewById<TextView>(R.id.menu).setOnClickListener(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialViews()

        viewModel.linkMicList.observe(viewLifecycleOwner) {
            // The list arrives paired with a room number; updates for other rooms are ignored.
            if (it?.first == roomNo) {
                setLinkMicList(it.second)
            }
        }

        viewModel.linkMicApplyingList(roomId, roomNo).observe(viewLifecycleOwner) {
            setMenu(it.mapNotNull { it.extra as? MicWaitingItemBean })
            // Only entries of the applying type are counted, capped at 99; with 150 applicants the
            // header reads "(99)".
            notifyApplyingListChanged(it.count { it.type == ItemType.liveLinkMicApplying }.coerceAtMost(99))
            adapter.submitList(it)
        }

        viewModel.loading(roomNo).observe(viewLifecycleOwner) {
            // Loading state is a map keyed by room number; a missing entry counts as not
            // refreshing.
            requireView().findViewById<RefreshLayout>(R.id.refreshLayout).isRefreshing = it?.get(roomNo)?.isRefreshing == true
        }

        videoRoomViewModel.selfLinkingMic.observe(viewLifecycleOwner) {
            // The join/quit button is hidden while the current user is linked in this room, and
            // always for the room owner.
            requireView().findViewById<TextView>(R.id.menu).visibility = if (it?.get(roomNo) == true || roomOwnerId == self().id) View.GONE else View.VISIBLE
        }
    }

    private fun initialViews() {
        requireView().findViewById<View>(R.id.menu).setOnClickCallback {
            // With a pending apply the click cancels it; otherwise camera and microphone
            // permission is requested first, and the closure gets this fragment and the clicked
            // view.
            if (selfLinkApplyId != null) {
                analytics("QuitBtnCli")
                selfLinkApplyId?.let {
                    analytics("videobroadcast_gift_purchase")
                    viewModel.reqCancelLinkApply(roomId, roomNo, 1, it)
                }
            } else {
                requirePermission(this, arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA), "连麦需要相机/麦克风权限",
                        LinkMic1DialogFragmentInitialViewsClosure1x2(this, it))
            }
        }

        // Created before the RecyclerView setup below so it can be registered on the adapter there
        // and unregistered in onDestroyView.
        viewDataAdapterObserver = RecyclerDataAdapterObserver(requireView().findViewById<RecyclerView>(R.id.recyclerView))

        requireView().findViewById<RefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            dispatchRequest()
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            adapter = this@LinkMic1DialogFragment.adapter
            viewDataAdapterObserver?.let {
                this@LinkMic1DialogFragment.adapter.registerAdapterDataObserver(it)
            }
        }

        adapter.setListener { event, data ->
            handleAdapterListener(event, data)
        }
    }

    /**
     * 付费弹窗
     */
    internal fun showPayTipDialog(needDiamond: Int, callback: () -> Unit) {

        val context = context ?: return
        // A non-positive price skips the dialog: the confirm event is logged and callback runs at
        // once, e.g. needDiamond = 0 calls back directly.
        if (needDiamond <= 0) {
            analytics("videobroadcast_videochat_pay_confirm", needDiamond.toString())
            return callback()
        }
        // Only the positive button runs callback; cancelling just logs, so the paid action never
        // starts.
        LiveAlertDialog.Builder(context)
                .setTitle(com.rendalia.tianmi.tools.others.getString(R.string.notice))
                .setMessage(String.format(com.rendalia.tianmi.tools.others.getString(R.string.you_need_to_pay_for_the_voice_chat_with_anchor), needDiamond))
                .setPositiveButton(com.rendalia.tianmi.tools.others.getString(R.string.ok)) { dialog, which ->
                    Tracker.onClick(dialog, which)
                    analytics("videobroadcast_videochat_pay_confirm", needDiamond.toString())
                    callback()
                }
                .setNegativeButton(com.rendalia.tianmi.tools.others.getString(R.string.cancel)) { dialog, which ->
                    Tracker.onClick(dialog, which)
                    analytics("videobroadcast_videochat_pay_cancel")
                }.show()
    }

    internal fun requestLinkApply() {
        analytics("JoinBtnCli")
        // The trailing lambda opens the wallet screen whenever the view model invokes it.
        viewModel.reqLinkApply(context, this@LinkMic1DialogFragment, roomId, roomNo) {
            showRechargeDialog()
        }
    }


    private fun showRechargeDialog() {
        analytics("RechargePopup")
        WalletFunctionActivity.start(requireContext(), 0, "FROM_MIC_LINK")
    }

    private fun handleAdapterListener(action: String, data: Any?) {
        when (action) {
            "item_applying_delete_click" -> {
                //  拒绝连接
                (data as? MicWaitingItemBean)?.let {
                    dealApplyDelete(it)
                }
            }
            "item_applying_accept_click" -> {
                // 同意连接
                (data as? MicWaitingItemBean)?.let {
                    dealApplyAccept(it)
                }
            }
        }
    }

    /**
     * Requests both the current linked list and the applying list; results come back through the
     * LiveData observed in onViewCreated.
     */
    private fun dispatchRequest() {
        viewModel.reqLinkingList(roomId, roomNo)
        viewModel.reqLinkApplyingList(true, roomId, roomNo)
    }

    private fun setMenu(data: List<MicWaitingItemBean>) {
        // The user's apply id is found by matching their own id in the waiting entries, so it
        // clears once their entry leaves the list.
        selfLinkApplyId = data.firstOrNull { it.id == self().id }?.applyId
        requireView().findViewById<TextView>(R.id.menu).text = getString(if (selfLinkApplyId != null) R.string.guest_live_quit else R.string.guest_live_join)
    }


    /**
     * Header views for the waiting section, looked up once on first use and then toggled together.
     */
    private val layApplyingTitles by lazy {
        arrayOf(
                requireView().findViewById<View>(R.id.micApplyingBackground),
                requireView().findViewById<View>(R.id.micApplying),
                requireView().findViewById<View>(R.id.micApplyingCount)
        )
    }

    private fun notifyApplyingListChanged(itemCount: Int) {
        requireView().findViewById<RefreshLayout>(R.id.refreshLayout).run {
            val lp = layoutParams
            // The refresh area grows by 60dp per applicant up to four rows: 2 applicants give
            // 120dp, 7 give 240dp and the list scrolls.
            lp.height = itemCount.coerceAtMost(4) * dpToPx(60)
            layoutParams = lp
        }
        if (itemCount <= 0) {
            layApplyingTitles.forEach { it.visibility = View.GONE }
        } else {
            layApplyingTitles.forEach { it.visibility = View.VISIBLE }
            requireView().findViewById<TextView>(R.id.micApplyingCount).text = if (itemCount <= 0) "" else "($itemCount)"
        }
    }

    /**
     * Label used for the placeholder names of empty guest slots.
     */
    private val guest by lazy { getString(R.string.guest_guest) }

    /**
     * The constructor flag is true when the current user owns the room.
     */
    private val adapter: LiveLinkMicApplyingAdapter by lazy { LiveLinkMicApplyingAdapter(roomOwnerId == self().id) }

    /**
     * Fills two fixed slots from the first two linked entries; a missing entry shows the default
     * mic image and a numbered placeholder such as "guest 1".
     */
    private fun setLinkMicList(data: List<ConnectRoomListBean>) {
        val guest1 = data.firstOrNull()
        val guest2 = if (data.size >= 2) data[1] else null
        if (guest1 != null) {
            requireView().findViewById<ImageView>(R.id.guest1Avatar).load(
                    ImageCached.thumbnail(guest1.joinMemberProfilePicture, dpToPx(50)),
                    R.mipmap.img_live_microphone_guest,
                    R.mipmap.img_live_microphone_guest,
                    Injections.transformCropCircle
            )
            requireView().findViewById<TextView>(R.id.guest1Nickname).text = guest1.joinMemberNickName.ellipsizeEnd(8)
        } else {
            requireView().findViewById<ImageView>(R.id.guest1Avatar).setImageResource(R.mipmap.img_live_microphone_guest)
            requireView().findViewById<TextView>(R.id.guest1Nickname).text = "$guest 1"
        }
        if (guest2 != null) {
            requireView().findViewById<ImageView>(R.id.guest2Avatar).load(
                    ImageCached.thumbnail(guest2.joinMemberProfilePicture, dpToPx(50)),
                    R.mipmap.img_live_microphone_guest,
                    R.mipmap.img_live_microphone_guest,
                    Injections.transformCropCircle
            )
            requireView().findViewById<TextView>(R.id.guest2Nickname).text = guest2.joinMemberNickName.ellipsizeEnd(8)
        } else {
            requireView().findViewById<ImageView>(R.id.guest2Avatar).setImageResource(R.mipmap.img_live_microphone_guest)
            requireView().findViewById<TextView>(R.id.guest2Nickname).text = "$guest 2"
        }
    }

    private fun dealApplyDelete(data: MicWaitingItemBean) {
        analytics("anchor_broadcast_videochat_refuse")
        data.applyId?.let {
            // Refusing uses 3 as the third argument, while the user's own quit in initialViews
            // uses 1; entries without an applyId are skipped.
            viewModel.reqCancelLinkApply(roomId, roomNo, 3, it)
        }
    }

    private fun dealApplyAccept(data: MicWaitingItemBean) {
        analytics("anchor_broadcast_videochat_accept")
        // The dialog is dismissed only through the lambda, which the view model invokes; allowing
        // state loss lets it close even after state has been saved.
        viewModel.reqAcceptLinkApply(context, this@LinkMic1DialogFragment, roomId, roomNo, data) {
            dismissAllowingStateLoss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LinkMicApplyingBeAcceptedEvent) {
        // Events for other rooms are ignored, since the bus delivers every accepted event to this
        // subscriber.
        if (event.roomNo == roomNo) {
            dismissAllowingStateLoss()
        }
    }
}

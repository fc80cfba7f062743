/*
 * Overlays a text input on a live video room so the user can send plain chat text or barrage
 * messages and pick a fan badge to wear. `attach` adds a full-width container to the window's
 * decor view and adds the fragment there with a back stack entry, passing its arguments in a
 * Bundle that the lazy fields read later. `onCreate` requests the badge list, and `onViewCreated`
 * wires the listeners, observes room state, room details and the badge list for `roomNo`, then
 * shows the keyboard and slides the input in. EventBus events are only handled between `onResume`
 * and `onPause`: a keyboard show resizes the bottom spacer, and a keyboard hide (host only) or a
 * live end for this room closes the input.
 */
package com.rendalia.tianmi.main.see.video.msg

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.Constants
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.bindLifecycle
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.studio.info.FansBrandOwnerDto
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.main.see.LiveEndedEvent
import com.rendalia.tianmi.main.see.LiveViewModel
import com.rendalia.tianmi.main.see.tools.SoftKeyBoardHelper
import com.rendalia.tianmi.main.see.tools.SoftKeyBoardHideEvent
import com.rendalia.tianmi.main.see.tools.SoftKeyBoardShowEvent
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.main.see.video.rooms.RoomState
import com.rendalia.tianmi.main.see.video.rooms.people.LiveMemberDetail3DialogFragment
import com.rendalia.tianmi.main.see.voice.msg.LiveChatViewModel
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.closeKeyBoard
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getApi
import com.rendalia.tianmi.tools.others.getScreenHeight
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import com.google.android.material.internal.TextWatcherAdapter
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_live_input2.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

class LiveInputFragment : PureBaseFragment() {

    private val logger by lazy { Logger(javaClass.simpleName) }
    /**
     * All four view models come from the activity's provider, so they are shared with other
     * fragments of the same activity; being lazy, they must first be touched after attach, because
     * `requireActivity` throws before that.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(LiveViewModel::class.java) }
    private val roomViewModel by lazy { ViewModelProvider(requireActivity()).get(LiveRoomViewModel::class.java) }
    private val fansViewModel by lazy { ViewModelProvider(requireActivity()).get(LiveFans3ViewModel::class.java) }
    private val chatViewModel by lazy { ViewModelProvider(requireActivity()).get(LiveChatViewModel::class.java) }

    // 自己的角色，2观众，1主播
    private val selfRole by lazy {
        // `getInt` yields 0 for a missing key, so the `!!` fails only when arguments is null; the
        // fragment must therefore be built through `newInstance`.
        arguments?.getInt("self_role")!!
    }
    private val placeHolder by lazy {
        // Null when `attach` was given no placeholder text.
        arguments?.getString(EXTRA_PLACE_HOLDER)
    }
    private val roomOwnerId by lazy {
        arguments?.getInt("room_owner_id")!!
    }
    internal val roomNo by lazy {
        arguments?.getInt("room_no")!!
    }
    private val roomId by lazy {
        arguments?.getInt("room_id")!!
    }
    /**
     * Created on first use by the initializer passed to `lazy`; it is bound to the grid in
     * `initialViews` and fed by the badge list observer.
     */
    private val adapter by lazy(LiveInputFragmentAdapterClosure2)

    /**
     * Sent with the keyboard height to `chatViewModel` both when the keyboard shows and when the
     * view is destroyed.
     */
    private val fixedOffset by lazy(LiveInputFragmentFixedOffsetClosure2)

    /**
     * Replaced on each `roomDetails` emission that has an entry for `roomNo`.
     */
    private var liveRoomInfo: LiveItemBean? = null

    /**
     * Set only when a worn badge is found; the avatar click reads its `ownerId` to open the
     * owner's member detail.
     */
    private var selectedFansBrand: FansBrandOwnerDto? = null

    /**
     * Last height from `SoftKeyBoardShowEvent`, replayed as hidden in `onDestroyView`; stays 0 if
     * the keyboard never showed.
     */
    private var lastKeyboardHeight = 0
    /**
     * Used with `lastSentTimestamp` by `sendMessage` for the repeat check and the 3 s throttle;
     * the initial 0 timestamp lets the first send pass the throttle.
     */
    private var lastSentContent = ""
    private var lastSentTimestamp = 0L

    /**
     * Reports the input as closed and replays the last keyboard height as hidden, then detaches
     * every listener and the adapter so callbacks and the recycler stop pointing at the destroyed
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        chatViewModel.setInput(false)
        chatViewModel.liveVideoKeyBoardHide(lastKeyboardHeight, fixedOffset)
        input.setOnEditorActionListener(null)
        input.removeTextChangedListener(inputTextWatcher)
        send.setOnClickListener(null)
        barrage.setOnClickListener(null)
        outside.setOnClickListener(null)
        layFansBrand.setOnClickListener(null)
        layInput.animate().cancel()
        refreshLayout.setOnRefreshListener(null)
        inputDecor.setOnClickListener(null)
        tip.setOnClickListener(null)
        recyclerView.adapter = null
        adapter.setListener(null)
        avatar.setOnClickListener(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_live_input2, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance rather than per view; the pull-to-refresh repeats it,
        // and results arrive through the `fansBrand` observer.
        dispatchRequest()
    }

    override fun onResume() {
        super.onResume()
        // Paired with `unregister` in `onPause` so registration stays balanced, since EventBus
        // throws on a second register of the same subscriber.
        EventBus.getDefault().register(this)
        DebugLog.d("输入框 onResume ${barrage.isSelected}")
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
        DebugLog.d("输入框 onPause ${barrage.isSelected}")
    }

    /**
     * Kept as a field so `onDestroyView` can remove the same instance it added.
     */
    private val inputTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(e: Editable) {
            // Whitespace counts as text here; `sendMessage` trims before checking.
            val hasWord = e.isNotEmpty()
            send.isEnabled = hasWord
            send.setImageResource(
                if (hasWord) R.mipmap.img_chat_send_selected3
                else R.mipmap.img_chat_send2
            )
        }

        override fun onTextChanged(cs: CharSequence, start: Int, before: Int, count: Int) {
            // 当输入框Text有变化的时候，就去检测一下布局变化
            activity?.let { SoftKeyBoardHelper.checkLayoutChanged(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DebugLog.d("输入框 onViewCreated ${barrage.isSelected}")
        chatViewModel.setInput(true)

        // Asks for window insets to be dispatched again to the newly attached view.
        ViewCompat.requestApplyInsets(view)

        initialViews()

        // 如果是主播端则直接把这个粉丝牌相关的View隐藏掉
        arrayOf(layFansBrand, fansBrandLine).forEach {
            it.visibility = if (selfRole == 1) View.GONE else View.VISIBLE
        }

        // 如果已经有文案了就显示
        input.setText(placeHolder)
        // Places the cursor after the placeholder text, or at 0 when there is none.
        input.setSelection(placeHolder?.length ?: 0)
        send.isEnabled = placeHolder != null && placeHolder?.isNotEmpty() == true

        // Maps may lack an entry for `roomNo`, in which case visibility is left unchanged.
        roomViewModel.roomStates.observe(viewLifecycleOwner) {
            it?.get(roomNo)?.let { state ->
                // 状态改成了直播结束，就要把输入框隐藏掉
                inputDecor.visibility = if (state == RoomState.LIVE_END) View.GONE else View.VISIBLE
            }
        }

        roomViewModel.roomDetails.observe(viewLifecycleOwner) {
            it?.get(roomNo)?.let { room ->
                set(room)
                // When the room disables barrage the toggle is switched off locally;
                // `Constants.AUDIENCE_BARRAGE_STATUS` is left as it was.
                if (room.barrageEnable == 0) {
                    barrage.isSelected = false
                }
            }
        }

        // Each emission refreshes both the grid and the badge header.
        fansViewModel.fansBrand(roomNo).observe(viewLifecycleOwner) {
            adapter.submitList(it)
            setFansBrand(it)
        }

        tryShowKeyboard()
        playInputAttachAnimation()
    }

    private fun initialViews() {
        inputDecor.setOnClickCallback {
            LiveInputFragmentInitialViewsClosure(it)
        }
        // Closing the keyboard and pressing back pops the back stack entry added by `attach`; the
        // hide and live-end events reuse this path through `performClick`.
        outside.setOnClickCallback {
            activity?.closeKeyBoard()
            activity?.onBackPressed()
        }
        // Focus is requested and the keyboard forced open on tap; the empty-badge icon is reset to
        // its unselected image.
        input.setOnClickCallback {
            input.requestFocus()
            (activity?.applicationContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.showSoftInput(input, InputMethodManager.SHOW_FORCED)
            emptyFansBrand.setImageResource(R.mipmap.img_live_input_fans_none)
        }

        // Only the IME send action is consumed; any other action returns false so default handling
        // runs.
        input.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEND -> {
                    sendMessage()
                    true
                }
                else -> false
            }
        }
        input.addTextChangedListener(inputTextWatcher)

        // Does nothing without a selected badge; otherwise removes this fragment with
        // `commitAllowingStateLoss`, which does not throw after state is saved, and shows the
        // owner's member detail dialog.
        avatar.setOnClickCallback {
            selectedFansBrand?.ownerId?.let {
                activity?.supportFragmentManager?.run {
                    beginTransaction().remove(this@LiveInputFragment).commitAllowingStateLoss()
                    LiveMemberDetail3DialogFragment.newInstance(roomNo, -1, it)
                        .show(this)
                }
            }
        }

        tip.setOnClickCallback {
            LiveInputFragmentInitialViewsClosure6(it)
        }

        // Closes the keyboard and marks the empty-badge icon as selected.
        layFansBrand.setOnClickCallback {
            analytics("videobroadcast_massage_fanname")
            activity?.closeKeyBoard()
            emptyFansBrand.setImageResource(R.mipmap.img_live_input_fans_none_selected)
        }

        send.setOnClickCallback {
            sendMessage()
        }

        // The host always starts with barrage on; an audience member starts from the process-wide
        // `Constants.AUDIENCE_BARRAGE_STATUS`, so their last choice carries over to the next
        // input.
        if (selfRole == 1) {
            barrage.isSelected = true
        } else {
            barrage.isSelected = Constants.AUDIENCE_BARRAGE_STATUS == 1
        }
        barrage.setOnClickCallback {
            analytics(
                if (self().id == roomOwnerId) "videobroadcast_massage_barrage"
                else "broadcast_message_barrage"
            )
            // Audience example: barrage off and room `barrageEnable` 0 shows the closed toast and
            // stays off; with `barrageEnable` 1 it turns on, stores 1 and shows the cost toast.
            if (selfRole == 2) {
                if (!barrage.isSelected) {
                    // 如果房间没开启弹幕功能，就弹了一个tip
                    if (roomViewModel.roomDetails.value?.get(roomNo)?.barrageEnable == 0) {
                        showToast("主播已关闭弹幕功能")
                    } else {
                        barrage.isSelected = true
                        Constants.AUDIENCE_BARRAGE_STATUS = 1
                        showToast("每条弹幕花费1钻石")
                    }
                } else {
                    Constants.AUDIENCE_BARRAGE_STATUS = 0
                    barrage.isSelected = false
                }
            } else {
                // Host path: the icon flips before the request, so it shows the new state while
                // `roomBarrageEnable` with 1 or 0 is pending.
                barrage.isSelected = !barrage.isSelected
                getApi().roomBarrageEnable(if (barrage.isSelected) 1 else 0)
                    .map(ApiResultMapTransformer())
                    .subscribeOnIO()
                    .observeOnMain()
                    .subscribe(LiveInputFragmentInitialViewsClosure9x1(this@LiveInputFragment))
            }
        }

        // Stops the spinner at once; fresh data comes back through the badge list observer.
        refreshLayout.setOnRefreshListener {
            refreshLayout?.isRefreshing = false
            dispatchRequest()
        }

        // Two-column grid; a null item animator turns off change animations when selection updates
        // rebind cells.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        adapter.setListener(this::handleAdapterListener)
    }

    private fun set(data: LiveItemBean) {
        liveRoomInfo = data
    }

    /**
     * Only `adapter_item_clicked` with a `FansBrandOwnerDto` payload is handled; other tags are
     * ignored.
     */
    private fun handleAdapterListener(tag: String, data: Any?) {
        when (tag) {
            "adapter_item_clicked" -> {
                (data as? FansBrandOwnerDto)?.let {
                    dealFansBrand(it)
                }
            }
        }
    }

    private fun dealFansBrand(data: FansBrandOwnerDto) {
        // Only a badge with a positive `roomNo`, both uuids present and `fbStatus` 1 can be
        // selected; the view model re-emits the list and `setFansBrand` then finds it.
        if (data.roomNo > 0 &&
            !data.fcUuid.isNullOrEmpty() &&
            !data.fbUuid.isNullOrEmpty() &&
            data.fbStatus == 1
        ) {
            fansViewModel.notifyChangeSelected(roomNo, data)
        }
    }

    private fun setFansBrand(list: PagedList<Cell>) {
        // Takes the first cell whose badge is marked selected.
        val fansCard = list.find {
            (it.extra as? FansBrandOwnerDto)?.isSelected == true
        }?.extra as? FansBrandOwnerDto
        // No selected badge, or one with `fbStatus` 0, shows the not-worn state with the avatar
        // hidden.
        if (fansCard == null || fansCard.fbStatus == 0) {
            fans_club_name.text = getString(R.string.fans_card_not_wear)
            avatar.visibility = View.GONE
            avatarDecor.visibility = View.GONE
            emptyFansBrand.visibility = View.VISIBLE
            fansBrand.visibility = View.GONE
        } else {
            selectedFansBrand = fansCard
            fans_club_name.text = fansCard.nickName + getString(R.string.fans)
            avatar.visibility = View.VISIBLE
            // 40 dp thumbnail at quality 10, an oval placeholder for loading and error, cropped to
            // a circle.
            avatar.load(
                ImageCached.thumbnail(fansCard.profilePicture, dpToPx(40), quality = 10),
                R.drawable.shape_e8e8e8_oval,
                R.drawable.shape_e8e8e8_oval,
                Injections.transformCropCircle
            )
            // The head frame overlay appears only when a frame URL is present.
            if (fansCard.headframeUrl.isNullOrEmpty()) {
                avatarDecor.visibility = View.GONE
            } else {
                avatarDecor.visibility = View.VISIBLE
                avatarDecor.load(ImageCached.thumbnail(fansCard.headframeUrl, dpToPx(55), quality = 10))
            }
            emptyFansBrand.visibility = View.GONE
            fansBrand.visibility = View.VISIBLE
            fansBrand.text = Spanny()
        }
    }

    private fun sendMessage() {
        // Characters at or below space are trimmed from both ends.
        val cs = input.text.toString().trim { it <= ' ' }
        // Checks run in order: repeat, then throttle, then length. Example: sending "hi" at
        // t=10000 ms and "ok" at t=11500 gives 1500 < 3000, so the throttle toast shows. An empty
        // first press equals the initial "" and shows the repeat toast.
        if (cs == lastSentContent) {
            showToast(R.string.civilization_speak_please_do_not_occupy)
            return
        }
        if (System.currentTimeMillis() - lastSentTimestamp < 3000) {
            showToast(R.string.your_frequency_of_input_is_too_fast)
            return
        }
        // Text over 150 characters only shows a toast and records nothing, so a shortened retry is
        // not blocked.
        if (cs.length > 150) {
            showToast(String.format(getString(R.string.content_too_long), 150))
        } else if (cs.isNotEmpty()) {
            if (barrage.isSelected) {
                analytics(
                    if (roomOwnerId == self().id) "videobroadcast_massage_barrage"
                    else "broadcast_message_barrage"
                )
                // 开启了弹幕
                // 置空文本记录
                input.setText("")
                // The input is cleared before sending; the trailing lambda passed to
                // `imSendBarrage` opens the recharge flow.
                roomViewModel.imSendBarrage(this, roomNo, selfRole, cs, 0) {
                    showRechargeDialog()
                }
            } else {
                analytics(
                    if (roomOwnerId == self().id) "videobroadcast_massage_send"
                    else "broadcast_message_send"
                )
                // 没有开启弹幕
                imSendText(cs)
            }
            // Recorded once the send is handed off, on both paths, so the same text sent again is
            // refused.
            lastSentContent = cs
            lastSentTimestamp = System.currentTimeMillis()
        }
    }

    private fun imSendText(content: String) {
        // 置空文本记录
        input.setText("")
        roomViewModel.imSendText(roomNo, selfRole, content)
    }

    private fun dispatchRequest() {
        fansViewModel.reqFansBrand(true, roomNo)
    }

    // 唤起键盘
    private fun tryShowKeyboard() {
        // Deferred by 150 ms; focus and the forced keyboard then run on the main thread, with the
        // subscription passed to `bindLifecycle`.
        Observable.timer(150, TimeUnit.MILLISECONDS)
            .subscribeOnIO()
            .observeOnMain()
            .doOnNext {
                input.requestFocus()
                val imm = activity?.applicationContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager?
                imm?.showSoftInput(input, InputMethodManager.SHOW_FORCED)
            }
            .subscribe()
            .bindLifecycle(this)
    }

    // 以动画的的形式引入输入框
    private fun playInputAttachAnimation() {
        // Starts 60 dp lower and fully transparent, then rises and fades in over 200 ms.
        layInput.translationY = dpToPx(60).toFloat()
        layInput.alpha = 0f
        layInput
            .animate()
            .translationY(0f)
            .alpha(1f)
            .apply {
                interpolator = Injections.accelerateDecelerate1Interpolator
            }
            .setDuration(200)
            .start()
    }

    private fun showRechargeDialog() {
        // Returns when detached; otherwise closes the keyboard, removes this fragment and opens
        // the wallet screen with the barrage source tag.
        val fragmentActivity = activity ?: return
        analytics("RechargePopup")
        activity?.closeKeyBoard()
        fragmentActivity.supportFragmentManager.beginTransaction().remove(this@LiveInputFragment).commitAllowingStateLoss()

        activity?.supportFragmentManager?.run {
            WalletFunctionActivity.start(requireContext(), 0, "FROM_SEND_BARRAGE")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: SoftKeyBoardShowEvent) {
        logger.i("SoftKeyBoardShowEvent keyboardHeight ${e.keyBoardHeight} inputDecor.height ${inputDecor.height} screenHeight ${getScreenHeight()} hasBackMenu ${KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)} hasMenuKey ${ViewConfiguration.get(activity).hasPermanentMenuKey()}")
        // The spacer is resized only when its height differs, avoiding a needless layout pass; for
        // the host it is INVISIBLE, so it still takes up the keyboard's space.
        if (bottom.layoutParams.height != e.keyBoardHeight) {
            bottom.layoutParams = bottom.layoutParams.also {
                it.height = e.keyBoardHeight
            }
        }
        bottom.visibility = if (selfRole == 2) View.VISIBLE else View.INVISIBLE
        lastKeyboardHeight = e.keyBoardHeight
        chatViewModel.liveVideoKeyBoardShow(e.keyBoardHeight, fixedOffset)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: SoftKeyBoardHideEvent) {
        // Only the host closes on keyboard hide; for an audience member the input stays open.
        if (selfRole == 1) {
            outside.performClick()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: LiveEndedEvent) {
        // Live-end events for other rooms are ignored.
        if (roomNo == e.roomNo) {
            outside.performClick()
        }
    }

    companion object {

        private const val EXTRA_PLACE_HOLDER = "place_holder"

        fun attach(
            activity: FragmentActivity,
            rootView: ViewGroup,
            roomNo: Int,
            roomId: Int,
            roomOwnerId: Int,
            selfRole: Int,
            placeHolder: String?
        ) {
            // Returns quietly when the decor view is not a `ViewGroup`.
            val decor = activity.window.decorView as? ViewGroup ?: return
            // The container copies `rootView`'s current height, which is 0 if it has not been laid
            // out yet; it is added to the decor view so it sits above the activity's content.
            val container = FrameLayout(activity).apply {
                id = R.id.live_input_container
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    rootView.height
                )
            }
            decor.addView(container)
            val fragment = newInstance(roomNo, roomId, roomOwnerId, selfRole, placeHolder)
            activity.supportFragmentManager
                .beginTransaction()
                .add(container.id, fragment)
                .addToBackStack("LiveInput1Fragment2" + roomNo)
                .commit()
        }

        private fun newInstance(
            roomNo: Int,
            roomId: Int,
            roomOwnerId: Int,
            selfRole: Int,
            placeHolder: String?
        ): LiveInputFragment {
            val fragment = LiveInputFragment()
            // Every argument read by the lazy fields is stored here; `placeHolder` may be null.
            fragment.arguments = Bundle().apply {
                putInt("self_role", selfRole)
                putInt("room_no", roomNo)
                putInt("room_id", roomId)
                putInt("room_owner_id", roomOwnerId)
                putString(EXTRA_PLACE_HOLDER, placeHolder)
            }
            return fragment
        }
    }
}

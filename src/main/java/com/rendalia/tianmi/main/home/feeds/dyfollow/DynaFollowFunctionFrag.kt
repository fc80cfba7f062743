/*
 * Shows the followed-users feed: a RecyclerView backed by DynaFollowFunctionSquareApt gets its
 * rows from the dynamicFollows LiveData of DynaFollowFunctionVM, and the view model's loading
 * status drives the RefreshLayout spinner. The first load starts only when a sticky
 * LoadDynaFollowDataEvent reaches the fragment after it registers with EventBus in onResume;
 * pull-to-refresh repeats the same two requests. Row clicks reach handleAdapterListener as an
 * action string plus a payload and are routed to screens, dialogs or view-model calls. Two scroll
 * listeners share playingIndex and playingViewHolder: when scrolling stops, the first completely
 * visible video row starts playing, and a playing row moved more than half out of view is paused.
 */
package com.rendalia.tianmi.main.home.feeds.dyfollow

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.main.ReportActivity
import com.rendalia.tianmi.main.home.IndexViewModel
import com.rendalia.tianmi.main.home.feeds.DynamicCommentActivity
import com.rendalia.tianmi.main.home.feeds.DynamicDashanViewModel
import com.rendalia.tianmi.main.home.feeds.DynamicFollowQuickPayEvent
import com.rendalia.tianmi.main.home.feeds.LoadDynaFollowDataEvent
import com.rendalia.tianmi.main.dynamic.details.DynamicDetailsActivity
import com.rendalia.tianmi.main.home.feeds.tools.DynamicReportEvent
import com.rendalia.tianmi.main.home.feeds.tools.EventDynamicMessage
import com.rendalia.tianmi.main.home.feeds.video.DynamicVideoPlayActivity
import com.rendalia.tianmi.main.letter.ConversationActivity
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.main.see.LiveAlertDialog
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.tools.ScreenUtils
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.postEventSticky
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.widgets.RefreshLayout
import com.rendalia.tianmi.widgets.dialog.SheetDialog
import com.rendalia.tianmi.widgets.recyclerview.RecyclerDataAdapterObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页 - 关注列表
 */
class DynaFollowFunctionFrag : PureBaseFragment() {
    /**
     * Set by the first LoadDynaFollowDataEvent, so later deliveries of that event are only
     * consumed and don't reload.
     */
    private var hasInitFlag = false

    /**
     * Kept so onDestroyView can unregister the same instance that initialViews registered on the
     * adapter.
     */
    private var viewDataAdapterObserver: RecyclerDataAdapterObserver? = null

    /**
     * A fragment field, so the adapter outlives each view; onDestroyView detaches it and clears
     * its listener rather than discarding it.
     */
    private val adapter: DynaFollowFunctionSquareApt by lazy(DynaFollowFunctionFragAdapterClosure2)
    /**
     * Internal so the result receiver can call into it; scoped to this fragment.
     */
    internal val squareViewModel by lazy { ViewModelProvider(this)[DynaFollowFunctionVM::class.java] }
    /**
     * Activity-scoped, so the showLetterBanner value set below is seen by every observer of this
     * model in the same activity.
     */
    private val indexViewModel by lazy { ViewModelProvider(requireActivity())[IndexViewModel::class.java] }

    /**
     * Row whose video was last started; set in getViewHolderPlay, paused by the scroll listener
     * and released in onDestroyView.
     */
    private var playingViewHolder: DynaFollowFunctionSquareVH? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dynamic_follow_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.requestApplyInsets(view)

        // initialViews uses view!!, which is non-null here because onCreateView returned the
        // inflated layout.
        initialViews()

        squareViewModel.dynamicFollows.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
        }
        squareViewModel.loading.observe(viewLifecycleOwner) { status: LoadStatus ->
            view.findViewById<RefreshLayout>(R.id.refreshLayout).setRefreshing(status.isRefreshing())
        }
        // Acts only when isDaShan() is exactly 1 and dynamicId is above 0; null or any other value
        // is ignored.
        dashanViewModel.isDaShan().observe(viewLifecycleOwner) {
            if (it != null && it == 1 && dynamicId > 0) {
                log("DynamicDaShanUpdateEvent 动态关注--更新搭讪")
                squareViewModel.updateDaShanStatus(dynamicId, true)
            }
        }
    }
    /**
     * Starts at 0, which the observer above treats as no dynamic.
     */
    private var dynamicId = 0

    override fun onResume() {
        super.onResume()

        // Registering delivers any pending sticky RemoveFollowDynamicEvent or
        // LoadDynaFollowDataEvent at once; since onPause unregisters, non-sticky events posted
        // while paused are missed.
        EventBus.getDefault().register(this)

        squareViewModel.reqFollowNewMessage()
        // Rebinds every row on each resume.
        tryUpdateByVisitorRoleChanged()
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    private fun initialViews() {
        // The same lazily created receiver is registered once per action; the single
        // unregisterReceiver in onDestroyView removes all three.
        LocalBroadcastManager.getInstance(appContext)
            .registerReceiver(resultReceiver, IntentFilter("com.rendalia.tianmi.actionDynamicComment"))
        LocalBroadcastManager.getInstance(appContext)
            .registerReceiver(resultReceiver, IntentFilter("com.rendalia.tianmi.actionDynamicDetailsLike"))
        LocalBroadcastManager.getInstance(appContext)
            .registerReceiver(resultReceiver, IntentFilter("com.rendalia.tianmi.actionDynamicCommentDelete"))
        view!!.findViewById<RecyclerView>(R.id.recyclerView).apply {
            viewDataAdapterObserver = RecyclerDataAdapterObserver(this)
        }
        view!!.findViewById<RefreshLayout>(R.id.refreshLayout).apply {
            setOnRefreshListener {
                dispatchRequest()
            }
        }
        view!!.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            // Without an item animator, row changes from submitList are applied in place with no
            // animation.
            itemAnimator = null
            adapter = this@DynaFollowFunctionFrag.adapter
            viewDataAdapterObserver?.let { this@DynaFollowFunctionFrag.adapter.registerAdapterDataObserver(it) }
        }
        adapter.apply {
            setListener(this@DynaFollowFunctionFrag::handleAdapterListener)
            // The first listener drives the letter banner and the second manages video playback.
            view!!.findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(recyclerScrollListener)
            view!!.findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(scrollListener)
            // Runs the play check once at setup; no rows are laid out yet, so both positions are
            // -1 and no video starts.
            findRangeLinearInit()
        }
    }

    /**
     * Each action is paired with one payload type: a row View whose tag is its DynamicItemBean, a
     * DynamicItemBean, a DynamicComment or an Int member id; the hard casts throw
     * ClassCastException if an action arrives with another type. ITEM_VIDEO_FULLSCREEN_CLICK has
     * no branch of its own and so reaches else.
     */
    private fun handleAdapterListener(action: String, item: Any?) {
        when (action) {
            "item_info_click" -> toPersonalPage(item as View)
            "item_message_click" -> toPrivateLetterPage(item as DynamicItemBean)
            "item_square_click" -> toDynamicDetail(item as View, false)
            "item_video_play_click" -> playVideo(item as View)
            "item_more_click" -> clickMore(item as View)
            "item_comment_click" -> toDynamicCommentActivity(item as View)
            "item_comment_reply_click" -> toDynamicCommentReplyActivity(item as DynamicComment)
            "item_follow_click" -> {
                item as DynamicItemBean
            }
            "item_like_click" -> {
                // A payload that isn't a View returns quietly instead of throwing.
                toLikeClick(item as? View ?: return)
            }
            "item_praise_click" -> {
                // The payload here is the member id of the user to open.
                toUserinfoActivity(item as Int)
            }
            "ITEM_CLICK_NEW_MESSAGE" -> toRemindMessage()
            "item_comment_delete_onlongclick" -> onClickDeleteComment(item as DynamicComment)
            // any other action opens the item's video fullscreen
            else -> toFullscreenVideo(item as DynamicItemBean)
        }
    }

    override fun onDestroyView() {
        // Because the adapter outlives the view, it is detached and its listener, observer, scroll
        // listeners and receiver are all removed so none of them keeps this view alive.
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = null
        adapter.setListener(null)
        viewDataAdapterObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        view!!.findViewById<RefreshLayout>(R.id.refreshLayout).setOnRefreshListener(null)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).removeOnScrollListener(recyclerScrollListener)
        LocalBroadcastManager.getInstance(appContext).unregisterReceiver(resultReceiver)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).removeOnScrollListener(scrollListener)
        // Frees the player of the last started row.
        playingViewHolder?.release()
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: RemoveFollowDynamicEvent) {
        // Removed before handling, so the next registration in onResume doesn't deliver it again.
        EventBus.getDefault().removeStickyEvent(event)
        squareViewModel.remove(event.dynamicId)
    }

    /**
     * 发送请求，开始刷新数据
     */
    private fun dispatchRequest() {
        // Live rooms and the feed are requested together; this is the only caller shown, and it
        // passes true.
        squareViewModel.reqFollowLive()
        squareViewModel.reqDyanmicSquare(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: LoadDynaFollowDataEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        // Only the first delivery shows the spinner and loads.
        if (!hasInitFlag) {
            view!!.findViewById<RefreshLayout>(R.id.refreshLayout).setRefreshing(true)
            hasInitFlag = true
            dispatchRequest()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(dynamicReport: DynamicReportEvent) {
        // A detached fragment ignores the report; the toast appears only from the success
        // callback.
        val activity = activity ?: return
        squareViewModel.reportDynamic(activity, dynamicReport.id, dynamicReport.reportType) {
            showToast(getString(R.string.report_success))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DynamicFollowQuickPayEvent) {
        // Always opens the wallet with 0 and "FROM_BUY_VIP", whatever the event holds.
        WalletFunctionActivity.start(requireContext(), 0, "FROM_BUY_VIP")
    }

    private fun tryUpdateByVisitorRoleChanged() {
        adapter.notifyDataSetChanged()
    }

    private fun onClickDeleteComment(comment: DynamicComment) {
        // Only the comment's own author gets the sheet; a long press on anyone else's comment does
        // nothing.
        if (comment.memberId == self().id) {
            val activity = activity ?: return
            SheetDialog.Builder(activity)
                .addMenu("删除") { _, _ ->
                    squareViewModel.requestDeleteComment(comment, comment.dynamicId)
                }
                .addMenu("取消", 0xFFFFA128.toInt()) { _, _ -> }
                .create()
                .show()
        }
    }

    private fun toLikeClick(item: View) {
        val itemBean = item.tag as DynamicItemBean
        // Sends only when the post isn't liked yet (isPraise 0) and has a dynamicId; the value
        // sent is always 1, so this path never removes a like.
        if (itemBean.isPraise == 0 && itemBean.dynamicId != 0) {
            squareViewModel.requestDynamicPraise(itemBean.dynamicId, 1)
        }
    }

    private fun toUserinfoActivity(memberId: Int) {
        val activity = activity ?: return
        UserInfoNewActivity.start(activity, memberId)
    }

    private fun toDynamicCommentActivity(item: View) {
        val activity = activity ?: return
        val tag = item.tag as DynamicItemBean
        // Starts the comment screen with 1 and no comment id for the post itself; the reply path
        // below passes 2 with the comment's id.
        DynamicCommentActivity.start(
            activity,
            tag.dynamicId,
            1,
            null,
            tag.nickName
        )
    }

    private fun toDynamicCommentReplyActivity(item: DynamicComment) {
        val activity = activity ?: return
        DynamicCommentActivity.start(
            activity,
            item.dynamicId,
            2,
            item.id,
            item.commentMemberNickName
        )
    }

    private fun toDynamicDetail(item: View, isClickSend: Boolean) {
        val tag = item.tag as DynamicItemBean
        activity?.let {
            // The shared element's name, one per clicked view as the other callers of to() give it.
            item.transitionName = "transitionName$item"
            // The cast assumes the host activity is a PureBaseActivity and throws otherwise.
            DynamicDetailsActivity.to(it as PureBaseActivity, item, tag)
        }
    }

    private fun toPersonalPage(item: View) {
        val tag = item.tag as DynamicItemBean
        activity?.let { UserInfoNewActivity.start(it, tag.memberId) }
    }

    private fun toPrivateLetterPage(item: DynamicItemBean) {
        context?.let { ConversationActivity.start(it, item.memberId, item.nickName) }
    }

    /**
     * The delete runs only from the positive button; the negative button does nothing else.
     */
    private fun showDeleteDynamicDialog(dynamicId: Int) {
        val activity = activity ?: return
        LiveAlertDialog.Builder(activity)
            .setTitle(getString(R.string.delete))
            .setMessage(getString(R.string.delete_moment_hint))
            .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                squareViewModel.deleteDynamic(activity, dynamicId)
            }
            .setNegativeButton(getString(R.string.give_up)) { _, _ -> }
            .show()
    }

    private fun clickMore(item: View) {
        val activity = activity ?: return
        val tag = item.tag as DynamicItemBean
        val builder = SheetDialog.Builder(activity)
        // Exactly one of the two checks holds: the author sees the delete entry, which opens a
        // confirmation first; anyone else sees the report entry, which opens ReportActivity with 1
        // and the author's id. The last entry is always added.
        if (tag.memberId == self().id) {
            builder.addMenu("删除") { _, _ ->
                showDeleteDynamicDialog(tag.dynamicId)
            }
        }
        if (tag.memberId != self().id) {
            builder.addMenu("举报") { _, _ ->
                ReportActivity.start(activity, 1, tag.memberId)
            }
        }
        builder.addMenu("取消", 0xFFFFA128.toInt()) { _, _ -> }
            .create()
            .show()
    }

    /**
     * Adapter position of the row whose video was last started; -1 until then, so
     * findViewByPosition below finds no view.
     */
    private var playingIndex = -1

    private fun playVideo(item: View) {
        if (activity == null) return

        val tag = item.tag as DynamicItemBean
        showToast("待实现==张三")
    }

    private fun toFullscreenVideo(item: DynamicItemBean) {
        // A null videoUrl returns from this method without starting the player.
        activity?.let { DynamicVideoPlayActivity.startActivity(it, item.videoUrl ?: return, item.nickName) }
    }

    private fun toRemindMessage() {
        val activity = activity ?: return
        DynaRemindMsgActivity.start(activity)
        // The sticky zero-count event and the unread row are cleared as soon as the reminder
        // screen opens.
        postEventSticky(EventDynamicMessage(0))
        squareViewModel.updateUnreadMessageItem(0)
    }

    private val dashanViewModel by lazy { ViewModelProvider(requireActivity())[DynamicDashanViewModel::class.java] }

    /**
     * Created on first use in initialViews and holds this fragment so broadcasts reach its view
     * model.
     */
    private val resultReceiver by lazy { DynaFollowFunctionFragResultReceiverClosure2x1(this) }

    private val recyclerScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // The banner is shown only while the list is idle; any drag or fling hides it.
            indexViewModel.showLetterBanner.value = newState == RecyclerView.SCROLL_STATE_IDLE
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // top and bottom are the list's screen edges and recyclerViewTop and recyclerViewBottom
        // are the playing row's. Example: the list starts at y 200 and the 400px row now starts at
        // y -10; scrolling up (dy > 0), 200 - (-10) = 210 exceeds 200, half of 400, so the video
        // pauses.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val linearLayoutManager = recyclerView.layoutManager
            if (linearLayoutManager is LinearLayoutManager) {
                val firstView = linearLayoutManager.findViewByPosition(playingIndex)
                if (firstView != null) {
                    val rect = ScreenUtils.getViewScreenLocation(recyclerView)
                    // Index 1 of the returned location is read as the vertical screen coordinate.
                    val top = rect!![1]

                    val bottom = top + recyclerView.height
                    val rect1 = ScreenUtils.getViewScreenLocation(firstView)
                    val recyclerViewTop = rect1!![1]
                    val recyclerViewBottom = recyclerViewTop + firstView.height
                    if (dy > 0) {
                        if (top > recyclerViewTop && (top - recyclerViewTop) > firstView.height * 1.0f / 2) {
                            playingViewHolder?.pauseVideo()
                        }
                    } else if (dy < 0) {
                        if (recyclerViewBottom > bottom && (recyclerViewBottom - bottom) > firstView.height * 1.0f / 2) {
                            playingViewHolder?.pauseVideo()
                        }
                    }
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only when scrolling stops is a new row picked to play.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                var range = intArrayOf(0, 0)
                val linearLayoutManager = recyclerView.layoutManager
                if (linearLayoutManager is LinearLayoutManager) range =
                    findRangeLinear(linearLayoutManager)

                getViewHolderPlay(range)

                log("DynaAllFunctionFrag range: ${range[0]} to ${range[1]}")
            }
        }
    }

    /**
     * With a valid range, the row at the first completely visible position becomes
     * playingViewHolder, and the previous one is paused if it differs; playback and playingIndex
     * change only for dynamicType 1 with a non-null videoUrl. Example: rows 3 to 5 fully visible,
     * row 3 a video, so playingIndex becomes 3.
     */
    private fun getViewHolderPlay(range: IntArray) {
        if (range[0] == -1 || range[1] == -1) {
            val holder = view!!.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(range[0])
            if (holder is DynaFollowFunctionSquareVH) {
                playingViewHolder?.pauseVideo()
            }
        } else {
            val holder = view!!.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(range[0])
            if (holder is DynaFollowFunctionSquareVH) {
                if (holder !== playingViewHolder) playingViewHolder?.pauseVideo()
                playingViewHolder = holder
                // Reads the bean from the row's tag, so the square holder's bind must have set it.
                val bean = playingViewHolder!!.itemView.tag as DynamicItemBean
                if (bean.dynamicType == 1) {
                    val url = bean.videoUrl
                    if (url != null) {
                        playingIndex = range[0]
                        playingViewHolder?.playVideoUrl(url)
                    }
                }
            }
        }
    }

    private fun findRangeLinearInit(): IntArray {
        var range = intArrayOf(0, 0)
        val linearLayoutManager = view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager
        if (linearLayoutManager is LinearLayoutManager) range =
            findRangeLinear(linearLayoutManager)

        getViewHolderPlay(range)
        return range
    }

    private fun findRangeLinear(linearLayoutManager: LinearLayoutManager): IntArray {
        // Only completely visible rows count; when no row fits fully, both are -1.
        val first = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        val last = linearLayoutManager.findLastCompletelyVisibleItemPosition()
        return intArrayOf(first, last)
    }
}

/**
 * Action keys that rows send to the adapter's callback; handleAdapterListener matches the same
 * literal values.
 */
const val ITEM_CLICK_NEW_MESSAGE = "ITEM_CLICK_NEW_MESSAGE"
const val ITEM_COMMENT_CLICK = "item_comment_click"
const val ITEM_COMMENT_DELETE_ONLONGCLICK = "item_comment_delete_onlongclick"
const val ITEM_COMMENT_REPLY_CLICK = "item_comment_reply_click"
const val ITEM_FOLLOW_CLICK = "item_follow_click"
const val ITEM_INFO_CLICK = "item_info_click"
const val ITEM_LIKE_CLICK = "item_like_click"
const val ITEM_MESSAGE_CLICK = "item_message_click"
const val ITEM_MORE_CLICK = "item_more_click"
const val ITEM_PRAISE_CLICK = "item_praise_click"
const val ITEM_SQUARE_CLICK = "item_square_click"
const val ITEM_VIDEO_CLICK = "item_video_play_click"
const val ITEM_VIDEO_FULLSCREEN_CLICK = "item_video_full_screen_click"

/*
 * Shows the user's own posts in a refreshable RecyclerView. The list comes from an activity-scoped
 * MineDynamicViewModel, whose dynamicDataAll value is submitted to MineDynamicAdapter. Row clicks
 * come back through the adapter listener as an action string plus a payload, and
 * handleAdapterListener routes each one to a screen, a dialog or a view-model request. EventBus
 * events are handled only between onResume and onPause, while local broadcasts about comments and
 * likes reach the view model through resultReceiver from view creation until onDestroyView. Inline
 * video follows scrolling: when scrolling stops, the first fully visible row plays, and a playing
 * row is paused once more than half of it scrolls out.
 */
package com.rendalia.tianmi.main.home.profile.dynamic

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
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.main.ReportActivity
import com.rendalia.tianmi.main.home.feeds.DynamicAllQuickPayEvent
import com.rendalia.tianmi.main.home.feeds.DynamicCommentActivity
import com.rendalia.tianmi.main.home.feeds.DynamicDashanViewModel
import com.rendalia.tianmi.main.home.feeds.LoadDynaAllDataEvent
import com.rendalia.tianmi.main.home.feeds.detail.new_.DynamicDetailsActivity
import com.rendalia.tianmi.main.home.feeds.tools.DynamicReportEvent
import com.rendalia.tianmi.main.home.feeds.video.DynamicVideoPlayActivity
import com.rendalia.tianmi.main.letter.ConversationActivity
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.main.see.LiveAlertDialog
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.tools.ScreenUtils
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.widgets.RefreshLayout
import com.rendalia.tianmi.widgets.dialog.SheetDialog
import com.rendalia.tianmi.widgets.recyclerview.RecyclerDataAdapterObserver
import kotlinx.android.synthetic.main.fragment_dynamic_mine_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Action keys passed by the adapter to the listener. handleAdapterListener matches them with the
 * same literal strings, so a changed value here must also change there.
 */
const val ITEM_FOLLOW_CLICK = "item_follow_click"
const val ITEM_SQUARE_CLICK = "item_square_click"
const val ITEM_INFO_CLICK = "item_info_click"
const val ITEM_MORE_CLICK = "item_more_click"
const val ITEM_MESSAGE_CLICK = "item_message_click"
const val ITEM_PRAISE_CLICK = "item_praise_click"
const val ITEM_VIDEO_CLICK = "item_video_play_click"
const val ITEM_VIDEO_FULLSCREEN_CLICK = "item_video_full_screen_click"
const val ITEM_LIKE_CLICK = "item_like_click"
const val ITEM_COMMENT_CLICK = "item_comment_click"
const val ITEM_COMMENT_REPLY_CLICK = "item_comment_reply_click"
const val ITEM_COMMENT_DELETE_ONLONGCLICK = "item_comment_delete_onlongclick"

class MineDynamicFragment() : PureBaseFragment() {

    /**
     * Created once per fragment instance and kept across view recreation. For that reason
     * onDestroyView detaches it from the old RecyclerView, and initialViews attaches it again.
     */
    private val adapter: MineDynamicAdapter by lazy(MineDynamicFragmentAdapterClosure2)
    /**
     * Scoped to the hosting activity, so every fragment in that activity shares the same list and
     * loading state.
     */
    internal val viewModel: MineDynamicViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MineDynamicViewModel::class.java)
    }

    /**
     * Also activity-scoped; only its isDaShan value is read here.
     */
    private val dashanViewModel: DynamicDashanViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DynamicDashanViewModel::class.java)
    }

    /**
     * Wraps the RecyclerView of the current view. It is created in initialViews and unregistered
     * from the adapter in onDestroyView.
     */
    private var viewDataAdapterObserver: RecyclerDataAdapterObserver? = null
    /**
     * Ensures that onCreate and the sticky LoadDynaAllDataEvent together send the first load
     * request at most once. Pull-to-refresh does not check it.
     */
    private var hasInitFlag = false
    /**
     * Adapter position of the row whose video was last started, or -1 until a video starts.
     * onScrolled looks up the view at this position to decide whether to pause it.
     */
    private var playingIndex = -1
    /**
     * Holder of the last row taken as the first fully visible one. It is paused in onPause, on
     * scroll-out, or when another row takes over, and released in onDestroyView.
     */
    private var playingViewHolder: MineDynamicViewHolder? = null

    override fun onResume() {
        super.onResume()
        // Registering here delivers any pending sticky event to the sticky subscribers below, so
        // they only run while the fragment is resumed.
        EventBus.getDefault().register(this)

    }

    override fun onPause() {
        super.onPause()
        // Stops video whenever the fragment leaves the foreground, before event delivery is cut
        // off.
        playingViewHolder?.pauseVideo()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sends the first load before any view exists; the result arrives later through the
        // LiveData observed in onViewCreated.
        if (!hasInitFlag) {
            hasInitFlag = true
            requestDispatch()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_dynamic_mine_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requestApplyInsets(view)
        // Attaches the adapter before the observers start, because LiveData hands its current
        // value to the observer right away.
        initialViews()
        viewModel.dynamicDataAll.observe(viewLifecycleOwner) {
            // Only the last cell's id is logged; the whole list goes to the adapter unchanged.
            val last = it?.lastOrNull() as Cell?
            log("dyna all ${last?.id}")
            adapter.submitList(it)
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            // The refresh spinner mirrors the view model's loading status for as long as the view
            // lives.
            refreshLayout.isRefreshing = it.isRefreshing()
        }

        dashanViewModel.isDaShan().observe(viewLifecycleOwner) {
            // Only a value of exactly 1 with a positive dynamicId triggers the update; null or any
            // other value is ignored.
            if (it != null && it == 1 && dynamicId > 0) {
                log("DynamicDaShanUpdateEvent 动态所有--更新搭讪")
                viewModel.updateDaShanStatus(dynamicId, true)
            }
        }
    }

    @Subscribe(
        sticky = true,
        threadMode = ThreadMode.MAIN
    )
    fun onEvent(event: LoadDynaAllDataEvent) {
        // Removing the sticky event makes it one-shot, so a later register in onResume will not
        // replay it.
        EventBus.getDefault().removeStickyEvent(event)
        if (!hasInitFlag) {
            // Shows the spinner at once instead of waiting for the loading LiveData.
            refreshLayout.isRefreshing = true
            hasInitFlag = true
            requestDispatch()
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so each link to the old view is dropped first: the
        // adapter, the listener, the data observer, the receiver, the refresh listener and the
        // scroll listener. After that the player is released.
        recyclerView.adapter = null
        adapter.setListener(null)
        viewDataAdapterObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        // One call removes the receiver from all three action filters registered in initialViews.
        LocalBroadcastManager.getInstance(appContext).unregisterReceiver(resultReceiver)
        refreshLayout.setOnRefreshListener(null)
        recyclerView.removeOnScrollListener(scrollListener)
        // Released rather than paused, because the holder's view is going away.
        playingViewHolder?.release()
        super.onDestroyView()
    }

    private fun initialViews() {

        // The same receiver instance is registered under three actions and uses the intent action
        // to pick which view-model update to run.
        LocalBroadcastManager.getInstance(appContext)
            .registerReceiver(
                resultReceiver,
                IntentFilter("com.rendalia.tianmi.actionDynamicComment")
            )
        LocalBroadcastManager.getInstance(appContext)
            .registerReceiver(
                resultReceiver,
                IntentFilter("com.rendalia.tianmi.actionDynamicDetailsLike")
            )
        LocalBroadcastManager.getInstance(appContext)
            .registerReceiver(
                resultReceiver,
                IntentFilter("com.rendalia.tianmi.actionDynamicCommentDelete")
            )
        viewDataAdapterObserver = RecyclerDataAdapterObserver(recyclerView)

        // Pull-to-refresh always reloads, whatever the value of hasInitFlag.
        refreshLayout.setOnRefreshListener {
            requestDispatch()
        }
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Without an item animator, list updates appear with no change animations.
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        viewDataAdapterObserver?.let { adapter.registerAdapterDataObserver(it) }
        adapter.setListener { action, item ->
            handleAdapterListener(action, item)
        }
        recyclerView.addOnScrollListener(scrollListener)
        // Runs one play check right after setup. If no item is fully visible yet, the positions
        // come back as -1 and nothing starts.
        findRangeLinearInit()
    }

    private fun requestDispatch() {
        // The initial load, the sticky load event and pull-to-refresh all go through this one
        // request, each passing true.
        viewModel.reqDynamicSquare(true)
    }

    private fun handleAdapterListener(action: String, item: Any?) {
        // The payload type depends on the action: a row View whose tag is the DynamicItemBean, a
        // member id, a DynamicComment, or the bean itself. Each branch casts to the type it
        // expects. An action not listed here, such as ITEM_VIDEO_FULLSCREEN_CLICK, reaches the
        // else branch.
        when (action) {
            "item_like_click" -> {
                // A like payload that is not a View is ignored instead of cast.
                toLikeClick(item as? View ?: return)
            }
            "item_praise_click" -> {
                toUserinfoActivity(item as Int)
            }
            "item_info_click" -> {
                toPersonalPage(item as View)
            }
            "item_comment_delete_onlongclick" -> {
                onClickDeleteComment(item as DynamicComment)
            }
            "item_more_click" -> {
                clickMore(item as View)
            }
            "item_follow_click" -> {
                viewModel.reqFollow(item as DynamicItemBean)
            }
            "item_message_click" -> {
                toPrivateLetterPage(item as DynamicItemBean)
            }
            "item_comment_click" -> {
                toDynamicCommentActivity(item as View)
            }
            "item_comment_reply_click" -> {
                val comment = item as DynamicComment
                toDynamicCommentReplyActivity(comment)
            }
            "item_video_play_click" -> {
                playVideo(item as View)
            }
            "item_square_click" -> {
                toDynamicDetail(item as View, false)
            }
            else -> {
                val dataItem = item as DynamicItemBean
                toFullscreenVideo(dataItem)
            }
        }
    }

    /**
     * Consumes the sticky event, then drops the post with that id from the view model's list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: RemoveAllDynamicEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        viewModel.remove(event.dynamicId)
    }

    /**
     * Read only by the isDaShan observer, which acts only while this value is above zero.
     */
    private var dynamicId = 0

    /**
     * Does nothing if the fragment has no activity; the success toast runs from the view model's
     * callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(dynamicReport: DynamicReportEvent) {
        val activity = activity ?: return
        viewModel.reportDynamic(
            activity,
            dynamicReport.id,
            dynamicReport.reportType
        ) { showToast(getString(R.string.report_success)) }
    }

    /**
     * Opens the wallet screen with 0 and the FROM_BUY_VIP key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DynamicAllQuickPayEvent) {
        WalletFunctionActivity.start(
            requireContext(),
            0,
            "FROM_BUY_VIP"
        )
    }

    private fun toLikeClick(item: View) {
        val dynaAll = item.tag as DynamicItemBean
        //未点赞
        if (dynaAll.isPraise == 0 && dynaAll.dynamicId != 0) {
            // Only a post that is not yet liked and has a nonzero id sends a request, always with
            // 1. Tapping an already liked post does nothing.
            viewModel.requestDynamicPraise(dynaAll.dynamicId, 1)
        }
    }

    private fun toUserinfoActivity(memberId: Int) {
        activity?.let { UserInfoNewActivity.start(it, memberId) }
    }

    private fun toDynamicCommentActivity(item: View) {
        val activity = activity ?: return
        val dataItem = item.tag as DynamicItemBean
        // Differs from the reply path in the values it passes: 1, no comment id and the post
        // author's nickname here, against 2, the comment's id and the comment member's nickname
        // there.
        DynamicCommentActivity.start(
            activity,
            dataItem.dynamicId,
            1,
            null,
            dataItem.nickName
        )
    }

    private fun toDynamicCommentReplyActivity(comment: DynamicComment) {
        val activity = activity ?: return
        DynamicCommentActivity.start(
            activity,
            comment.dynamicId,
            2,
            comment.id,
            comment.commentMemberNickName
        )
    }

    private fun toDynamicDetail(item: View, isClickSend: Boolean) {
        val dataItem = item.tag as DynamicItemBean
        activity?.let {
            // Passes the tapped view along with the post's member id, post id and like count.
            DynamicDetailsActivity.start(
                it, item, dataItem.memberId, dataItem.dynamicId,
                dataItem.dynamicPraiseNum
            )
        }
    }

    private fun toPersonalPage(item: View) {
        val dataItem = item.tag as DynamicItemBean
        activity?.let { UserInfoNewActivity.start(it, dataItem.memberId) }
    }

    private fun toPrivateLetterPage(item: DynamicItemBean) {
        // Uses context rather than activity, so it only needs the fragment to be attached.
        context?.let { ConversationActivity.start(it, item.memberId, item.nickName) }
    }

    private fun showDeleteDynamicDialog(dynamicId: Int) {
        val activity = activity ?: return
        // Deletion runs only from the positive button; the negative button just closes the dialog.
        LiveAlertDialog.Builder(activity)
            .setTitle(getString(R.string.delete))
            .setMessage(getString(R.string.delete_moment_hint))
            .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                viewModel.deleteDynamic(activity, dynamicId)
            }
            .setNegativeButton(getString(R.string.give_up)) { _, _ -> }
            .show()
    }

    private fun onClickDeleteComment(comment: DynamicComment) {
        // Only comments whose memberId equals self().id get the sheet; a long press on any other
        // comment does nothing.
        if (comment.memberId == self().id) {
            val activity = activity ?: return
            SheetDialog.Builder(activity).apply {
                addMenu("删除") { _, _ ->
                    viewModel.requestDeleteComment(comment, comment.dynamicId)
                }
                addMenu("取消", 0xFFFFA128.toInt()) { _, _ -> }
            }.create().show()
        }
    }

    private fun clickMore(item: View) {
        val activity = activity ?: return
        val dataItem = item.tag as DynamicItemBean
        SheetDialog.Builder(activity).apply {
            // The two memberId checks exclude each other. The sheet therefore always holds exactly
            // one of delete (for own posts) or report (for others), plus cancel.
            if (dataItem.memberId == self().id) {
                // Delete goes through a second confirmation dialog before the view model is
                // called.
                addMenu("删除") { _, _ ->
                    showDeleteDynamicDialog(dataItem.dynamicId)
                }
            }

            if (dataItem.memberId != self().id) {
                addMenu("举报") { _, _ ->
                    ReportActivity.start(
                        activity, 1,
                        dataItem.memberId
                    )
                }
            }
            addMenu("取消", 0xFFFFA128.toInt()) { _, _ -> }
        }.create().show()
    }

    private fun playVideo(item: View) {
        val activity = activity ?: return
        val dataItem = item.tag as DynamicItemBean
        // A post without a videoUrl does nothing; otherwise the video opens in a separate player
        // activity.
        dataItem.videoUrl?.let {
            DynamicVideoPlayActivity.startActivity(activity, it, dataItem.nickName)
        }
    }

    private fun toFullscreenVideo(item: DynamicItemBean) {
        activity ?: return
    }

    private fun getViewHolderPlay(rangeArray: IntArray) {
        // The layout manager returns -1 when no item is completely visible. This branch can only
        // pause, never start playback.
        if (rangeArray[0] == -1 || rangeArray[1] == -1) {
            if (recyclerView.findViewHolderForAdapterPosition(rangeArray[0]) is MineDynamicViewHolder) {
                playingViewHolder?.let {
                    it.pauseVideo()
                }
            }
        } else {
            // Only the first fully visible row is considered; other rows in the range never play.
            val firstVh = recyclerView.findViewHolderForAdapterPosition(rangeArray[0])
            (firstVh as? MineDynamicViewHolder)?.let {
                // Pauses the old holder only when a different row takes over, so a row that stays
                // on top keeps playing. playingViewHolder moves to the new row even if that row
                // has no video.
                if (playingViewHolder !== it) playingViewHolder?.pauseVideo()
                playingViewHolder = it
                val dataItem = it.itemView?.tag as DynamicItemBean
                // Only a type 1 post with a non-null videoUrl starts playback and records its
                // position for onScrolled.
                if (dataItem.dynamicType == 1) {
                    dataItem.videoUrl?.let {
                        playingIndex = rangeArray[0]
                        playingViewHolder?.playVideoUrl(it)
                    }
                }
            }
        }
    }

    private fun findRangeLinearInit(): IntArray {
        // Stays [0, 0] when the layout manager is not a LinearLayoutManager.
        var rangeArray = IntArray(2)
        val linearLayoutManager = recyclerView.layoutManager
        if (linearLayoutManager is LinearLayoutManager) {
            rangeArray = findRangeLinear(linearLayoutManager)
        }
        getViewHolderPlay(rangeArray)
        return rangeArray
    }

    private fun findRangeLinear(layoutManager: LinearLayoutManager): IntArray {
        // Counts only completely visible rows, so a row partly off screen is never a play
        // candidate.
        val rangeArray: IntArray = intArrayOf(
            layoutManager.findFirstCompletelyVisibleItemPosition(),
            layoutManager.findLastCompletelyVisibleItemPosition()
        )
        return rangeArray
    }

    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    // Playback is chosen only when scrolling settles, never during the scroll.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        var rangeArray: IntArray? = IntArray(2)
                        when (recyclerView.layoutManager) {
                            is LinearLayoutManager -> {
                                rangeArray =
                                    findRangeLinear(recyclerView.layoutManager as LinearLayoutManager)
                            }
                        }
                        // Never null here: it is either [0, 0] or the layout manager's result.
                        getViewHolderPlay(rangeArray!!)
                        log("DynaAllFunctionFrag range: ${rangeArray[0]} to ${rangeArray[1]}")
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    // Returns null while the playing row is off screen or playingIndex is still
                    // -1; in that case nothing is paused here.
                    val playingView = layoutManager.findViewByPosition(playingIndex)
                    if (playingView != null) {
                        // Index 1 of each location is the vertical screen coordinate, so both
                        // views are compared in screen space.
                        val recyclerTop = ScreenUtils.getViewScreenLocation(recyclerView)!![1]
                        val recyclerBottom = recyclerTop + recyclerView.height
                        val playingViewY = ScreenUtils.getViewScreenLocation(playingView)!![1]
                        val playingViewBottom = playingViewY + playingView.height
                        //上滑
                        if (dy > 0) {
                            // When dy > 0 the content moves up, and the row pauses once more than
                            // half of it is above the list's top. For example, with height 400 and
                            // recyclerTop 200, a row top at -10 is cut by 210 px, which is over
                            // 200, so it pauses; a row top at 20 is cut by only 180 px and keeps
                            // playing.
                            if (recyclerTop > playingViewY) {
                                if (recyclerTop - playingViewY > playingView.height * 1f / 2) {
                                    playingViewHolder?.pauseVideo()
                                }
                            }
                        }
                        //下滑
                        else if (dy < 0) {
                            // Mirrors the case above for dy < 0: the row pauses once more than
                            // half of its height hangs below the list's bottom edge.
                            if (playingViewBottom > recyclerBottom) {
                                if (playingViewBottom - recyclerBottom > playingView.height * 1f / 2) {
                                    playingViewHolder?.pauseVideo()
                                }
                            }
                        }
                    }
                }
            }
        }

    /**
     * Lazy and single, so the instance registered in initialViews is the same one that
     * onDestroyView unregisters.
     */
    private val resultReceiver: MineDynamicFragmentResultReceiverClosure2x1 by lazy {
        MineDynamicFragmentResultReceiverClosure2x1(this)
    }
}

/*
 * Shows the "all" feed of dynamics in a RecyclerView fed by DynaFunctionAllVM's dynamicDataAll,
 * and routes each adapter action string to a screen, a dialog or a view-model request. hasInitFlag
 * guards both onCreate and the LoadDynaAllDataEvent handler, so those two paths make the initial
 * request at most once. Local broadcasts for a new comment, a like and a deleted comment are
 * registered in initialViews, unregistered in onDestroyView, and fed back into the same view
 * model. When scrolling stops, the first completely visible row becomes playingViewHolder and
 * plays its video if it is a video dynamic. Scrolling that row more than half out of view pauses
 * it.
 */
package com.rendalia.tianmi.main.home.feeds.dyall

import android.content.DialogInterface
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
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.main.ReportActivity
import com.rendalia.tianmi.main.home.IndexViewModel
import com.rendalia.tianmi.main.home.feeds.DynamicAllQuickPayEvent
import com.rendalia.tianmi.main.home.feeds.DynamicCommentActivity
import com.rendalia.tianmi.main.home.feeds.DynamicDashanViewModel
import com.rendalia.tianmi.main.home.feeds.LoadDynaAllDataEvent
import com.rendalia.tianmi.main.dynamic.details.DynamicDetailsActivity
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
import kotlinx.android.synthetic.main.fragment_dynamic_all_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 动态 - 全部
class DynaAllFunctionFrag : PureBaseFragment() {

    /**
     * Created and registered on the adapter in initialViews; onDestroyView unregisters it by this
     * same reference.
     */
    private var viewDataAdapterObserver: RecyclerDataAdapterObserver? = null
    /**
     * Built by DynaAllFunctionFragAdapterClosure2 on first use and kept for the fragment's whole
     * life. That is why onDestroyView detaches it from the RecyclerView and clears its listener.
     */
    private val adapter: DynaAllFunctionSquareApt by lazy(DynaAllFunctionFragAdapterClosure2)

    /**
     * Scoped to the activity, so every fragment of that activity shares this instance. It is
     * internal so the broadcast receiver can reach it.
     */
    internal val viewModel by lazy { ViewModelProvider(requireActivity()).get(DynaFunctionAllVM::class.java) }
    private val dashanViewModel by lazy { ViewModelProvider(requireActivity()).get(DynamicDashanViewModel::class.java) }
    private val indexViewModel by lazy { ViewModelProvider(requireActivity()).get(IndexViewModel::class.java) }

    /**
     * Set to true once the initial request has been sent.
     */
    private var hasInitFlag = false
    private var dynamicId: Int = 0

    /**
     * The row chosen for autoplay. playingIndex is its adapter position, -1 until a video first
     * starts, and onScrolled looks the row up by that index to decide when to pause.
     */
    private var playingViewHolder: DynaAllFunctionSquareVH? = null
    private var playingIndex = -1

    /**
     * Shows the letter banner only while the list is idle, and hides it while dragging or
     * settling.
     */
    private val recyclerScrollListener =
        object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    indexViewModel.showLetterBanner.value = true
                } else {
                    indexViewModel.showLetterBanner.value = false
                }
            }
        }

    /**
     * EventBus is registered only while resumed. Sticky events posted while paused are therefore
     * delivered on the next onResume.
     */
    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen pauses the autoplaying video before EventBus is unregistered.
        playingViewHolder?.pauseVideo()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!hasInitFlag) {
            hasInitFlag = true
            requestDispatch()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_dynamic_all_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Asks for window insets to be dispatched again to the newly created view.
        ViewCompat.requestApplyInsets(view)

        initialViews()

        // Each emission replaces the adapter's contents through submitList. The log line prints
        // the id of the last item, or null for an empty list.
        viewModel.dynamicDataAll.observe(viewLifecycleOwner) {
            log("dyna all ${it?.lastOrNull()?.id}")
            adapter.submitList(it)
        }
        // The refresh spinner mirrors isRefreshing() of the loading state.
        viewModel.loading.observe(viewLifecycleOwner) {
            refreshLayout.setRefreshing(it.isRefreshing())
        }
        dashanViewModel.isDaShan().observe(viewLifecycleOwner) {
            if (it != null && it == 1) {
                if (dynamicId > 0) {
                    log("DynamicDaShanUpdateEvent 动态所有--更新搭讪")
                    viewModel.updateDaShanStatus(dynamicId, true)
                }
            }
        }
        // This listener drives the banner, while scrollListener, added in initialViews, drives
        // video playback.
        recyclerView.addOnScrollListener(recyclerScrollListener)
    }

    /**
     * Sticky, so an event posted before this fragment registered is still delivered once it
     * resumes. Removing it stops it from being redelivered to later subscribers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoadDynaAllDataEvent) {
        EventBus.getDefault().removeStickyEvent(event)

        if (!hasInitFlag) {
            refreshLayout.setRefreshing(true)

            hasInitFlag = true
            requestDispatch()
        }
    }

    /**
     * Undoes initialViews while the view still exists. The adapter and its observer are detached,
     * the receiver and refresh listener are cleared, both scroll listeners are removed and the
     * player is released. One unregisterReceiver call drops all three filters registered for
     * resultReceiver.
     */
    override fun onDestroyView() {
        recyclerView.removeOnScrollListener(recyclerScrollListener)

        recyclerView.adapter = null
        adapter.setListener(null)
        viewDataAdapterObserver?.let { adapter.unregisterAdapterDataObserver(it) }

        LocalBroadcastManager.getInstance(appContext).unregisterReceiver(resultReceiver)
        refreshLayout.setOnRefreshListener(null)

        recyclerView.removeOnScrollListener(scrollListener)

        playingViewHolder?.release()

        super.onDestroyView()
    }

    // action disp

    private fun initialViews() {
        // The same receiver instance is registered once per action, and it branches on
        // intent.action.
        LocalBroadcastManager.getInstance(appContext)
            .registerReceiver(resultReceiver, IntentFilter("com.rendalia.tianmi.actionDynamicComment"))
        LocalBroadcastManager.getInstance(appContext)
            .registerReceiver(resultReceiver, IntentFilter("com.rendalia.tianmi.actionDynamicDetailsLike"))
        LocalBroadcastManager.getInstance(appContext)
            .registerReceiver(resultReceiver, IntentFilter("com.rendalia.tianmi.actionDynamicCommentDelete"))

        viewDataAdapterObserver = RecyclerDataAdapterObserver(recyclerView)

        // Pull-to-refresh sends the same request as the initial load, without consulting
        // hasInitFlag.
        refreshLayout.setOnRefreshListener {
            requestDispatch()
        }

        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // Item changes are applied without animation.
            itemAnimator = null
            adapter = this@DynaAllFunctionFrag.adapter
            viewDataAdapterObserver?.let {
                this@DynaAllFunctionFrag.adapter.registerAdapterDataObserver(it)
            }
            this@DynaAllFunctionFrag.adapter.setListener(this@DynaAllFunctionFrag::handleAdapterListener)
        }
        recyclerView.addOnScrollListener(scrollListener)

        // Runs the same pick-and-play step as an idle scroll, using whatever rows are laid out at
        // this moment.
        findRangeLinearInit()
    }

    // req disp

    private fun requestDispatch() {
        viewModel.reqDynamicSquare(true)
    }

    // proc disp

    private fun handleAdapterListener(action: String, item: Any?) {
        when (action) {
            "item_like_click" -> {
                (item as? View)?.let(::toLikeClick)
            }
            "item_praise_click" -> toUserinfoActivity(item as Int)
            "item_info_click" -> toPersonalPage(item as View)
            "item_comment_delete_onlongclick" -> onClickDeleteComment(item as DynamicComment)
            "item_more_click" -> clickMore(item as View)
            "item_follow_click" -> viewModel.reqFollow(item as DynamicItemBean)
            "item_message_click" -> toPrivateLetterPage(item as DynamicItemBean)
            "item_comment_click" -> toDynamicCommentActivity(item as View)
            "item_comment_reply_click" -> toDynamicCommentReplyActivity(item as DynamicComment)
            "item_video_play_click" -> playVideo(item as View)
            "item_square_click" -> toDynamicDetail(item as View, false)
            else -> toFullscreenVideo(item as DynamicItemBean)
        }
    }

    /**
     * Removes one dynamic from the feed by id. Clearing the sticky event makes sure it is applied
     * only once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: RemoveAllDynamicEvent) {
        EventBus.getDefault().removeStickyEvent(event)

        viewModel.remove(event.dynamicId)
    }

    /**
     * Shows a toast when the view model's report callback runs; nothing happens if the fragment
     * has no activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(dynamicReport: DynamicReportEvent) {
        activity?.let {
            viewModel.reportDynamic(it, dynamicReport.id, dynamicReport.reportType) {
                showToast(getString(R.string.report_success))
            }
        }
    }

    // 开通/续费VIP
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DynamicAllQuickPayEvent) {
        // Opens the wallet screen with the VIP purchase source.
        WalletFunctionActivity.start(requireContext(), 0, "FROM_BUY_VIP")
    }

    private fun toLikeClick(item: View) {
        val contentBean = item.tag as DynamicItemBean
        // A like is sent only when the item is not yet liked and its id is nonzero; tapping an
        // already liked item sends nothing.
        if (contentBean.isPraise == 0 && contentBean.dynamicId != 0) { //未喜欢
            viewModel.requestDynamicPraise(contentBean.dynamicId, 1)
        }
    }

    private fun toUserinfoActivity(position: Int) {
        activity?.let {
            UserInfoNewActivity.start(it, position)
        }
    }

    // 打开动态评论界面
    private fun toDynamicCommentActivity(item: View) {
        activity?.let {
            val contentBean = item.tag as DynamicItemBean
            DynamicCommentActivity.start(it, contentBean.dynamicId, 1, null, contentBean.nickName)
        }
    }

    // 打开评论回复界面
    private fun toDynamicCommentReplyActivity(item: DynamicComment) {
        activity?.let {
            DynamicCommentActivity.start(it, item.dynamicId, 2, item.id, item.commentMemberNickName)
        }
    }

    // 打开动态详情界面
    private fun toDynamicDetail(item: View, isClickSend: Boolean) {
        // The clicked view's tag must be a DynamicItemBean, and the view itself is passed on as
        // the shared element.
        val itemBean = item.tag as DynamicItemBean
        activity?.let {
            // The shared element's name, one per clicked view as the other callers of to() give it.
            item.transitionName = "transitionName$item"
            DynamicDetailsActivity.to(it as PureBaseActivity, item, itemBean)
        }
    }

    // 打开个人主页界面
    private fun toPersonalPage(item: View) {
        val bean: DynamicItemBean = item.tag as DynamicItemBean
        activity?.let {
            UserInfoNewActivity.start(it, bean.memberId)
        }
    }

    // 打开个人私信界面
    private fun toPrivateLetterPage(item: DynamicItemBean) {
        context?.let {
            ConversationActivity.start(it, item.memberId, item.nickName)
        }
    }

    private fun showDeleteDynamicDialog(dynamicId: Int) {
        activity?.let {
            // Confirming calls deleteDynamic, while the negative button only closes the dialog.
            LiveAlertDialog.Builder(it)
                .setTitle(getString(R.string.delete))
                .setMessage(getString(R.string.delete_moment_hint))
                .setPositiveButton(getString(R.string.confirm)) { dialog, _ ->
                    viewModel.deleteDynamic(it, dynamicId)
                }
                .setNegativeButton(getString(R.string.give_up)) { dialog, _ ->
                }
                .show()
        }
    }

    private fun onClickDeleteComment(comment: DynamicComment) {
        // 自己的评论才有删除
        if (comment.memberId == self().id) {
            // A comment by any other member opens no menu at all.
            activity?.let {
                val dialog = SheetDialog.Builder(it)
                    .addMenu("删除") { dialogInterface: DialogInterface, _: Int ->
                        viewModel.requestDeleteComment(comment, comment.dynamicId)
                    }
                    .addMenu("取消", -24280) { dialogInterface: DialogInterface, _: Int ->
                    }
                    .create()
                dialog.show()
            }
        }
    }

    // 删除或举报
    private fun clickMore(item: View) {
        // The owner of the dynamic gets a delete entry, which asks for confirmation again, and
        // everyone else gets a report entry. Both get a cancel entry that only closes the sheet.
        activity?.let {
            val confirmDismissListener = DialogInterface.OnClickListener { dialogInterface: DialogInterface, _: Int ->
            }
            val itemBean = item.tag as DynamicItemBean
            val builder = SheetDialog.Builder(it)
            if (itemBean.memberId == self().id) {
                builder.addMenu("删除") { _, _ ->
                    showDeleteDynamicDialog(itemBean.dynamicId)
                }
            }
            if (itemBean.memberId != self().id) {
                builder.addMenu("举报") { _, _ ->
                    ReportActivity.start(it, 1, itemBean.memberId)
                }
            }
            builder.addMenu("取消", -24280, confirmDismissListener)
                .create()
                .show()
        }
    }

    /**
     * Lazy, so it is created on first registration. The same instance must then be passed to
     * register and unregister.
     */
    private val resultReceiver by lazy {
        DynaAllFunctionFragResultReceiverClosure2x1(this)
    }

    /**
     * When the list goes idle, it picks the first completely visible row for playback. While
     * scrolling, it pauses the playing row once more than half of it has passed the list's top
     * edge on an upward swipe (dy > 0) or its bottom edge on a downward swipe (dy < 0).
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                var rangeArr = intArrayOf(0, 0)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    // Both positions are -1 when no row is completely visible.
                    rangeArr = findRangeLinear(layoutManager)
                }
                getViewHolderPlay(rangeArr)
                log("DynaAllFunctionFrag range: ${rangeArr[0]} to ${rangeArr[1]}")
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                // 需要获取的目标 Item 的 View
                val viewItem = layoutManager.findViewByPosition(playingIndex)
                // 不为空表示找到，位置是这个据此在 RecyclerView 一屏内
                viewItem?.let {
                    // 媒体播放控件的屏幕边界
                    // 父容器 RecyclerView 的边界，上下左右
                    val recyclerLocArr = ScreenUtils.getViewScreenLocation(recyclerView)!!
                    // Only the vertical coordinate, element 1 of the location array, is compared.
                    val recyclerTop = recyclerLocArr[1]
                    val recyclerBottom = recyclerTop + recyclerView.height
                    // 子 Item View 的边界，上下左右
                    val itemViewLocArr = ScreenUtils.getViewScreenLocation(viewItem)!!
                    val itemViewTop = itemViewLocArr[1]
                    val itemViewBottom = itemViewTop + viewItem.height
                    // 将子View 的屏幕边界与父容器的屏幕边界比对
                    // RecyclerView处于上方越界状态，手指向上滑动(dy:>0)，子View上端越过了一半
                    if (dy > 0 && recyclerTop > itemViewTop && (recyclerTop - itemViewTop) > (viewItem.height * 1f / 2)) {
                        playingViewHolder?.pauseVideo()
                    } else if (dy < 0 && itemViewBottom > recyclerBottom && (itemViewBottom - recyclerBottom) > (viewItem.height * 1f / 2)) {
                        playingViewHolder?.pauseVideo()
                    } else Unit
                }
            }
        }
    }

    /**
     * Opens the full-screen video screen only when the bean has a videoUrl; otherwise the click
     * does nothing.
     */
    private fun playVideo(item: View) {
        activity?.let {
            val contentBean = item.tag as DynamicItemBean
            contentBean.videoUrl?.let { videoUrl ->
                DynamicVideoPlayActivity.startActivity(
                    it, videoUrl, contentBean.nickName
                )
            }
        }
    }

    private fun toFullscreenVideo(item: DynamicItemBean) {
        activity?.let {
        }
    }

    /**
     * Takes the first position of range as the autoplay candidate. Only a DynaAllFunctionSquareVH
     * becomes playingViewHolder, and only when its dynamicType is 1 and videoUrl is non-null does
     * it start playing and update playingIndex.
     */
    private fun getViewHolderPlay(range: IntArray) {
        if (range[0] == -1 || range[1] == -1) {
            val holder =
                recyclerView.findViewHolderForAdapterPosition(range[0])
            if (holder is DynaAllFunctionSquareVH) {
                playingViewHolder?.pauseVideo()
            }
        } else {
            val holder =
                recyclerView.findViewHolderForAdapterPosition(range[0])
            if (holder is DynaAllFunctionSquareVH) {
                // The previously chosen row is paused before the new one is stored, so it stops
                // before the new one starts.
                if (playingViewHolder !== holder) playingViewHolder?.pauseVideo()
                playingViewHolder = holder
                val contentBean: DynamicItemBean =
                    holder.itemView.tag as DynamicItemBean
                if (contentBean.dynamicType == 1) {
                    contentBean.videoUrl?.let {
                        playingIndex = range[0]
                        playingViewHolder?.playVideoUrl(it)
                    }
                }
            }
        }
    }

    private fun findRangeLinearInit() : IntArray {
        var rangeArr = intArrayOf(0, 0)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            rangeArr = findRangeLinear(layoutManager)
        }
        getViewHolderPlay(rangeArr)
        return rangeArr
    }

    /**
     * Uses completely visible positions, so a partly shown row never counts. For example, rows 3
     * to 5 fully shown with row 2 half shown gives [3, 5].
     */
    private fun findRangeLinear(manager: LinearLayoutManager): IntArray {
        return intArrayOf(
            manager.findFirstCompletelyVisibleItemPosition(),
            manager.findLastCompletelyVisibleItemPosition()
        )
    }
}

/**
 * These are the action strings the adapter passes to handleAdapterListener.
 * ITEM_VIDEO_FULLSCREEN_CLICK has no branch of its own there and reaches the else branch.
 */
const val ITEM_SQUARE_CLICK = "item_square_click"
const val ITEM_INFO_CLICK = "item_info_click"

const val ITEM_LIKE_CLICK = "item_like_click"                           // 赞
const val ITEM_MESSAGE_CLICK = "item_message_click"                     // 弹幕

const val ITEM_MORE_CLICK = "item_more_click"                           // 更多
const val ITEM_VIDEO_CLICK = "item_video_play_click"                    // 播放关闭
const val ITEM_VIDEO_FULLSCREEN_CLICK = "item_video_full_screen_click"  // 全屏
const val ITEM_COMMENT_CLICK = "item_comment_click"                     // 评论
const val ITEM_COMMENT_REPLY_CLICK = "item_comment_reply_click"         // 评论回复 点击事件

const val ITEM_COMMENT_DELETE_ONLONGCLICK = "item_comment_delete_onlongclick"         // 评论长按

const val ITEM_PRAISE_CLICK = "item_praise_click"                       // 评论点赞

const val ITEM_FOLLOW_CLICK = "item_follow_click"                       // 关注

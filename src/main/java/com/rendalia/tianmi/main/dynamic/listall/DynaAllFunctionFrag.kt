/*
 * Shows the all-dynamics feed in a pull-to-refresh list and routes row actions from the adapter to
 * navigation, dialogs or DynaFunctionAllVM calls. Both view models are scoped to the host
 * activity, so their data outlives this view and is shared with that activity's other fragments.
 * Local broadcasts from detail and comment screens reach resultReceiver, which patches the list
 * through viewModel. Video autoplay follows scrolling: each idle stop picks the first fully
 * visible row and plays it if it is a square row, while scroll movement and onPause pause it.
 * onViewCreated wires everything up and onDestroyView undoes it.
 */
package com.rendalia.tianmi.main.dynamic.listall

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.createViewModelLazy
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.databinding.FragmentDynamicAllListBinding
import com.rendalia.tianmi.main.ReportActivity
import com.rendalia.tianmi.main.chatup.ChatupDialog
import com.rendalia.tianmi.main.dynamic.DynamicCommentActivity
import com.rendalia.tianmi.main.home.feeds.video.DynamicVideoPlayActivity
import com.rendalia.tianmi.main.dynamic.details.DynamicDetailsActivity
import com.rendalia.tianmi.main.dynamic.listfollow.DynaRemindMsgActivity
import com.rendalia.tianmi.main.home.IndexViewModel
import com.rendalia.tianmi.main.letter.ConversationActivity
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.widgets.dialog.AlertDialog
import com.rendalia.tianmi.widgets.dialog.SheetDialog
import com.rendalia.tianmi.widgets.recyclerview.RecyclerDataAdapterObserver
import com.rendalia.tianmi.widgets.videoview.TianmiVideoView

class DynaAllFunctionFrag : PureBaseFragment() {

    private var innerBinding: FragmentDynamicAllListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws, so
     * anything touching views must run inside it.
     */
    private val binding get() = innerBinding!!

    /**
     * Holder whose video was started last; tryPlayVideo pauses it before starting another one.
     */
    private var playingViewHolder: DynaAllFunctionSquareVH? = null

    private val adapter: DynaAllFunctionSquareApt by lazy(DynaAllFunctionFragAdapterClosure2)
    /**
     * Built on the current recyclerView in initialViews, so each new view gets its own observer,
     * which onDestroyView unregisters.
     */
    private var viewDataAdapterObserver: RecyclerDataAdapterObserver? = null

    /**
     * Activity-scoped through the closure pair; internal so resultReceiver can reach it as
     * frag.viewModel.
     */
    internal val viewModel: DynaFunctionAllVM by createViewModelLazy(
        DynaFunctionAllVM::class,
        DynaAllFunctionFragSpecialInlinedActivityViewModelsDefaultClosure(this),
        DynaAllFunctionFragSpecialInlinedActivityViewModelsDefaultClosure2(this)
    )
    private val indexViewModel: IndexViewModel by createViewModelLazy(
        IndexViewModel::class,
        DynaAllFunctionFragSpecialInlinedActivityViewModelsDefaultClosure3(this),
        DynaAllFunctionFragSpecialInlinedActivityViewModelsDefaultClosure4(this)
    )

    override fun onResume() {
        super.onResume()
        // Re-checks autoplay when the screen comes back, because no scroll event fires then; on
        // the first resume an empty list means nothing plays.
        findRangeLinearInit()
    }

    override fun onPause() {
        super.onPause()
        // Stops playback while the fragment is not in front.
        playingViewHolder?.tryPauseVideo()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keeps a binding that is still present; onDestroyView clears it, so a recreated view
        // normally inflates a fresh one.
        innerBinding = innerBinding ?: FragmentDynamicAllListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialViews()

        viewModel.dynamicDataAll.observe(viewLifecycleOwner) {
            // Each emission replaces the adapter's list; the log prints the last item's id, or
            // null for an empty or null list.
            log("dyna all ${it?.lastOrNull()?.id}")
            adapter.submitList(it)
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            // Maps the loading state onto the pull-to-refresh spinner.
            binding.refreshLayout.isRefreshing = it.isRefreshing()
        }
        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        // Hands the shared remind count to the feed view model; requestDispatch refreshes this
        // count together with the feed.
        indexViewModel.dynamicRemindCount.observe(viewLifecycleOwner) {
            log("====all====$it")
            viewModel.reducingMessageCount(it)
        }

        // Loads the count and the feed as soon as the view is ready; pull-to-refresh reuses the
        // same call.
        requestDispatch()
    }

    override fun onDestroyView() {
        // The adapter field lives as long as the fragment, so every tie between it and this view
        // (RecyclerView, listener, data observer) is undone before the binding goes.
        binding.recyclerView.adapter = null
        adapter.listener = null
        viewDataAdapterObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        // One call removes all five filters registered for resultReceiver in initialViews.
        LocalBroadcastManager.getInstance(appContext).unregisterReceiver(resultReceiver)
        binding.refreshLayout.setOnRefreshListener(null)
        binding.recyclerView.removeOnScrollListener(scrollListener)
        playingViewHolder?.release()
        // Cleared last because every line above reads binding.
        innerBinding = null
        super.onDestroyView()
    }

    private fun initialViews() {
        // The same receiver instance is registered once per action and its onReceive switches on
        // the action string, so a new action needs both a filter here and a branch there.
        LocalBroadcastManager.getInstance(appContext)
            .registerReceiver(resultReceiver, IntentFilter("com.rendalia.tianmi.actionChatupHomeRefresh"))
        LocalBroadcastManager.getInstance(appContext)
            .registerReceiver(resultReceiver, IntentFilter("com.rendalia.tianmi.actionDynamicComment"))
        LocalBroadcastManager.getInstance(appContext)
            .registerReceiver(resultReceiver, IntentFilter("com.rendalia.tianmi.actionDynamicDetailsLike"))
        LocalBroadcastManager.getInstance(appContext)
            .registerReceiver(resultReceiver, IntentFilter("com.rendalia.tianmi.actionDynamicCommentDelete"))
        LocalBroadcastManager.getInstance(appContext)
            .registerReceiver(resultReceiver, IntentFilter("com.rendalia.tianmi.actionDynamicDelete"))

        viewDataAdapterObserver = RecyclerDataAdapterObserver(binding.recyclerView)
        binding.refreshLayout.setOnRefreshListener { requestDispatch() }
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        // With no item animator, submitted updates redraw rows in place without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        viewDataAdapterObserver?.let { adapter.registerAdapterDataObserver(it) }
        adapter.listener = { action, item ->
            handleAdapterListener(action, item)
        }
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * Created with the fragment rather than the view, so the instance added in initialViews is the
     * same one removed in onDestroyView.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Stays [0, 0] for layout managers other than LinearLayoutManager, which makes
                // tryPlayVideo try position 0.
                var range = intArrayOf(0, 0)
                when (val lm = recyclerView.layoutManager) {
                    is LinearLayoutManager -> {
                        range = findRangeLinear(lm)
                    }
                }
                tryPlayVideo(range)
                log("DynaAllFunctionFrag range: ${range[0]} to ${range[1]}")
            }
        }

        // Called for every scroll delta, and also with dx and dy of 0 after a layout changes the
        // visible range; the idle callback then picks the next video.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // 停止视频
            playingViewHolder?.tryPauseVideo()
        }
    }

    private fun requestDispatch() {
        indexViewModel.reqNewMessageCount()
        viewModel.reqDynamicSquare(true)
    }

    private fun handleAdapterListener(action: String, item: Any?) {
        // The payload type depends on the action: row clicks pass the View whose tag holds the
        // DynamicItemBean, head and praise clicks pass a member id, comment actions pass a
        // DynamicComment, and follow, message and chat-up pass the bean. Only the like branch uses
        // a safe cast, so any other branch throws ClassCastException on a mismatched payload.
        // Unknown actions are ignored.
        when (action) {
            "item_like_click" -> {
                (item as? View)?.let { toLikeClick(it) }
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
            "ITEM_COMMENT_HEAD_CLICK" -> {
                toUserinfoActivity(item as Int)
            }
            "item_comment_click" -> {
                toDynamicCommentActivity(item as View)
            }
            "item_comment_reply_click" -> {
                toDynamicCommentReplyActivity(item as DynamicComment)
            }
            "ITEM_CLICK_NEW_MESSAGE_ALL" -> {
                toRemindMessage()
            }
            "item_video_play_click" -> {
                playVideo(item as View)
            }
            "item_square_click" -> {
                toDynamicDetail(item as View)
            }
            "CHAT_UP_CLICK" -> {
                requestChatUp(item as DynamicItemBean)
            }
        }
    }

    /**
     * Gender 0 is ignored, a gender equal to the current user's shows a toast, 2 requests directly
     * and 1 goes through ChatupDialog; any other value does nothing. Example: viewer 1 and item 2
     * leads to viewModel.chatUp(memberId) with no dialog.
     */
    private fun requestChatUp(data: DynamicItemBean) {
        val activity = activity ?: return
        if (data.gender == 0) {
            return
        }

        if (data.gender == self().gender) {
            showToast("相同性别不允许搭讪")
            return
        }

        if (data.gender == 2) {
            viewModel.chatUp(data.memberId)
        } else if (data.gender == 1) {
            ChatupDialog(activity).show(data.memberId) { result ->
                if (result) {
                    viewModel.pushChatUp(data.dynamicId)
                    LocalBroadcastManager.getInstance(appContext).sendBroadcast(
                        Intent("com.rendalia.tianmi.actionChatupHomeRefresh").putExtra("memberId", data.memberId)
                    )
                }
            }
        }
    }

    /**
     * Lazy, so the receiver, which holds this fragment, is built on first registration;
     * unregisterReceiver must get this same instance.
     */
    private val resultReceiver: DynaAllFunctionFragResultReceiverClosure2x1 by lazy {
        DynaAllFunctionFragResultReceiverClosure2x1(this@DynaAllFunctionFrag)
    }

    private fun toRemindMessage(){
        val activity = activity ?: return
        // Marks remind messages as read before the list opens.
        indexViewModel.readDynamicMessage()
        DynaRemindMsgActivity.start(activity)
    }

    private fun toLikeClick(item: View) {
        val bean = item.tag as DynamicItemBean
        // 当前未点赞,就点赞
        if (bean.isPraise == 0 && bean.dynamicId != 0) {
            viewModel.requestDynamicPraise(bean.dynamicId,1)
        }
    }

    private fun toUserinfoActivity(memberId: Int) {
        val activity = activity ?: return
        UserInfoNewActivity.start(activity, memberId)
    }

    private fun toDynamicCommentActivity(item: View) {
        val activity = activity ?: return
        val bean = item.tag as DynamicItemBean
        // Comment mode passes 1 and no comment id; the reply path below passes 2 and the comment
        // id.
        DynamicCommentActivity.start(activity, bean.dynamicId, 1, null, bean.nickName)
    }

    private fun toDynamicCommentReplyActivity(item: DynamicComment) {
        val activity = activity ?: return
        // A reply addresses the comment author's nickname rather than the post author's.
        DynamicCommentActivity.start(
            activity,
            item.dynamicId,
            2,
            item.id,
            item.commentMemberNickName
        )
    }

    private fun toDynamicDetail(item: View) {
        val bean = item.tag as DynamicItemBean
        activity?.run {
            // The transition name is built from the View's string form, and the view is handed
            // over as the shared element; the cast throws if the host is not a PureBaseActivity.
            item.transitionName = "transitionName$item"
            DynamicDetailsActivity.to(this as PureBaseActivity, item, bean)
        }
    }

    private fun toPersonalPage(item: View) {
        val bean = item.tag as DynamicItemBean
        activity?.run {
            UserInfoNewActivity.start(this, bean.memberId)
        }
    }

    private fun toPrivateLetterPage(item: DynamicItemBean) {
        context?.run {
            // Needs only a Context, so it runs whenever the fragment is attached.
            ConversationActivity.start(this, item.memberId, item.nickName)
        }
    }

    private fun showDeleteDynamicDialog(dynamicId: Int) {
        val activity = activity ?: return
        // Deletion runs only from the positive button; the negative button just dismisses.
        AlertDialog.Builder(activity)
            .setTitle(getString(com.rendalia.tianmi.R.string.delete))
            .setMessage(getString(R.string.delete_moment_hint))
            .setPositiveButton(getString(com.rendalia.tianmi.R.string.confirm)) { dialog, which ->
                viewModel.deleteDynamic(this, dynamicId)
            }
            .setNegativeButton(getString(com.rendalia.tianmi.R.string.give_up)) { dialog, which -> /*ignore*/ }
            .show()
    }

    private fun onClickDeleteComment(comment: DynamicComment) {
        // Only the comment's own author gets the sheet; long presses on other people's comments do
        // nothing.
        if (comment.memberId == self().id) {
            val activity = activity ?: return
            val dialog = SheetDialog.Builder(activity).apply {
                addMenu("删除") { _, _ ->
                    viewModel.requestDeleteComment(comment, comment.dynamicId)
                }
                addMenu("取消") { _, _ -> }
            }.create()
            dialog.show()
        }
    }

    private fun clickMore(item: View) {
        val activity = activity ?: return
        val bean = item.tag as DynamicItemBean
        val dialog = SheetDialog.Builder(activity).apply {
            // The two checks exclude each other: own posts offer delete through a confirmation
            // dialog, others' posts offer report with type 1, and cancel is always present.
            if (bean.memberId == self().id) {
                addMenu("删除") { _, _ ->
                    showDeleteDynamicDialog(bean.dynamicId)
                }
            }
            if (bean.memberId != self().id) {
                addMenu("举报") { _, _ ->
                    ReportActivity.start(activity, 1, bean.dynamicId)
                }
            }
            addMenu("取消") { _, _ -> }
        }.create()
        dialog.show()
    }

    private fun playVideo(item: View) {
        val activity = activity ?: return
        val bean = item.tag as DynamicItemBean
        // Returns silently when the row has no localVideoView or no first media URL; a missing
        // size becomes 0 and a missing cover an empty string.
        val video = item.findViewById<TianmiVideoView>(R.id.localVideoView) ?: return
        val url = bean.dynamicImgList.orEmpty().firstOrNull()?.imgUrl ?: return
        video.transitionName = "transition$video"

        DynamicVideoPlayActivity.to(
            activity as PureBaseActivity,
            video,
            url,
            bean.videoCoverPicture ?: "",
            bean.dynamicImgList.orEmpty().firstOrNull()?.width ?: 0,
            bean.dynamicImgList.orEmpty().firstOrNull()?.height ?: 0
        )
    }

    /**
     * Always pauses the current video first, then plays the row at the first fully visible
     * position. LinearLayoutManager reports -1 when no row is fully visible, for example when one
     * tall row fills the screen, and then nothing plays. For range [2, 4] the holder at 2 plays;
     * if it is not a square row, or not laid out, nothing plays and playingViewHolder keeps the
     * paused holder.
     */
    private fun tryPlayVideo(range: IntArray) {
        log("PlayVideo Fragment tryPlayVideo")
        playingViewHolder?.tryPauseVideo()
        if (range[0] == -1 || range[1] == -1) {
            return
        }
        val holder = binding.recyclerView.findViewHolderForAdapterPosition(range[0])
        if (holder is DynaAllFunctionSquareVH) {
            playingViewHolder = holder
            log("PlayVideo Fragment tryPlayVideo play")
            playingViewHolder?.tryPlayVideoUrl()
        }
    }

    /**
     * Same range logic as scrollListener, run against the current view from onResume.
     */
    private fun findRangeLinearInit(): IntArray {
        var range = intArrayOf(0, 0)
        when (val lm = binding.recyclerView.layoutManager) {
            is LinearLayoutManager -> {
                range = findRangeLinear(lm)
            }
        }
        this.tryPlayVideo(range)
        return range
    }

    /**
     * Both ends count only completely visible rows, so a partly shown video never autoplays.
     */
    private fun findRangeLinear(manager: LinearLayoutManager): IntArray {
        return intArrayOf(
            manager.findFirstCompletelyVisibleItemPosition(),
            manager.findLastCompletelyVisibleItemPosition()
        )
    }

}

//全部界面点击动态图文交互
const val ITEM_VIDEO_CLICK = "item_video_play_click"
/**
 * Action keys the adapter sends; handleAdapterListener compares against the same literals, so
 * changing a value here means changing it there too.
 */
const val ITEM_SQUARE_CLICK = "item_square_click"
const val ITEM_INFO_CLICK = "item_info_click"
const val ITEM_MORE_CLICK = "item_more_click"
const val ITEM_COMMENT_CLICK = "item_comment_click"
const val ITEM_LIKE_CLICK = "item_like_click"
const val ITEM_FOLLOW_CLICK = "item_follow_click"
const val ITEM_MESSAGE_CLICK = "item_message_click"
const val ITEM_PRAISE_CLICK = "item_praise_click"
const val ITEM_COMMENT_DELETE_ONLONGCLICK = "item_comment_delete_onlongclick"
const val ITEM_COMMENT_REPLY_CLICK = "item_comment_reply_click"
const val ITEM_COMMENT_HEAD_CLICK = "ITEM_COMMENT_HEAD_CLICK"

/**
 * Handled by toRemindMessage, which ignores the payload.
 */
const val ITEM_CLICK_NEW_MESSAGE_ALL = "ITEM_CLICK_NEW_MESSAGE_ALL"

/*
 * Shows the followed-users feed in a RecyclerView and routes every row action to navigation,
 * dialogs or view-model calls. Data comes from activity-scoped view models: the dynamicFollows
 * list is submitted to the adapter, the loading state drives the refresh spinner, and the remind
 * count from IndexViewModel is passed to the square view model. Rows report taps as an action
 * string plus a payload, which handleAdapterListener dispatches. One local broadcast receiver,
 * registered in initialViews and removed in onDestroyView, feeds chat-up, comment and like events
 * from other screens into the view model. Video autoplay picks the first completely visible row
 * when scrolling stops or the fragment resumes, and pauses it on any scroll or pause.
 */
package com.rendalia.tianmi.main.dynamic.listfollow

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.databinding.FragmentDynamicFollowListBinding
import com.rendalia.tianmi.main.ReportActivity
import com.rendalia.tianmi.main.chatup.ChatupDialog
import com.rendalia.tianmi.main.dynamic.DynamicCommentActivity
import com.rendalia.tianmi.main.home.feeds.video.DynamicVideoPlayActivity
import com.rendalia.tianmi.main.dynamic.details.DynamicDetailsActivity
import com.rendalia.tianmi.main.home.IndexViewModel
import com.rendalia.tianmi.main.letter.ConversationActivity
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.tools.others.getAppContext
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.widgets.dialog.AlertDialog
import com.rendalia.tianmi.widgets.dialog.SheetDialog
import com.rendalia.tianmi.widgets.recyclerview.RecyclerDataAdapterObserver
import com.rendalia.tianmi.widgets.videoview.TianmiVideoView

class DynaFollowFunctionFrag : PureBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if it is used
     * outside that window.
     */
    private var innerBinding: FragmentDynamicFollowListBinding? = null
    private val binding get() = innerBinding!!

    /**
     * The adapter lives as long as the fragment, not its view, so onDestroyView detaches it from
     * the RecyclerView and clears its listener.
     */
    private val adapter: DynaFollowFunctionSquareApt by lazy { DynaFollowFunctionSquareApt() }

    /**
     * Wraps the RecyclerView of the current binding; it is registered on the adapter in
     * initialViews and unregistered in onDestroyView.
     */
    private var viewDataAdapterObserver: RecyclerDataAdapterObserver? = null
    /**
     * Last holder told to play; it is paused on scroll, on pause and before another is chosen, and
     * released in onDestroyView.
     */
    private var playingViewHolder: DynaFollowFunctionSquareVH? = null

    /**
     * Internal so the broadcast receiver can call it; activityViewModels shares the instance with
     * other fragments of the same activity.
     */
    internal val squareViewModel: DynaFollowFunctionVM by activityViewModels()
    private val indexViewModel: IndexViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates a fresh binding after onDestroyView has cleared the old one, and reuses it
        // otherwise.
        innerBinding = innerBinding ?: FragmentDynamicFollowListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialViews()

        // Tied to viewLifecycleOwner so these observers stop when the view is destroyed and are
        // not duplicated when it is recreated.
        squareViewModel.dynamicFollows.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        squareViewModel.loading.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = isRefreshing(it)
        }
        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)

        indexViewModel.dynamicRemindCount.observe(viewLifecycleOwner) {
            log("====folow===="+it)
            squareViewModel.reducingMessageCount(it)
        }

        // Each time the view is created it loads data the same way a pull-to-refresh does.
        dispatchRequest()
    }

    /**
     * Rebinds every row, then re-chooses the autoplay row, since onPause paused the previous one.
     */
    override fun onResume() {
        super.onResume()
        tryUpdateByVisitorRoleChanged()
        findRangeLinearInit()
    }

    override fun onPause() {
        super.onPause()
        playingViewHolder?.tryPauseVideo()
    }


    private fun initialViews() {
        // The same receiver instance is registered for four actions; the single unregisterReceiver
        // call in onDestroyView removes all four registrations.
        LocalBroadcastManager.getInstance(getAppContext()).registerReceiver(resultReceiver, IntentFilter("com.rendalia.tianmi.actionChatupHomeRefresh"))
        LocalBroadcastManager.getInstance(getAppContext()).registerReceiver(resultReceiver, IntentFilter("com.rendalia.tianmi.actionDynamicComment"))
        LocalBroadcastManager.getInstance(getAppContext()).registerReceiver(resultReceiver, IntentFilter("com.rendalia.tianmi.actionDynamicDetailsLike"))
        LocalBroadcastManager.getInstance(getAppContext()).registerReceiver(resultReceiver, IntentFilter("com.rendalia.tianmi.actionDynamicCommentDelete"))

        // Must run after the binding exists, because the observer holds the current RecyclerView.
        viewDataAdapterObserver = RecyclerDataAdapterObserver(binding.recyclerView)

        binding.refreshLayout.setOnRefreshListener { dispatchRequest() }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            // The qualified name is needed because inside run the plain name adapter would refer
            // to the RecyclerView's own property.
            adapter = this@DynaFollowFunctionFrag.adapter
        }
        viewDataAdapterObserver?.let { adapter.registerAdapterDataObserver(it) }
        adapter.setListener(::handleAdapterListener)

        binding.recyclerView.addOnScrollListener(scrollListener)
        // Usually finds no completely visible row yet, so both positions are -1 and nothing plays.
        findRangeLinearInit()
    }

    /**
     * The cases use the string literals, not the constants at the bottom of the file, so the two
     * must stay equal. The payload type depends on the action: a row View whose tag is a
     * DynamicItemBean, an Int member id, a DynamicComment, or a DynamicItemBean. Any unlisted
     * action falls to the else branch and is cast to DynamicItemBean. A payload of the wrong type
     * throws ClassCastException, except in the like case, which returns.
     */
    private fun handleAdapterListener(action: String, item: Any?) {
        when(action) {
            "item_like_click" -> toLikeClick(item as? View ?: return)
            "item_praise_click" -> toUserinfoActivity(item as Int)
            "item_info_click" -> toPersonalPage(item as View)
            "item_comment_delete_onlongclick" -> onClickDeleteComment(item as DynamicComment)
            "ITEM_CLICK_NEW_MESSAGE" -> toRemindMessage()
            "item_more_click" -> clickMore(item as View)
            "item_follow_click" -> item as DynamicItemBean
            "item_message_click" -> toPrivateLetterPage(item as DynamicItemBean)
            "ITEM_COMMENT_HEAD_CLICK" -> toUserinfoActivity(item as Int)
            "item_comment_click" -> toDynamicCommentActivity(item as View)
            "item_comment_reply_click" -> toDynamicCommentReplyActivity(item as DynamicComment)
            "item_video_play_click" -> playVideo(item as View)
            "item_square_click" -> toDynamicDetail(item as View)
            "CHAT_UP_CLICK" -> requestChatUp(item as DynamicItemBean)
            else -> toFullscreenVideo(item as DynamicItemBean)
        }
    }

    /**
     * Gender 0 stops silently, and a gender equal to the current user's shows a toast and stops.
     * Gender 2 calls chatUp with the member id, and gender 1 goes through ChatupDialog. Any other
     * value does nothing.
     */
    private fun requestChatUp(data: DynamicItemBean) {
        val activity = activity ?: return
        if (data.gender==0){
            return
        }
        if(data.gender==self().gender){
            showToast("相同性别不允许搭讪")
            return
        }
        if(data.gender==2){
            squareViewModel.chatUp(data.memberId)
        }else if(data.gender==1){
            ChatupDialog(activity).show(data.memberId) { isChatUp ->
                if (isChatUp) {
                    // Besides this call with the dynamic id, the broadcast below also reaches this
                    // fragment's own receiver, which calls pushChatUp again with the member id.
                    squareViewModel.pushChatUp(data.dynamicId)
                    LocalBroadcastManager.getInstance(getAppContext()).sendBroadcast(Intent("com.rendalia.tianmi.actionChatupHomeRefresh")
                        .putExtra("memberId", data.memberId))
                }
            }
        }
    }

    override fun onDestroyView() {
        // Runs before innerBinding is cleared because every step up to the release reads binding;
        // super is called last.
        binding.recyclerView.adapter = null
        adapter.setListener(null)
        viewDataAdapterObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        binding.refreshLayout.setOnRefreshListener(null)
        LocalBroadcastManager.getInstance(getAppContext()).unregisterReceiver(resultReceiver)
        binding.recyclerView.removeOnScrollListener(scrollListener)
        playingViewHolder?.release()
        innerBinding = null
        super.onDestroyView()
    }

    private fun dispatchRequest() {
        indexViewModel.reqNewMessageCount()
        // Also requests the new-message count, so the header row and the list refresh together.
        squareViewModel.reqDyanmicSquare(true)
    }

    private fun tryUpdateByVisitorRoleChanged() {
        // Rebinds every row on each resume, whether or not anything changed.
        adapter.notifyDataSetChanged()
    }

    private fun onClickDeleteComment(comment: DynamicComment) {
        // Only the author of the comment gets the delete sheet; for other users the long-press
        // does nothing.
        if (comment.memberId == self().id) {
            val activity = activity ?: return
            SheetDialog.Builder(activity).run {
                addMenu("删除") { _, _ ->
                    squareViewModel.requestDeleteComment(comment, comment.dynamicId)
                }
                addMenu("取消") { _, _ -> }
            }.create().show()
        }
    }

    //点赞
    private fun toLikeClick(item: View) {
        val dynamicItemBean = item.tag as DynamicItemBean
        // A request, always with value 1, is sent only when isPraise is 0 and dynamicId is
        // non-zero; otherwise the tap is ignored.
        if (dynamicItemBean.isPraise == 0) {
            if (dynamicItemBean.dynamicId != 0) {
                squareViewModel.requestDynamicPraise(dynamicItemBean.dynamicId, 1)
            }
        }
    }

    //跳转到个人详情界面
    private fun toUserinfoActivity(memberId: Int) {
        val activity = activity ?: return
        UserInfoNewActivity.start(activity, memberId)
    }

    //跳转到评论回复界面
    private fun toDynamicCommentActivity(item: View) {
        val activity = activity ?: return
        val data = item.tag as DynamicItemBean
        // Mode 1 with a null comment id opens a new comment on the post; the reply path below
        // passes mode 2 and the comment's id.
        DynamicCommentActivity.start(activity, data.dynamicId, 1, null, data.nickName)
    }

    private fun toDynamicCommentReplyActivity(item: DynamicComment) {
        val activity = activity ?: return
        DynamicCommentActivity.start(activity, item.dynamicId, 2, item.id, item.commentMemberNickName)
    }

    private fun toDynamicDetail(item: View) {
        val data = item.tag as DynamicItemBean
        activity?.let {
            // Built from the view's toString, which includes its identity hash, so each row view
            // gets a different shared-element name.
            item.transitionName = "transitionName"+item
            DynamicDetailsActivity.to(it as PureBaseActivity, item, data)
        }
    }

    private fun toPersonalPage(item: View) {
        val data = item.tag as DynamicItemBean
        activity?.let { UserInfoNewActivity.start(it, data.memberId) }
    }

    private fun toPrivateLetterPage(item: DynamicItemBean) {
        context?.let { ConversationActivity.start(it, item.memberId, item.nickName) }
    }


    private fun showDeleteDynamicDialog(dynamicId: Int) {
        val activity = activity ?: return
        AlertDialog.Builder(activity).setTitle(getString(R.string.delete)).setMessage(getString(R.string.delete_moment_hint))
            .setPositiveButton(getString(R.string.confirm)){ _, _ ->
                squareViewModel.deleteDynamic(this@DynaFollowFunctionFrag, dynamicId)
            }.setNegativeButton(getString(R.string.give_up)){_,_ ->

            }.show()
    }


    private fun clickMore(item: View) {
        val activity = activity ?: return
        val dynamicItemBean = item.tag as DynamicItemBean
        SheetDialog.Builder(activity).run {
            // The two checks are complementary, so the sheet holds either delete (own post) or
            // report (another user's post), plus cancel.
            if (dynamicItemBean.memberId == self().id) {
                addMenu("删除") { _, _ ->
                    showDeleteDynamicDialog(dynamicItemBean.dynamicId)
                }
            }
            if (dynamicItemBean.memberId != self().id) {
                addMenu("举报") { _, _ ->
                    ReportActivity.start(activity, 1, dynamicItemBean.dynamicId)
                }
            }
            addMenu("取消") { _, _ -> }
        }.create().show()
    }

    private fun playVideo(item: View) {
        val activity = activity ?: return
        val dynamicItemBean = item.tag as DynamicItemBean
        val localVideoView = item.findViewById<TianmiVideoView>(R.id.localVideoView) ?: return
        // Only the first entry of dynamicImgList is used for the URL, width and height. An empty
        // or null list gives a null URL and nothing opens. A missing cover becomes "" and missing
        // sizes become 0.
        val videoUrl = dynamicItemBean.dynamicImgList.orEmpty().firstOrNull()?.imgUrl
        videoUrl?.let {
            localVideoView.transitionName = "transition" + localVideoView
            DynamicVideoPlayActivity.to(
                activity as PureBaseActivity,
                localVideoView,
                it,
                dynamicItemBean.videoCoverPicture ?: "",
                dynamicItemBean.dynamicImgList.orEmpty().firstOrNull()?.width ?: 0,
                dynamicItemBean.dynamicImgList.orEmpty().firstOrNull()?.height ?: 0
            )
        }
    }

    private fun toFullscreenVideo(item: DynamicItemBean) {
        val activity = activity ?: return
        val vodUrl = item.videoUrl
        // A null videoUrl does nothing.
        vodUrl?.let{
            DynamicVideoPlayActivity.startActivity(activity, vodUrl, item.nickName)
        }
    }

    private fun toRemindMessage() {
        val activity = activity ?: return
        // Marks the messages read before opening the list of them.
        indexViewModel.readDynamicMessage()
        DynaRemindMsgActivity.start(activity)
    }

    // Plays the video of the first completely visible item, pausing the previous one
    private fun getViewHolderPlay(range: IntArray) {
        // The previous holder is paused even when nothing new will play. When a position is -1 (no
        // completely visible row), playingViewHolder keeps the paused old holder.
        playingViewHolder?.tryPauseVideo()
        if (range[0] == -1 || range[1] == -1) { return }

        val viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(range[0])
        // Only square rows play. For example, with range [0, 2] and the new-message header at
        // position 0, the holder is a DynaFollowFunctionMsgVH and nothing plays.
        if (viewHolder is DynaFollowFunctionSquareVH) {
            playingViewHolder = viewHolder
            playingViewHolder?.tryPlayVideoUrl()
        }
    }

    /**
     * Any movement pauses the current video; a new one is chosen only when scrolling settles to
     * idle.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // IntArray(2) starts as [0, 0], so with a layout manager other than
                // LinearLayoutManager, position 0 would be tried.
                var range = IntArray(2)
                when (val layoutManager = recyclerView.layoutManager) {
                    is LinearLayoutManager -> { range = findRangeLinear(layoutManager) }
                }
                getViewHolderPlay(range)
                log("DynaAllFunctionFrag range: ${range[0]} to ${range[1]}")
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            playingViewHolder?.tryPauseVideo()
        }
    }

    /**
     * Lazy, so one instance serves both registration and unregistration; LocalBroadcastManager
     * matches receivers by instance.
     */
    private val resultReceiver by lazy { DynaFollowFunctionFragResultReceiverClosure2x1(this) }

    /**
     * Runs the same selection as the idle-scroll path, for the current layout.
     */
    private fun findRangeLinearInit(): IntArray {
        var range = IntArray(2)
        when (val layoutManager = binding.recyclerView.layoutManager) {
            is LinearLayoutManager -> { range = findRangeLinear(layoutManager) }
        }
        getViewHolderPlay(range)
        return range
    }

    /**
     * Only fully visible rows count; a partly visible row is skipped, and -1 is returned when no
     * row is fully visible.
     */
    private fun findRangeLinear(manager: LinearLayoutManager): IntArray {
        val f = manager.findFirstCompletelyVisibleItemPosition()
        val e = manager.findLastCompletelyVisibleItemPosition()
        return intArrayOf(f, e)
    }

}

/**
 * Each value must equal the literal in handleAdapterListener; changing one breaks dispatch for
 * that action.
 */
const val ITEM_SQUARE_CLICK = "item_square_click"
const val ITEM_MORE_CLICK = "item_more_click"
const val ITEM_INFO_CLICK = "item_info_click"
const val ITEM_COMMENT_CLICK = "item_comment_click"
const val ITEM_LIKE_CLICK = "item_like_click"
/**
 * The constant's name and its value differ; the value is what routes to playVideo.
 */
const val ITEM_VIDEO_CLICK = "item_video_play_click"

/**
 * Sent by DynaFollowFunctionMsgVH with a null payload.
 */
const val ITEM_CLICK_NEW_MESSAGE = "ITEM_CLICK_NEW_MESSAGE"



// 评论删除的时候
const val ITEM_COMMENT_DELETE_ONLONGCLICK = "item_comment_delete_onlongclick"

// 评论回复按钮的点击
const val ITEM_COMMENT_REPLY_CLICK = "item_comment_reply_click"

/**
 * Payload is a DynamicItemBean, used to open a conversation with its member.
 */
const val ITEM_MESSAGE_CLICK = "item_message_click"


// 动态关注的事件
const val ITEM_FOLLOW_CLICK = "item_follow_click"

/**
 * Payload is an Int member id, not a View.
 */
const val ITEM_PRAISE_CLICK = "item_praise_click"


// 评论的头像点击
const val ITEM_COMMENT_HEAD_CLICK = "ITEM_COMMENT_HEAD_CLICK"

/*
 * Shows one kind of dynamic feed in a pull-to-refresh RecyclerView and turns adapter callbacks
 * into navigation, dialogs and view-model requests. The list type comes from the arguments set by
 * newInstance and feeds the DynamicViewModel factory. The model's dataList and loading LiveData
 * drive the adapter and the refresh spinner, and IndexController's remind count is pushed back
 * into the model. For inline video, the holder at the first completely visible position plays when
 * scrolling stops or the page resumes, and is paused or released on scroll, pause or view
 * teardown. Everything wired in initialViews, including a local broadcast receiver for five
 * actions, is undone in onDestroyView before the binding is dropped.
 */
package com.rendalia.tianmi.main.dynamic.listall

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.InputActivity
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.databinding.FragmentDynamicAllListBinding
import com.rendalia.tianmi.main.ReportActivity
import com.rendalia.tianmi.main.chatup.ChatupDialog
import com.rendalia.tianmi.main.dynamic.DynamicVideoPlayActivity
import com.rendalia.tianmi.main.dynamic.details.DynamicDetailsActivity
import com.rendalia.tianmi.main.dynamic.listfollow.DynaRemindMsgActivity
import com.rendalia.tianmi.main.home.IndexController
import com.rendalia.tianmi.main.letter.ConversationActivity
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.widgets.dialog.AlertDialog
import com.rendalia.tianmi.widgets.dialog.SheetDialog
import com.rendalia.tianmi.widgets.recyclerview.RecyclerDataAdapterObserver

// Dynamic list page for a single list type
class DynamicCellFragment : PureBaseFragment() {

    /**
     * Kept so onDestroyView can unregister the same observer instance that initialViews registered
     * on the adapter.
     */
    private var viewDataAdapterObserver: RecyclerDataAdapterObserver? = null
    /**
     * Non-null only between onCreateView and the end of onDestroyView.
     */
    private var innerBinding: FragmentDynamicAllListBinding? = null

    /**
     * Throws if read outside the view lifecycle, so every use must happen while the view exists.
     */
    private val binding get() = innerBinding!!
    private val adapter: DynamicAdapter by lazy {
        DynamicAdapter()
    }
    /**
     * Requires the fragment to be built through newInstance: without the arguments the !! throws
     * the first time the view model is created.
     */
    private val type: Int by lazy { arguments?.getInt(EXTRA_TYPE)!! }
    /**
     * The factory receives the list type, so each list type gets its own view-model data.
     */
    val viewModel: DynamicViewModel by viewModels { DynamicViewModelFactory(type) }
    /**
     * The one holder whose video may be playing; every new play pauses this one first, so at most
     * one plays at a time.
     */
    private var playingViewHolder: DynamicViewHolder? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Playback is only chosen once the list settles. While it moves, onScrolled keeps
            // pausing.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val range = when (val manager = recyclerView.layoutManager) {
                    is LinearLayoutManager -> {
                        findRangeLinear(manager)
                    }
                    else -> {
                        // Any other layout manager falls back to [0, 0], which targets the item at
                        // position 0.
                        intArrayOf(0, 0)
                    }
                }
                tryPlayVideo(range)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Runs for every scroll step, so a playing video pauses as soon as the list moves.
            playingViewHolder?.tryPauseVideo()
        }
    }

    /**
     * Lazy, so the registered and unregistered receiver are the same instance across the view
     * lifecycle.
     */
    private val resultReceiver by lazy { DynamicCellResultReceiver(this) }

    override fun onResume() {
        super.onResume()
        // Re-picks the visible video on return to the page; the binding already exists here
        // because onResume follows onViewCreated.
        tryResumeVideo()
    }

    override fun onPause() {
        super.onPause()
        playingViewHolder?.tryPauseVideo()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // onDestroyView nulls innerBinding, so each new view normally inflates afresh; an existing
        // binding is reused only if one is still held.
        innerBinding = innerBinding ?: FragmentDynamicAllListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialViews()

        // Observers use viewLifecycleOwner, so they stop with the view rather than the fragment
        // and do not stack up when the view is recreated.
        viewModel.dataList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        viewModel.loading.observe(viewLifecycleOwner) { value ->
            binding.refreshLayout.isRefreshing = value.isRefreshing
        }
        // Each change in the global remind count is handed to the model so it can adjust its
        // unread state.
        IndexController.dynamicRemindCount.observe(viewLifecycleOwner) {
            viewModel.reducingUnread(it)
        }

        // Initial load passes true, which skips the new-message count request that a manual
        // refresh makes.
        requestDispatch(true)
    }

    override fun onDestroyView() {
        // Everything is detached while the binding still exists; reading binding after
        // innerBinding is nulled would throw.
        binding.recyclerView.adapter = null
        adapter.listener = null
        viewDataAdapterObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(resultReceiver)
        binding.refreshLayout.setOnRefreshListener(null)
        binding.recyclerView.removeOnScrollListener(scrollListener)
        // Releases rather than pauses, since the holder's view is going away with this view.
        playingViewHolder?.tryReleaseVideo()
        this.innerBinding = null
        super.onDestroyView()
    }

    private fun initialViews() {
        // The fragment listens for its own chat-up refresh action as well, so the broadcast sent
        // from requestChatUp also reaches this receiver.
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.rendalia.tianmi.actionChatupHomeRefresh")
        intentFilter.addAction("com.rendalia.tianmi.actionDynamicComment")
        intentFilter.addAction("com.rendalia.tianmi.actionDynamicDetailsLike")
        intentFilter.addAction("com.rendalia.tianmi.actionDynamicCommentDelete")
        intentFilter.addAction("com.rendalia.tianmi.actionDynamicDelete")
        LocalBroadcastManager.getInstance(Util.appContext).registerReceiver(resultReceiver, intentFilter)

        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.setOnRefreshListener {
            requestDispatch(false)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        // Item animations are turned off, so list updates are not animated.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        viewDataAdapterObserver = RecyclerDataAdapterObserver(binding.recyclerView)
        adapter.registerAdapterDataObserver(viewDataAdapterObserver!!)
        // Routes every adapter event through handleAdapterListener by action string.
        adapter.listener = ::handleAdapterListener
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    private fun requestDispatch(init: Boolean) {
        if (!init) {
            // Only a user-triggered refresh asks IndexController for a new message count.
            IndexController.reqNewMessageCount()
        }
        viewModel.requestList(true)
    }

    //动态监听事件处理
    fun handleAdapterListener(action: String, item: Any?) {
        // Most branches hard-cast item, so an action sent with the wrong payload type throws
        // ClassCastException. item_follow_click and item_message_click use safe casts instead, and
        // unknown actions are ignored.
        when (action) {
            "ITEM_CLICK_NEW_MESSAGE_ALL" -> toRemindMessage()
            "item_info_click" -> toPersonalPage(item as DynamicItemBean)
            "item_square_click" -> toDynamicDetail(item as View)
            "item_comment_click" -> toDynamicCommentActivity(item as DynamicItemBean)
            "item_comment_reply_click" -> toDynamicCommentReplyActivity(item as DynamicComment)
            "item_follow_click" -> viewModel.reqFollow(item as? DynamicItemBean)
            "item_praise_click" -> toUserinfoActivity(item as Int)
            "ITEM_COMMENT_HEAD_CLICK" -> toUserinfoActivity(item as Int)
            "LETTER_CLICK" -> toPrivateLetterPage(item as DynamicItemBean)
            "item_more_click" -> clickMore(item as DynamicItemBean)
            "item_video_play_click" -> playVideo(item as View)
            "CHAT_UP_CLICK" -> requestChatUp(item as DynamicItemBean)
            "item_message_click" -> {
                (item as? DynamicItemBean)?.let {
                    ConversationActivity.startPrivateChat(context, it.memberId, it.nickName)
                }
            }
        }
    }

    private fun requestChatUp(data: DynamicItemBean?) {
        if (data == null) return
        val activity = activity ?: return
        // Gender 0 is dropped silently, and a gender equal to the current user's shows a toast and
        // stops.
        if (data.gender == 0) return
        if (data.gender == Util.self().gender) {
            Util.showToast("相同性别不允许搭讪")
            return
        }
        // Gender 2 requests directly. Gender 1 first checks chatUpStatus, where 2 means a toast
        // and no request, and otherwise goes through ChatupDialog. Any other value does nothing.
        if (data.gender == 2) {
            viewModel.requestChatUp(data.memberId)
        } else if (data.gender == 1) {
            if (data.chatUpStatus == 2) {
                Util.showToast("今日已经搭讪过他了哦~请耐心等待回复")
                return
            }
            // The callback acts only on a true status: it updates the item locally by dynamicId,
            // then broadcasts the refresh with the memberId.
            ChatupDialog(activity, 3).show(data.memberId) { status ->
                if (!status) return@show
                viewModel.reducingChatUpStatusToTrue(data.dynamicId)
                LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(
                    Intent("com.rendalia.tianmi.actionChatupHomeRefresh").putExtra("memberId", data.memberId)
                )
            }
        }
    }

    private fun toRemindMessage() {
        val activity = activity ?: return
        // Marks dynamic messages read before opening the remind page.
        IndexController.readDynamicMessage()
        DynaRemindMsgActivity.start(activity)
    }

    private fun toUserinfoActivity(memberId: Int) {
        val activity = activity ?: return
        UserInfoNewActivity.start(activity, memberId)
    }

    //动态评论
    private fun toDynamicCommentActivity(data: DynamicItemBean) {
        val context = this.context ?: return
        // The listener gets the context, this fragment and the post, so it can act on the entered
        // comment.
        InputActivity.start(context, true, 48, "发表评论", "", false, false, DynamicCommentInputListener(context, this, data))
    }

    //动态回复
    private fun toDynamicCommentReplyActivity(item: DynamicComment) {
        val context = this.context ?: return
        InputActivity.start(context, true, 48, "回复 ${item.commentMemberNickName}", "", false, false, DynamicCommentReplyInputListener(context, this, item))
    }

    private fun toDynamicDetail(item: View) {
        // The clicked view's tag must hold the DynamicItemBean; otherwise the click is ignored.
        val data = item.tag as? DynamicItemBean ?: return
        activity?.let {
            // The name is built from the view's toString, which gives each view instance its own
            // transition name.
            item.transitionName = "transitionName$item"
            // Assumes the host activity is a PureBaseActivity; any other host throws on the cast.
            DynamicDetailsActivity.to(it as PureBaseActivity, item, data)
        }
    }

    private fun toPersonalPage(dynamicItemBean: DynamicItemBean) {
        activity?.let {
            UserInfoNewActivity.start(it, dynamicItemBean.memberId)
        }
    }

    private fun toPrivateLetterPage(item: DynamicItemBean) {
        context?.let {
            ConversationActivity.startPrivateChat(it, item.memberId, item.nickName)
        }
    }

    private fun showDeleteDynamicDialog(dynamicId: Int) {
        val activity = activity ?: return
        AlertDialog.Builder(activity)
            .setTitle(getString(R.string.delete))
            .setMessage(getString(R.string.delete_moment_hint))
            .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                viewModel.requestDeleteDynamic(this, dynamicId)
            }
            .setNegativeButton(getString(R.string.give_up)) { _, _ -> }.show()
    }

    private fun clickMore(dynamicItemBean: DynamicItemBean) {
        val activity = activity ?: return
        val builder = SheetDialog.Builder(activity)
        // A post owned by the current user gets only the delete entry, anyone else's only the
        // report entry, and cancel is always added last.
        if (dynamicItemBean.memberId == Util.self().id) {
            builder.addMenu("删除", menuClick = { _, _ ->
                showDeleteDynamicDialog(dynamicItemBean.dynamicId)
            })
        }
        if (dynamicItemBean.memberId != Util.self().id) {
            builder.addMenu("举报", menuClick = { _, _ ->
                ReportActivity.start(activity, 1, dynamicItemBean.dynamicId)
            })
        }
        builder.addMenu("取消", menuClick = { _, _ -> }).create().show()
    }

    private fun playVideo(item: View) {
        val activity = activity ?: return
        // Unlike toDynamicDetail, this is a hard cast, so a view without a DynamicItemBean tag
        // throws.
        val data = item.tag as DynamicItemBean
        val videoView = item.findViewById<View>(R.id.localVideoView) ?: return
        // Only the first media entry is used. Without a video view or a URL nothing opens, while a
        // missing cover becomes "" and a missing width or height becomes 0.
        val videoUrl = data.dynamicImgList?.firstOrNull()?.imgUrl ?: return
        videoView.transitionName = "transition$videoView"
        DynamicVideoPlayActivity.to(
            activity as PureBaseActivity,
            videoView,
            videoUrl,
            data.videoCoverPicture ?: "",
            data.dynamicImgList?.firstOrNull()?.width ?: 0,
            data.dynamicImgList?.firstOrNull()?.height ?: 0
        )
    }

    private fun tryPlayVideo(range: IntArray) {
        // Pauses the current video first, even when nothing new will play.
        playingViewHolder?.tryPauseVideo()
        // LinearLayoutManager reports -1 when no item is completely visible, for example a single
        // post taller than the screen. Such a range plays nothing.
        if (range[0] == -1 || range[1] == -1) return
        // Only the first completely visible item plays: a range of [3, 5] resumes position 3. If
        // that position holds another holder type, the old reference stays but is paused.
        val nextViewHolder = binding.recyclerView.findViewHolderForAdapterPosition(range[0])
        if (nextViewHolder is DynamicViewHolder) {
            this.playingViewHolder = nextViewHolder
            nextViewHolder.tryResumeVideo()
        }
    }

    private fun tryResumeVideo(): IntArray {
        // Uses the same range rule as the scroll listener, so resume and scroll-stop pick the same
        // item.
        val range = when (val manager = binding.recyclerView.layoutManager) {
            is LinearLayoutManager -> {
                findRangeLinear(manager)
            }
            else -> {
                intArrayOf(0, 0)
            }
        }
        tryPlayVideo(range)
        return range
    }

    /**
     * Returns [first, last] completely visible adapter positions, and either may be -1.
     */
    private fun findRangeLinear(manager: LinearLayoutManager): IntArray {
        return intArrayOf(
            manager.findFirstCompletelyVisibleItemPosition(),
            manager.findLastCompletelyVisibleItemPosition()
        )
    }

    companion object {
        private const val EXTRA_TYPE = "type"

        /**
         * The only supported way to build this fragment, because the type property reads
         * EXTRA_TYPE from the arguments set here.
         */
        fun newInstance(@DynamicAllFragment.Type type: Int): DynamicCellFragment {
            return DynamicCellFragment().apply {
                this.arguments = Bundle().apply {
                    this.putInt(EXTRA_TYPE, type)
                }
            }
        }
    }
}

/*
 * Shows one member's dynamics in a pull-to-refresh list and turns taps on the rows into likes,
 * follows, comments, deletions, reports and screen changes. A view model, built for the member id
 * from the arguments, sends its list to the adapter and its loading state to the refresh spinner.
 * The first view setup and each pull-to-refresh ask it for the list again. The adapter reports
 * every tap through one callback keyed by a string, and handleAdapterListener routes each key to a
 * helper. Video autoplay follows the first completely visible row: it is chosen again when
 * scrolling stops and on resume, and paused on any scroll movement or pause.
 */
package com.rendalia.tianmi.main.dynamic.me

import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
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
import com.rendalia.tianmi.databinding.FragmentDynamicMineListBinding
import com.rendalia.tianmi.main.ReportActivity
import com.rendalia.tianmi.main.home.feeds.video.DynamicVideoPlayActivity
import com.rendalia.tianmi.main.dynamic.details.DynamicDetailsActivity
import com.rendalia.tianmi.main.letter.ConversationActivity
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.widgets.dialog.AlertDialog
import com.rendalia.tianmi.widgets.dialog.SheetDialog
import com.rendalia.tianmi.widgets.recyclerview.RecyclerDataAdapterObserver

class MineDynamicFragment : PureBaseFragment() {

    /**
     * newInstance stores the member id in the arguments, where memberId later reads it. If the
     * fragment is created without arguments, the lazy arguments!! read throws on first use.
     */
    companion object {
        const val MEMBER_ID = "member_id"
        fun newInstance(memberId: Int): MineDynamicFragment {
            return MineDynamicFragment().apply {
                arguments = Bundle().apply {
                    putInt(MEMBER_ID, memberId)
                }
            }
        }
    }

    private var innerBinding: FragmentDynamicMineListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws
     * because innerBinding is null.
     */
    private val binding get() = innerBinding!!

    private val memberId by lazy { arguments!!.getInt(MEMBER_ID) }
    private val adapter by lazy { MineDynamicAdapter() }
    private val viewModelFactory by lazy { MineDynamicViewModelFactory(memberId) }
    /**
     * The factory hands memberId to the view model. The viewModels delegate keeps one instance for
     * this fragment across configuration changes.
     */
    internal val viewModel by viewModels<MineDynamicViewModel> { viewModelFactory }

    /**
     * Created in initialViews for the list and registered on the adapter there. onDestroyView must
     * unregister it before the view is dropped.
     */
    private var viewDataAdapterObserver: RecyclerDataAdapterObserver? = null

    /**
     * Picks a row to play again, because onPause paused the video.
     */
    override fun onResume() {
        super.onResume()
        findRangeLinearInit()
    }

    override fun onPause() {
        super.onPause()
        playingViewHolder?.tryPauseVideo()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses a binding if one is still held. onDestroyView nulls it, so normally each new view
        // is inflated fresh.
        innerBinding = innerBinding ?: FragmentDynamicMineListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialViews()

        // Each emission replaces the adapter contents through submitList. Both observers stop with
        // the view lifecycle, not the fragment's.
        viewModel.dynamicDataAll.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = it.isRefreshing()
        }

        requestDispatch()
    }

    /**
     * Undoes what initialViews set up. innerBinding is cleared last so the lines above can still
     * reach the views.
     */
    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        adapter.setListener(null)
        viewDataAdapterObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        // unregisterReceiver removes this receiver for all four actions registered in initialViews
        // at once.
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(resultReceiver)

        binding.refreshLayout.setOnRefreshListener(null)
        binding.recyclerView.removeOnScrollListener(scrollListener)

        // Called after the scroll listener is removed, so no later scroll event can pause the
        // released holder.
        playingViewHolder?.release()

        innerBinding = null
        super.onDestroyView()
    }

    private fun initialViews() {
        // The same receiver instance is registered once per action. Each call adds one more filter
        // for it.
        LocalBroadcastManager.getInstance(Util.appContext)
            .registerReceiver(resultReceiver, IntentFilter("com.rendalia.tianmi.actionDynamicComment"))
        LocalBroadcastManager.getInstance(Util.appContext)
            .registerReceiver(resultReceiver, IntentFilter("com.rendalia.tianmi.actionDynamicDetailsLike"))
        LocalBroadcastManager.getInstance(Util.appContext)
            .registerReceiver(resultReceiver, IntentFilter("com.rendalia.tianmi.actionDynamicCommentDelete"))
        LocalBroadcastManager.getInstance(Util.appContext)
            .registerReceiver(resultReceiver, IntentFilter("com.rendalia.tianmi.actionDynamicDelete"))

        binding.recyclerView.run {
            viewDataAdapterObserver = RecyclerDataAdapterObserver(this)
        }

        binding.refreshLayout.apply {
            setColorSchemeResources(R.color.pull_refresh)
            setOnRefreshListener {
                requestDispatch()
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // With no item animator, changed rows are rebound in place without the default change
            // animation.
            itemAnimator = null
            adapter = this@MineDynamicFragment.adapter
        }

        // Registered only after the adapter is attached to the list.
        viewDataAdapterObserver?.let { adapter.registerAdapterDataObserver(it) }
        adapter.setListener(::handleAdapterListener)

        binding.recyclerView.addOnScrollListener(scrollListener)

        // Tries autoplay right away. Before any rows are laid out, both completely visible
        // positions are -1, and getViewHolderPlay returns without playing.
        findRangeLinearInit()
    }


    /**
     * Only the idle state triggers a search. With a layout manager other than LinearLayoutManager,
     * the range stays at 0,0 and row 0 is tried.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            var range = intArrayOf(0, 0)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    when (val layoutManager = recyclerView.layoutManager) {
                        is LinearLayoutManager -> {
                            range = findRangeLinear(layoutManager)
                        }

                    }
                    getViewHolderPlay(range)
                }
            }
        }

        // Every scroll step pauses the current video, so nothing plays while the list moves.
        // Playback is chosen again once scrolling goes idle.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            playingViewHolder?.tryPauseVideo()
        }
    }

    /**
     * Passes true for both the first load and pull-to-refresh.
     */
    private fun requestDispatch() {
        viewModel.reqDynamicSquare(true)
    }

    /**
     * Keys not listed here are ignored. Most branches use safe casts, so data of another type
     * skips the action silently. Keys are matched exactly, including the upper-case comment-head
     * key.
     */
    internal fun handleAdapterListener(
        what: String,
        data: Any?,
    ) {
        when (what) {
            "item_like_click" -> (data as? DynamicItemBean)?.let { toLikeClick(it) }
            "item_praise_click" -> (data as? Int)?.let { toUserinfoActivity(it) }
            "item_info_click" -> (data as? DynamicItemBean)?.let { toPersonalPage(it) }
            "item_comment_delete_onlongclick" -> onClickDeleteComment(
                data as DynamicComment
            )
            "item_more_click" -> (data as? DynamicItemBean)?.let {
                clickMore(it)
            }
            "item_follow_click" -> (data as? DynamicItemBean)?.let { viewModel.reqFollow(it) }
            "item_message_click" -> (data as? DynamicItemBean)?.let { toPrivateLetterPage(it) }
            "ITEM_COMMENT_HEAD_CLICK" -> (data as? Int)?.let {
                toUserinfoActivity(it)
            }
            "item_comment_click" -> (data as? DynamicItemBean)?.let {
                toDynamicCommentActivity(it)
            }
            "item_comment_reply_click" -> (data as? DynamicComment)?.let {
                toDynamicCommentReplyActivity(it)
            }
            "item_video_play_click" -> (data as? View)?.let {
                playVideo(it)
            }
            "item_square_click" -> (data as? View)?.let {
                toDynamicDetail(it)
            }

        }
    }

    /**
     * Sends a like only when isPraise is 0 and the id is nonzero. Tapping an already liked item
     * does nothing here.
     */
    private fun toLikeClick(dynamicItemBean: DynamicItemBean) {
        if (dynamicItemBean.isPraise == 0) {
            if (dynamicItemBean.dynamicId != 0) {
                viewModel.requestDynamicPraise(dynamicItemBean.dynamicId, 1)
            }
        }
    }

    /**
     * Does nothing while the fragment has no activity, as do the other navigation helpers below.
     */
    private fun toUserinfoActivity(memberId: Int) {
        activity?.let { act ->
            UserInfoNewActivity.start(act, memberId)
        }

    }

    /**
     * Opens the shared input screen at the top. The listener is built with the context, this
     * fragment and the dynamic being commented on.
     */
    private fun toDynamicCommentActivity(data: DynamicItemBean) {
        context?.let { ctx ->
            InputActivity.start(
                ctx, true, Gravity.TOP, "发表评论",
                "", false, false, MineDynamicCommentInputListener(ctx, this, data)
            )
        }
    }

    /**
     * Same input screen as for comments, but the title carries the nickname of the comment's
     * author and the listener gets the comment.
     */
    private fun toDynamicCommentReplyActivity(item: DynamicComment) {
        activity?.let { ac ->
            InputActivity.start(
                ac,
                true,
                Gravity.TOP,
                "回复 ${item.commentMemberNickName}",
                "",
                false,
                false,
                MineDynamicCommentReplyInputListener(ac, this, item)
            )
        }
    }

    /**
     * Returns without navigating if the view's tag is not a DynamicItemBean or the fragment is
     * detached. The transition name is built from the view's toString, which differs for each view
     * object, and is set before the view is handed over.
     */
    private fun toDynamicDetail(item: View) {
        val bean = item.tag as? DynamicItemBean ?: return
        val act = activity ?: return
        item.transitionName = "transitionName${item}"
        DynamicDetailsActivity.to((act as PureBaseActivity), item, bean)
    }

    private fun toPersonalPage(dynamicItemBean: DynamicItemBean) {
        activity?.let { act ->
            UserInfoNewActivity.start(act, dynamicItemBean.memberId)
        }
    }

    private fun toPrivateLetterPage(item: DynamicItemBean) {
        context?.let { ConversationActivity.startPrivateChat(it, item.memberId, item.nickName) }
    }

    /**
     * Deletion runs only on the positive button. The negative button just closes the dialog.
     */
    private fun showDeleteDynamicDialog(dynamicId: Int) {
        activity?.let { ct ->
            AlertDialog.Builder(ct)
                .setTitle(getString(R.string.delete))
                .setMessage(getString(R.string.delete_moment_hint))
                .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                    viewModel.deleteDynamic(this, dynamicId)
                }
                .setNegativeButton(getString(R.string.give_up)) { _, _ ->
                }
                .show()
        }
    }

    /**
     * Only the comment's own author gets the menu. Long-pressing anyone else's comment does
     * nothing.
     */
    private fun onClickDeleteComment(comment: DynamicComment) {
        if (comment.memberId == Util.self().id) {
            activity?.let { ct ->
                SheetDialog.Builder(ct)
                    .addMenu("删除") { _, _ ->
                        viewModel.requestDeleteComment(comment, comment.dynamicId)
                    }
                    .addMenu("取消") { _, _ ->
                    }.create().show()
            }
        }
    }

    /**
     * The two checks are complementary, so the sheet holds exactly one of delete or report,
     * followed by cancel. Delete does not act at once: it opens the confirmation dialog first.
     */
    private fun clickMore(dynamicItemBean: DynamicItemBean) {
        activity?.let { ct ->
            val builder = SheetDialog.Builder(ct)
            if (dynamicItemBean.memberId == Util.self().id) {
                builder.addMenu("删除") { _, _ ->
                    showDeleteDynamicDialog(dynamicItemBean.dynamicId)
                }
            }
            if (dynamicItemBean.memberId != Util.self().id) {
                builder.addMenu("举报") { _, _ ->
                    ReportActivity.start(ct, 1, dynamicItemBean.dynamicId)
                }
            }
            builder.addMenu("取消") { _, _ ->
            }.create().show()
        }
    }

    /**
     * Needs an attached activity, a localVideoView child and the URL of the first entry in
     * dynamicImgList. If any is missing, the method returns without opening the player.
     */
    private fun playVideo(item: View) {
        val activity = activity ?: return
        val bean = item.tag as DynamicItemBean
        val baseVideoView: View = item.findViewById(R.id.localVideoView) ?: return

        val dynamicUrl = bean.dynamicImgList?.firstOrNull()?.imgUrl ?: return
        //videoView的TransitionName设置
        baseVideoView.transitionName = "transition$baseVideoView"
        // A missing cover falls back to an empty string, and missing sizes fall back to 0.
        val coverPicture = bean.videoCoverPicture ?: ""
        val width = bean.dynamicImgList?.firstOrNull()?.width ?: 0
        val height = bean.dynamicImgList?.firstOrNull()?.height ?: 0
        DynamicVideoPlayActivity.to(activity as PureBaseActivity, baseVideoView, dynamicUrl, coverPicture, width, height)
    }

    // Plays the video of the first completely visible item, if it holds one.
    private fun getViewHolderPlay(range: IntArray) {
        playingViewHolder?.tryPauseVideo()
        // Only the first completely visible position picks the row. The last position is used only
        // in the -1 check below.
        val firstPosition = range[0]
        val lastPosition = range[1]
        if (firstPosition == -1 || lastPosition == -1) {
            return
        }
        val viewHolderForAdapterPosition =
            binding.recyclerView.findViewHolderForAdapterPosition(firstPosition)
        // For other holder types, playingViewHolder keeps the previous holder, which was already
        // paused above.
        if (viewHolderForAdapterPosition is MineDynamicViewHolder) {
            playingViewHolder = viewHolderForAdapterPosition
            playingViewHolder?.tryPlayVideoUrl()
        }
    }

    /**
     * Reads the current visible range and immediately acts on it, so calling this also pauses and
     * restarts playback.
     */
    private fun findRangeLinearInit(): IntArray {
        var wrapRange = intArrayOf(0, 0)
        when (val layoutManager = binding.recyclerView.layoutManager) {
            is LinearLayoutManager -> {
                wrapRange = findRangeLinear(layoutManager)
            }
        }
        getViewHolderPlay(wrapRange)
        return wrapRange
    }

    /**
     * Uses completely visible rows, so a row cut off at the top is skipped. For example, with row
     * 3 half hidden and rows 4 to 6 fully shown, the result is 4 and 6.
     */
    private fun findRangeLinear(layoutManager: LinearLayoutManager): IntArray {
        val findFirstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        val findLastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        return intArrayOf(findFirstVisibleItemPosition, findLastVisibleItemPosition)
    }

    /**
     * The holder last told to play. It is paused on scroll and pause, and released in
     * onDestroyView.
     */
    private var playingViewHolder: MineDynamicViewHolder? = null

    /**
     * Lazy, so the receiver is created at the first registration in initialViews. That same
     * instance is later passed to unregisterReceiver.
     */
    private val resultReceiver by lazy { MineDynamicResultReceiver(this) }
}

/*
 * Shows one dynamic's detail screen: a top card followed by its comments in a RecyclerView, fed by
 * the view model's dynamicDetailsList and loading LiveData. Taps inside rows arrive as action
 * strings through the adapter listener and open profiles, the comment composer or the video
 * player, or send praise and delete requests. A local broadcast carrying a newly posted comment is
 * forwarded to the view model so the list can update in place. Video playback follows scrolling:
 * when scrolling stops, the first fully visible item is played if it is a video top card, and it
 * is paused once more than half of it passes the list's top or bottom edge.
 */
package com.rendalia.tianmi.main.home.feeds.detail.new_

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicDetail
import com.rendalia.tianmi.databinding.ActivityDynamicDetailNewBinding
import com.rendalia.tianmi.main.home.feeds.DynamicCommentActivity
import com.rendalia.tianmi.main.home.feeds.video.DynamicVideoPlayActivity
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.tools.ScreenUtils
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.widgets.dialog.SheetDialog
import com.rendalia.tianmi.widgets.recyclerview.RecyclerDataAdapterObserver

/**
 * Owns the binding, adapter, scroll listener and broadcast receiver, and sets them up in onCreate
 * and tears them down in onDestroy.
 */
class DynamicDetailsActivity: PureBaseActivity() {

    /**
     * Each intent extra is read lazily on first use and falls back to 0 when the intent lacks it.
     */
    private val memberId by lazy { intent.getIntExtra(MEMBER_ID, 0) }
    private val dynamicId by lazy { intent.getIntExtra(DYNAMIC_ID, 0) }
    private val likeNum by lazy { intent.getIntExtra(DYNAMIC_LIKE_NUM, 0) }

    private val binding by lazy { ActivityDynamicDetailNewBinding.inflate(layoutInflater) }

    /**
     * Carries the dynamic id and like count from the intent into the view model, so both must be
     * readable before viewModel is first touched.
     */
    private val viewModelFactory by lazy { DynamicDetailsViewModelFactory(dynamicId, likeNum) }
    /**
     * Kept internal so DynamicDetailsActivityResultReceiverClosure2x1 can push received comments
     * into it.
     */
    internal val viewModel: DynamicDetailsViewModel by viewModels { viewModelFactory }

    /**
     * Built once, on first access, by DynamicDetailsActivityAdapterClosure2.
     */
    private val adapter by lazy(DynamicDetailsActivityAdapterClosure2)
    //videoView
    private var playingIndex: Int = -1
    /**
     * Top card most recently given a video to play; scrolling pauses it and onDestroy releases it.
     * playingIndex stays -1 until a video starts, so onScrolled finds no view before then.
     */
    private var playingViewHolder: DynamicDetailsTopViewHolder?  = null

    //recycle
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Kept so onDestroy can unregister the same observer instance from the adapter.
     */
    private var viewDataAdapterObserver: RecyclerDataAdapterObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Requests start before the list is wired up; the observers added below still receive the
        // latest LiveData values once registered.
        dispatchRequest()
        initialViews()

        viewModel.dynamicDetailsList.observe(this) {
            adapter.submitList(it)
        }

        viewModel.loading.observe(this) {
            // The swipe spinner simply mirrors the loading state, whether the load came from
            // onCreate or from a pull.
            binding.refreshLayout.isRefreshing = it.isRefreshing
        }

        binding.run {
            imgDynamicDetailsBack.setOnClickCallback {
                finish()
            }
        }

        // Registered on the application context and removed in onDestroy; both the filter and the
        // receiver's own check use the same action string.
        LocalBroadcastManager.getInstance(appContext)
            .registerReceiver(resultReceiver, IntentFilter("com.rendalia.tianmi.actionDynamicComment"))
    }

    private fun initialViews() {
        binding.run {
            viewDataAdapterObserver = RecyclerDataAdapterObserver(recyclerView)
            refreshLayout.run {
                setColorSchemeResources(R.color.pull_refresh)
                setOnRefreshListener { dispatchRequest() }
            }

            linearLayoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.layoutManager = linearLayoutManager
            // With no item animator, submitted lists change rows without change animations.
            recyclerView.itemAnimator = null
            recyclerView.adapter = adapter
            viewDataAdapterObserver?.let {
                adapter.registerAdapterDataObserver(it)
            }
            // Every row click, whether on the top card or a comment, is delivered to
            // handleAdapterListener.
            adapter.setListener(::handleAdapterListener)
            recyclerView.addOnScrollListener(scrollListener)
        }

        // Runs one visible-range check at setup; later checks happen only when scrolling goes
        // idle.
        findRangeLinearInit()
    }

    /**
     * Shared by onCreate and pull-to-refresh: it reloads the top card and requests the comment
     * list with true.
     */
    private fun dispatchRequest() {
        viewModel.reqDynamicDetailsTop()
        viewModel.reqDynamicDetailsCommentList(true)
    }

    /**
     * Matches string literals that equal the DETAILS_* constants below. Most actions carry the
     * clicked item View, whose tag holds a DynamicDetail or DynamicComment; these use safe casts
     * and are skipped when the payload is not a View. The praise action carries a member id Int,
     * video carries a View and delete carries the DynamicComment itself; those three use hard
     * casts and throw if the payload type differs. Unknown actions are ignored.
     */
    private fun handleAdapterListener(action: String, itemObj: Any?) {
        when(action) {
            "DETAILS_HEAD_CLICK" -> {
                (itemObj as? View)?.apply {
                    clickHead(this)
                }
            }
            "DETAILS_HEAD_CHILD_CLICK" -> {
                (itemObj as? View)?.apply {
                    clickHeadChild(this)
                }
            }
            "DETAILS_PRIASE_CLICK" -> {
                clickPriaseNum(itemObj as Int)
            }
            "DETAILS_COMMENT_CLICK" -> {
                (itemObj as? View)?.apply {
                    clickComment(this)
                }
            }
            "DETAILS_COMMENT_REPLY_CLICK" -> {
                (itemObj as? View)?.apply {
                    clickCommentChild(this)
                }
            }
            "DETAILS_VIDEO_CLICK" -> {
                playVideo(itemObj as View)
            }
            "DETAILS_LIKE_CLICK" -> {
                (itemObj as? View)?.apply {
                    clickLike(this)
                }
            }
            "DETAILS_COMMENT_DELETE_ONLONGCLICK" -> {
                onClickDeleteComment(itemObj as DynamicComment)
            }
            else -> {}
        }
    }

    private fun onClickDeleteComment(comment: DynamicComment) {
        // Only the current user's own comments get the sheet; a long press on anyone else's
        // comment does nothing.
        if (comment.memberId == self().id) {
            val builder = SheetDialog.Builder(this)
            builder.addMenu("删除") { _, _ ->
                viewModel.requestDeleteComment(comment, comment.dynamicId)
            }
            builder.addMenu("取消", 0xFFFFA128.toInt()) { _, _ ->

            }.create().show()
        }
    }

    private fun playVideo(item: View) {
        // Requires the top card's tag to be a DynamicDetail; without a video URL the tap is
        // ignored.
        val dynamicDetail = item.tag as DynamicDetail
        val videoUrl: String = dynamicDetail.videoUrl ?: return
        DynamicVideoPlayActivity.startActivity(this, videoUrl, "")
    }

    private fun clickLike(itemView: View) {
        val dynamicDetail = itemView.tag as DynamicDetail
        // Praise is sent with 1 only while isPraise is 0, so tapping an already praised dynamic
        // sends nothing.
        if (dynamicDetail.isPraise == 0) {
            viewModel.requestDynamicPraise(dynamicDetail.dynamicId, 1)
        }
    }

    private fun clickComment(itemView: View) {
        val dynamicDetail = itemView.tag as DynamicDetail
        // A top-level comment passes 1 and a null comment id, whereas clickCommentChild passes 2
        // with the tapped comment's id and author nickname.
        DynamicCommentActivity.start(this, dynamicDetail.dynamicId, 1, null, dynamicDetail.nickName)
    }

    private fun clickPriaseNum(memberId: Int) {
        UserInfoNewActivity.start(this, memberId)
    }

    private fun clickHead(itemView: View) {
        val dynamicDetail = itemView.tag as DynamicDetail
        UserInfoNewActivity.start(this, dynamicDetail.memberId)
    }

    private fun clickHeadChild(itemView: View) {
        val dynamicComment = itemView.tag as DynamicComment
        UserInfoNewActivity.start(this, dynamicComment.memberId)
    }

    private fun clickCommentChild(itemView: View) {
        val dynamicComment = itemView.tag as DynamicComment
        DynamicCommentActivity.start(this, dynamicComment.dynamicId, 2, dynamicComment.id, dynamicComment.commentMemberNickName)
    }

    //video logic
    private fun getViewHolderPlay(rangeIndexArray: IntArray) {
        // A range of -1 means no item is fully visible. In that case the current video pauses only
        // if the holder found at the first position is a top card. Otherwise only the first fully
        // visible position is examined: for a range of 0 to 3 with the top card at 0 and
        // dynamicType 1, playingIndex becomes 0 and its URL plays; for a range of 2 to 5, position
        // 2 is a comment row, so nothing changes here and onScrolled is left to handle pausing.
        if (rangeIndexArray[0] == RecyclerView.NO_POSITION || rangeIndexArray[1] == RecyclerView.NO_POSITION) {
            val findTopView = binding.recyclerView.findViewHolderForAdapterPosition(rangeIndexArray[0])
            if (findTopView is DynamicDetailsTopViewHolder) {
                playingViewHolder?.pauseVideo()
            }
        } else {
            val findTopView = binding.recyclerView.findViewHolderForAdapterPosition(rangeIndexArray[0])
            if (findTopView is DynamicDetailsTopViewHolder) {
                // The holder is kept even when it is not a video, so a later pause or release
                // targets it.
                playingViewHolder = findTopView

                val dynamicDetail = findTopView.itemView.tag as DynamicDetail
                if (dynamicDetail.dynamicType == 1) {
                    //video type, play its url
                    dynamicDetail.videoUrl?.let {
                        playingIndex = rangeIndexArray[0]
                        playingViewHolder?.playVideoUrl(it)
                    }
                }
            }
        }

    }

    private fun findRangeLinearInit(): IntArray {
        // Left as 0 and 0 if the layout manager is missing or is not linear, which then probes
        // position 0.
        var rangIndexArray = IntArray(2)
        binding.recyclerView.layoutManager?.let {
            if (it is LinearLayoutManager) {
                rangIndexArray = findRangeLinear(it)
            }
        }
        getViewHolderPlay(rangIndexArray)
        return rangIndexArray
    }

    /**
     * Uses completely visible positions, so a partly clipped top card counts as not visible; both
     * ends are -1 when nothing fits entirely.
     */
    private fun findRangeLinear(layoutManager: LinearLayoutManager): IntArray {
        return intArrayOf(
            layoutManager.findFirstCompletelyVisibleItemPosition(),
            layoutManager.findLastCompletelyVisibleItemPosition()
        )
    }

    /**
     * Tears down in reverse of setup: detach the adapter and its listener and observer, clear the
     * refresh listener, unregister the broadcast receiver and scroll listener, then release the
     * player before super.onDestroy.
     */
    override fun onDestroy() {
        binding.run {
            recyclerView.adapter = null
            adapter.setListener(null)
            viewDataAdapterObserver?.let {
                adapter.unregisterAdapterDataObserver(viewDataAdapterObserver!!)
            }

            refreshLayout.run {
                setColorSchemeResources(R.color.pull_refresh)
                setOnRefreshListener(null)
            }
        }
        LocalBroadcastManager.getInstance(appContext)
            .unregisterReceiver(resultReceiver)
        binding.recyclerView.removeOnScrollListener(scrollListener)
        playingViewHolder?.release()
        super.onDestroy()
    }

    /**
     * Created as a property initializer at construction, so it already exists when initialViews
     * adds it.
     */
    private val scrollListener = object: RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Re-running the visible-range check only when scrolling settles avoids restarting
            // playback on every frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                var rangeIndexArray = IntArray(2)
                (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                    rangeIndexArray = findRangeLinear(it)
                }
                getViewHolderPlay(rangeIndexArray)
                log("DynaAllFunctionFrag range: ${rangeIndexArray[0]} to ${rangeIndexArray[1]}")
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            (recyclerView.layoutManager as? LinearLayoutManager)?.let { it ->
                val findLocation = it.findViewByPosition(playingIndex)
                findLocation?.let { v ->
                    val rv = ScreenUtils.getViewScreenLocation(recyclerView)!!
                    val rvTop = rv[1]
                    val rvBottom = rvTop + recyclerView.height
                    val holderLocation = ScreenUtils.getViewScreenLocation(v)!!
                    val topHolder = holderLocation[1]
                    val bottomHolder = topHolder + v.height
                    // When scrolling down, the video pauses once more than half of the item has
                    // gone above the list top: with an item height of 400, a list top at 100 and
                    // an item top at -150, the overlap is 250, which exceeds 200, so it pauses.
                    // Scrolling up applies the same rule at the bottom edge. A dy of 0 never
                    // pauses.
                    if (dy > 0) {
                        // 向下滚动
                        if (rvTop > topHolder) {
                            if ((rvTop-topHolder) > (v.height*1f/2)) {
                                playingViewHolder?.pauseVideo()
                            }
                        }
                    } else if (dy < 0) {
                        // 向上滚动
                        if (bottomHolder > rvBottom) {
                            if ((bottomHolder-rvBottom) > (v.height*1f/2)) {
                                playingViewHolder?.pauseVideo()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Lazy and bound to this activity; it is created on first use at registration in onCreate.
     */
    private val resultReceiver by lazy { DynamicDetailsActivityResultReceiverClosure2x1(this) }

    companion object {
        private const val MEMBER_ID = "MEMBER_ID"
        private const val DYNAMIC_ID = "DYNAMIC_ID"
        private const val DYNAMIC_LIKE_NUM = "DYNAMIC_LIKE_NUM"

        /**
         * Returns without starting anything if the activity or dynamicId is null. When shareView
         * is given, the launch uses a scene transition that shares that view under the
         * R.string.transition name; otherwise the options are null and a plain start is used.
         */
        fun start(activity: Activity?, shareView: View?, memberId: Int?, dynamicId: Int?, likeNum:Int) {
            if (activity == null || dynamicId == null) return
            Intent(activity, DynamicDetailsActivity::class.java).apply {
                putExtra(MEMBER_ID, memberId)
                putExtra(DYNAMIC_ID, dynamicId)
                putExtra(DYNAMIC_LIKE_NUM, likeNum)
            }.let {
                activity.startActivity(it, shareView?.let { v -> ActivityOptions.makeSceneTransitionAnimation(activity, v, getString(R.string.transition)).toBundle() })
            }
        }
    }
}

/**
 * handleAdapterListener compares these values as literals, so changing a value here without
 * changing it there silently drops that action.
 */
const val DETAILS_HEAD_CLICK = "DETAILS_HEAD_CLICK"//点击头像

const val DETAILS_HEAD_CHILD_CLICK = "DETAILS_HEAD_CHILD_CLICK"//点击头像

const val DETAILS_PRIASE_CLICK = "DETAILS_PRIASE_CLICK"//点赞

const val DETAILS_COMMENT_CLICK = "DETAILS_COMMENT_CLICK"//点击评论

const val DETAILS_LIKE_CLICK = "DETAILS_LIKE_CLICK"

const val DETAILS_VIDEO_CLICK = "DETAILS_VIDEO_CLICK"//视频点击

const val DETAILS_COMMENT_DELETE_ONLONGCLICK = "DETAILS_COMMENT_DELETE_ONLONGCLICK"//长按评论

const val DETAILS_COMMENT_REPLY_CLICK = "DETAILS_COMMENT_REPLY_CLICK"//点击评论内容回复

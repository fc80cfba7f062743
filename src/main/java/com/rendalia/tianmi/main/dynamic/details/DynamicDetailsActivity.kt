/*
 * Shows one dynamic post and its comments in a RecyclerView, entered through a shared-element
 * scene transition. The companion's `to` stores the post in the static `data` and launches the
 * activity. onCreate postpones the enter transition and hands the post to the view model. It then
 * waits for both the first non-empty list and the first pre-draw before it starts the transition
 * and calls dispatchRequest. Adapter events are routed by action string to dialogs, other
 * activities or view model calls. Local comment and like broadcasts reload the page, and video
 * playback follows scrolling and the lifecycle.
 */
package com.rendalia.tianmi.main.dynamic.details

import android.app.ActivityOptions
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.InputActivity
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.databinding.ActivityDynamicDetailNewBinding
import com.rendalia.tianmi.main.ReportActivity
import com.rendalia.tianmi.main.chatup.ChatupDialog
import com.rendalia.tianmi.main.dynamic.DynamicHelper
import com.rendalia.tianmi.main.home.feeds.video.DynamicVideoPlayActivity
import com.rendalia.tianmi.main.letter.ConversationActivity
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback
import com.rendalia.tianmi.widgets.dialog.AlertDialog
import com.rendalia.tianmi.widgets.dialog.SheetDialog
import com.rendalia.tianmi.widgets.recyclerview.RecyclerDataAdapterObserver

class DynamicDetailsActivity : PureBaseActivity() {

    /**
     * Set by `to` from the launching view's transitionName and copied onto the RecyclerView, so
     * the RecyclerView becomes the shared element that matches the launcher.
     */
    private val transitionName by lazy { intent.getStringExtra("transitionName") }

    /**
     * Reads the static companion `data` on first access. It stays null if the activity was started
     * without `to`.
     */
    private val dynamicItemBean by lazy { data }

    private val binding by lazy { ActivityDynamicDetailNewBinding.inflate(layoutInflater) }

    /**
     * With no post, the factory receives id 0.
     */
    private val viewModelFactory by lazy { DynamicDetailsViewModelFactory(dynamicItemBean?.dynamicId ?: 0) }

    internal val viewModel : DynamicDetailsViewModel by viewModels { viewModelFactory }

    private val adapter: DynamicDetailsAdapter by lazy { DynamicDetailsAdapter() }

    /**
     * Holder whose video was last resumed. It is paused on every scroll delta, in onPause and
     * onDestroy, and before any other holder is resumed.
     */
    private var playingViewHolder: DynamicDetailsTopViewHolder? = null

    // 数据加载与首帧绘制都完成后（计数到 2）才开始转场并请求数据
    internal var prepareFlag = 0

    /**
     * Created in initialViews, registered on the adapter there, and unregistered in onDestroy.
     */
    private var viewDataAdapterObserver: RecyclerDataAdapterObserver? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // When scrolling settles, takes the first and last completely visible positions.
                // Any layout manager other than LinearLayoutManager yields [0, 0].
                val range: IntArray = when (val lmg = recyclerView.layoutManager) {
                    is LinearLayoutManager -> findRangeLinear(lmg)
                    else -> IntArray(2)
                }
                getViewHolderPlay(range)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Pausing on each scroll delta means a video only plays again once scrolling goes
            // idle.
            playingViewHolder?.tryPauseVideo()
        }
    }

    /**
     * One receiver instance is registered for both actions in onCreate. The single
     * unregisterReceiver call in onDestroy removes both registrations.
     */
    private val resultReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // The intent's contents are ignored; any matching broadcast reloads the post and
                // its comments.
                dispatchRequest()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 防截屏
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        // The transition is postponed and the pre-draw listener attached before setContentView, so
        // the shared element does not animate into an empty list before the first frame.
        postponeEnterTransition()
        scheduleStartPostponedTransition(binding.recyclerView)
        setContentView(binding.root)
        binding.recyclerView.transitionName = transitionName

        dynamicItemBean?.let {
            viewModel.reqDynamicLocalData(it)
        }

        initialViews()

        // Empty emissions are skipped and don't count. For example, the first pre-draw raises
        // prepareFlag to 1 and the first non-empty list raises it to 2, which starts the
        // transition and the network requests. Later emissions push it to 3, 4 and so on, so the
        // start runs only once.
        viewModel.dynamicDetailsList.observe(this) {
            if (it.size > 0) {
                adapter.submitList(it)
                if (++prepareFlag == 2) {
                    startPostponedEnterTransition()
                    dispatchRequest()
                }
            }
        }

        viewModel.loading.observe(this) {
            // The swipe spinner mirrors the view model's loading state through isRefreshing.
            binding.refreshLayout.isRefreshing = isRefreshing(it)
        }

        binding.imgDynamicDetailsBack.setOnClickCallback {
            onBackPressed()
        }
        // Registered on the application context's LocalBroadcastManager, matching the unregister
        // call in onDestroy.
        val broadcastManager = LocalBroadcastManager.getInstance(Util.getAppContext())
        broadcastManager.registerReceiver(resultReceiver, IntentFilter("com.rendalia.tianmi.actionDynamicComment"))
        broadcastManager.registerReceiver(resultReceiver, IntentFilter("com.rendalia.tianmi.actionDynamicDetailsLike"))
    }

    /**
     * One-shot listener: it removes itself first, so only the first pre-draw counts toward
     * prepareFlag.
     */
    private fun scheduleStartPostponedTransition(sharedElement: View) {
        sharedElement.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                sharedElement.viewTreeObserver.removeOnPreDrawListener(this)
                if (++prepareFlag == 2) {
                    startPostponedEnterTransition()
                    dispatchRequest()
                }
                // Returning true lets the frame draw.
                return true
            }
        })
    }

    private fun initialViews() {
        viewDataAdapterObserver = RecyclerDataAdapterObserver(binding.recyclerView)
        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.setOnRefreshListener {
            dispatchRequest()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        // With no item animator, submitList changes appear without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        viewDataAdapterObserver?.let {
            adapter.registerAdapterDataObserver(it)
        }
        // Every adapter event goes through handleAdapterListener; onDestroy clears this reference.
        adapter.listener = ::handleAdapterListener
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * Runs once both parts of the setup are done, on pull-to-refresh, and on each comment or like
     * broadcast. It reloads the top item and the comment list, passing true.
     */
    internal fun dispatchRequest() {
        viewModel.reqDynamicDetailsTop()
        viewModel.reqDynamicDetailsCommentList(true)
    }

    /**
     * Branches using `as` throw ClassCastException when the payload has the wrong type, while
     * `as?` branches ignore it. Unknown actions do nothing.
     */
    internal fun handleAdapterListener(action: String, data: Any?) {
        when (action) {
            "DETAILS_MORE_MENU_CLICK" -> onClickMore(data as DynamicItemBean)
            "DETAILS_PRIASE_CLICK" -> clickPriaseNum(data as Int)
            "DETAILS_COMMENT_REPLY_CLICK" -> (data as? DynamicComment)?.let { clickCommentChild(it) }
            "DETAILS_HEAD_CHILD_CLICK" -> (data as? DynamicComment)?.let { clickHeadChild(it) }
            "DETAILS_COMMENT_CLICK" -> (data as? DynamicItemBean)?.let { clickComment(it) }
            "LETTER_CLICK" -> (data as DynamicItemBean).let { ConversationActivity.startPrivateChat(this, it.memberId, it.nickName) }
            "DETAILS_LIKE_CLICK" -> (data as? DynamicItemBean)?.let { clickLike(it) }
            "DETAILS_COMMENT_DELETE_ONLONGCLICK" -> onClickDeleteComment(data as DynamicComment)
            "CHAT_UP_CLICK" -> requestChatUp(data as DynamicItemBean)
            "DETAILS_VIDEO_CLICK" -> playVideo(data as View)
            "DETAILS_HEAD_CLICK" -> (data as? DynamicItemBean)?.let { clickHead(it) }
        }
    }

    /**
     * Gender 0 returns silently, and the same gender as the current user shows a toast and stops.
     * Gender 2 calls chatUp at once; gender 1 opens ChatupDialog and acts only when it reports
     * true. Any other value does nothing.
     */
    private fun requestChatUp(data: DynamicItemBean) {
        if (data.gender == 0) return
        if (data.gender == Util.self().gender) {
            Util.showToast("相同性别不允许搭讪")
            return
        }
        if (data.gender == 2) {
            viewModel.chatUp(data.memberId)
        } else if (data.gender == 1) {
            ChatupDialog(this, callType = 2).show(data.memberId) {
                if (it) {
                    viewModel.pushChatUp()
                    // 刷新首页
                    val intent = Intent("com.rendalia.tianmi.actionChatupHomeRefresh")
                    // The memberId extra tells receivers of the refresh broadcast which member was
                    // approached.
                    intent.putExtra("memberId", data.memberId)
                    LocalBroadcastManager.getInstance(Util.getAppContext()).sendBroadcast(intent)
                }
            }
        }
    }

    /**
     * The two conditions are complementary: the own post gets the delete entry and other posts get
     * the report entry. Together with cancel, the sheet always holds exactly two entries.
     */
    private fun onClickMore(bean: DynamicItemBean) {
        val builder = SheetDialog.Builder(this)
        if (bean.memberId == Util.self().id) {
            builder.addMenu("删除") { _, _ ->
                showDeleteDynamicDialog(bean.dynamicId)
            }
        }
        if (bean.memberId != Util.self().id) {
            builder.addMenu("举报") { _, _ ->
                ReportActivity.start(this, 1, bean.dynamicId)
            }
        }
        builder.addMenu("取消") { _, _ ->
        }.create().show()
    }

    /**
     * Deletion only proceeds from the positive button of this confirmation dialog.
     */
    private fun showDeleteDynamicDialog(dynamicId: Int) {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.delete))
            .setMessage(getString(R.string.delete_moment_hint))
            .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                requestDynamicDelete(dynamicId)
            }
            .setNegativeButton(getString(R.string.give_up)) { _, _ -> }
            .show()
    }

    /**
     * When the view model's callback runs, the deleted id is returned with RESULT_OK so the
     * launching screen can receive it, and then this screen closes.
     */
    private fun requestDynamicDelete(dynamicId: Int) {
        viewModel.deleteDynamic(this, dynamicId) {
            setResult(RESULT_OK, Intent().putExtra("dynamicId", dynamicId))
            finish()
        }
    }

    /**
     * Long-press deletion is offered only for the current user's own comments; other comments are
     * silently ignored.
     */
    private fun onClickDeleteComment(comment: DynamicComment) {
        if (comment.memberId != Util.self().id) return
        val builder = SheetDialog.Builder(this)

        builder.addMenu("删除") { _, _ ->
            viewModel.requestDeleteComment(comment, comment.dynamicId)
        }
        builder.addMenu("取消") { _, _ -> }
            .create()
            .show()
    }

    /**
     * The clicked view's tag must be a DynamicItemBean or the cast throws. Without a
     * localVideoView child or a first image URL nothing happens. A missing cover becomes "" and a
     * missing width or height becomes 0.
     */
    private fun playVideo(item: View) {
        val bean = item.tag as DynamicItemBean
        val view = item.findViewById<View>(R.id.localVideoView) ?: return
        val url = bean.dynamicImgList?.firstOrNull()?.imgUrl ?: return
        // The name is built from the view's string form, giving the shared element a per-view name
        // for the launch.
        view.transitionName = "transition$view"
        DynamicVideoPlayActivity.to(
                this,
                view,
                url,
                bean.videoCoverPicture ?: ""
                , width = bean.dynamicImgList?.firstOrNull()?.width ?: 0
                , height = bean.dynamicImgList?.firstOrNull()?.height ?: 0)

    }

    /**
     * Only an unpraised post (isPraise 0) sends a praise with value 1; an already praised post
     * does nothing.
     */
    private fun clickLike(bean: DynamicItemBean) {
        if (bean.isPraise == 0) {
            viewModel.requestDynamicPraise(bean.dynamicId, 1)
        }
    }

    /**
     * Posts a top-level comment with type 1 and no parent id, while clickCommentChild uses type 2
     * with the replied comment's id.
     */
    private fun clickComment(bean: DynamicItemBean) {
        InputActivity.start(this, showEmoji = true, softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING, title = "发表评论", content = "", limitMultiTabs = false, multiLine = false, object : InputActivity.InputListener {
            override fun onInput(inputText: CharSequence) {
                DynamicHelper.requestComment(this@DynamicDetailsActivity, getApi2(this@DynamicDetailsActivity), bean.dynamicId, 1, inputText.toString(), null)
            }
        })
    }

    /**
     * The payload here is a member id, and it opens that member's profile.
     */
    private fun clickPriaseNum(memberId: Int) {
        UserInfoNewActivity.start(this, memberId)
    }

    private fun clickHead(bean: DynamicItemBean) {
        UserInfoNewActivity.start(this, bean.memberId)
    }

    private fun clickHeadChild(comment: DynamicComment) {
        UserInfoNewActivity.start(this, comment.memberId)
    }


    private fun clickCommentChild(comment: DynamicComment) {
        InputActivity.start(this, showEmoji = true, softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING, title = "回复 " + comment.commentMemberNickName, content = "", limitMultiTabs = false, multiLine = false, object : InputActivity.InputListener {
            override fun onInput(inputText: CharSequence) {
                DynamicHelper.requestComment(this@DynamicDetailsActivity, getApi2(this@DynamicDetailsActivity), comment.dynamicId, 2, inputText.toString(), comment.id)
            }
        })
    }

    /**
     * Always pauses the current video first. It gives up when either end is -1, meaning no item is
     * completely visible, and only checks the first completely visible position. For example, with
     * range [0, 3] and the top holder at 0, that holder resumes. With [2, 5] nothing resumes, and
     * playingViewHolder keeps the already paused holder.
     */
    private fun getViewHolderPlay(range: IntArray) {
        playingViewHolder?.tryPauseVideo()
        if (range[0] == -1 || range[1] == -1) return
        (binding.recyclerView.findViewHolderForAdapterPosition(range[0]) as? DynamicDetailsTopViewHolder)?.let {
            playingViewHolder = it
            it.tryResumeVideo()
        }
    }

    /**
     * Runs the same check as the idle-scroll path, but on demand from onResume.
     */
    private fun findRangeLinearInit(): IntArray {
        val range: IntArray = when (val lmg = binding.recyclerView.layoutManager) {
            is LinearLayoutManager -> findRangeLinear(lmg)
            else -> IntArray(2)
        }
        getViewHolderPlay(range)
        return range
    }

    /**
     * Both values come from LinearLayoutManager and are -1 (NO_POSITION) when no item is
     * completely visible.
     */
    private fun findRangeLinear(manager: LinearLayoutManager): IntArray {
        val x = manager.findFirstCompletelyVisibleItemPosition()
        val y = manager.findLastCompletelyVisibleItemPosition()
        return intArrayOf(x, y)
    }

    /**
     * Detaches the adapter, listener, observer, refresh callback, receiver and scroll listener,
     * then pauses video before the superclass tears down.
     */
    override fun onDestroy() {
        binding.recyclerView.adapter = null
        adapter.listener = null
        viewDataAdapterObserver?.let {
            adapter.unregisterAdapterDataObserver(it)
        }
        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.setOnRefreshListener(null)
        LocalBroadcastManager.getInstance(Util.getAppContext()).unregisterReceiver(resultReceiver)
        binding.recyclerView.removeOnScrollListener(scrollListener)
        playingViewHolder?.tryPauseVideo()
        super.onDestroy()
    }

    override fun onPause() {
        playingViewHolder?.tryPauseVideo()
        super.onPause()
    }

    /**
     * Resumes the top video if it is fully visible when the screen comes back, for example after
     * the full-screen video player closes.
     */
    override fun onResume() {
        findRangeLinearInit()
        super.onResume()
    }

    companion object {
        private const val DYNAMIC_BEAN = "DYNAMIC_BEAN"

        /**
         * Static handoff written by `to` just before launch. Being in the companion, it keeps the
         * last post referenced after the activity finishes.
         */
        var data: DynamicItemBean? = null

        /**
         * The scene transition pairs transitionView with its own transitionName, which is also
         * passed as an extra so the RecyclerView can take the same name. reenterCallback defaults
         * to a no-op.
         */
        fun to(activity: PureBaseActivity, transitionView: View, dynamicBean: DynamicItemBean, reenterCallback: (activity: PureBaseActivity, requestCode: Int , data: Intent?, success: Boolean) -> Unit = { _, _, _, _ -> }) {
            val bundle = ActivityOptions.makeSceneTransitionAnimation(activity, transitionView, transitionView.transitionName).toBundle()
            data = dynamicBean
            val intent = Intent(activity, DynamicDetailsActivity::class.java)
                    .putExtra("transitionName", transitionView.transitionName)
            activity.sceneTransitionAnimationStartActivity(intent, bundle, reenterCallback)
        }
    }

}

/*
 * Shows one feed post with its comment thread and lets the viewer comment, reply, praise, follow,
 * send gifts, report or delete, or open other screens. onCreate reads the member, post and
 * optional operation ids from the launching intent and builds a DynaDetailFunctionVM for the post.
 * It observes that view model's list to feed DynaChildDataApt and its load status to hide the
 * loading view, then requests the post and the first comment page. Adapter clicks arrive as string
 * action keys in handleAdapterListener, and the actions they start go through
 * DynamicDetaiPresenter. The public do...Result methods take a success flag and, on success, reset
 * the input or ask the view model to reload.
 */
package com.rendalia.tianmi.main.home.feeds.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicDetail
import com.rendalia.tianmi.bean.circle.DynamicImage
import com.rendalia.tianmi.main.ReportActivity
import com.rendalia.tianmi.main.helperassists.shares.ShareHelper
import com.rendalia.tianmi.main.home.feeds.DynamicDashanViewModel
import com.rendalia.tianmi.main.home.feeds.DynamicDetailsQuickPayEvent
import com.rendalia.tianmi.main.home.feeds.adapter.DynaChildDataApt
import com.rendalia.tianmi.main.home.feeds.dyall.RemoveAllDynamicEvent
import com.rendalia.tianmi.main.home.feeds.dyfollow.RemoveFollowDynamicEvent
import com.rendalia.tianmi.main.home.feeds.dylatest.RemoveLatestDynamicEvent
import com.rendalia.tianmi.main.home.feeds.publish.DynaOperateFunctionDiaFrag
import com.rendalia.tianmi.main.home.feeds.publish.PicAlbumFunctionActivity
import com.rendalia.tianmi.main.home.feeds.rank.DynaRankSendGiftsActivity
import com.rendalia.tianmi.main.home.feeds.redux.viewmodel.DynaDetailFunctionVM
import com.rendalia.tianmi.main.home.feeds.send.DynaSendGiftDialogFragment
import com.rendalia.tianmi.main.home.feeds.tools.DynamicReportEvent
import com.rendalia.tianmi.main.home.feeds.tools.EventDeleteDynamic
import com.rendalia.tianmi.main.home.feeds.tools.EventSuperManagerDel
import com.rendalia.tianmi.main.home.feeds.tools.GenderHelper
import com.rendalia.tianmi.main.home.feeds.tools.RecyScroUtilHp
import com.rendalia.tianmi.main.home.feeds.video.DynamicVideoPlayActivity
import com.rendalia.tianmi.main.letter.ConversationActivity
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.main.see.LiveAlertDialog
import com.rendalia.tianmi.main.see.ULiveAudienceActivity
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.convert.TimeDateUtils
import com.rendalia.tianmi.tools.others.SharedPreferencesUtils
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.postEventSticky
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.statusbar.SystemOperatorGlobalUtils
import com.rendalia.tianmi.widgets.dialog.AlertDialog
import com.rendalia.tianmi.widgets.dialog.SheetDialog
import com.rendalia.tianmi.widgets.recyclerview.RecyclerDataAdapterObserver
import com.google.android.material.internal.TextWatcherAdapter

import kotlinx.android.synthetic.main.activity_dynamic_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 动态详情页
 */
class DynaChildDataActivity : PureBaseActivity() {



    /**
     * Read from the "UserId" extra and defaults to 0; it is compared with self().id to decide
     * owner options in initOperateDialog, and it is the chat partner for the chat button.
     */
    private var memberId:Int = 0
    private var dynamicId: Int = 0
    /**
     * -1 means no target; any other value from the "operationId" extra sets shouldScroll, so the
     * list scrolls to the row whose id string equals this number.
     */
    private var operationId = -1
    private lateinit var mPresenter :DynamicDetaiPresenter
    private var isFollowMember = false
    /**
     * Comment being replied to; its id is sent as the parent of a new comment, or -1 when null. A
     * successful send or a back press clears it.
     */
    private var currentComment: DynamicComment? = null
    /**
     * Holds the comment between the delete tap and the confirm button of showDeleteCommentDialog.
     */
    private var toDeleteComment: DynamicComment? = null
    private var dynamicOperateDialogFragment : DynaOperateFunctionDiaFrag? = null
    private val adapter : DynaChildDataApt by lazy(DynaChildDataActivityAdapterClosure2)
    private val dashanViewModel : DynamicDashanViewModel by lazy {
        ViewModelProvider(this)[DynamicDashanViewModel::class.java]
    }
    /**
     * Read once from the intent; when true, a gift dialog opens one second after creation.
     */
    private val click_send: Boolean by lazy {
        intent.getBooleanExtra(CLICK_SEND, false)
    }

    /**
     * Set only through showDynamicDetail when the adapter reports ITEM_EVENT_USER_INFO. Until
     * then, the avatar click, share, report, delete and follow actions do nothing, because each
     * goes through ?.let.
     */
    private var memberDynamicDetail: DynamicDetail? = null
    private val inputManager: InputMethodManager by lazy {
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
    /**
     * Stays true until a list emission contains the operation row, so later emissions, such as the
     * comment page arriving, get another chance to scroll.
     */
    private var shouldScroll = false
    /**
     * Registered on the adapter in onCreate, then unregistered and nulled the first time header
     * info is shown.
     */
    private var viewDataAdapterObserver :RecyclerDataAdapterObserver? = null
    private var dynamicDetailViewModel : DynaDetailFunctionVM? = null // 动态详情
    /**
     * Inflated without a parent; its layout params are supplied when it is added to cl_root.
     */
    private val guideView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.layout_dynamic_detail_guide, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dynamic_detail)
        SystemOperatorGlobalUtils.setStatusBarColor(this@DynaChildDataActivity, R.color.white)
        SystemOperatorGlobalUtils.setStatusBarDarkMode(true, this@DynaChildDataActivity)

        // The flag is written only when the guide is tapped, so the guide covers the page on every
        // visit until the user taps it once.
        if (!SharedPreferencesUtils.getInstance().getBoolean("IS_FIRST_IN_DYNAMIC_DETAIL", false)) {
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            this.findViewById<ConstraintLayout>(R.id.cl_root).addView(guideView, layoutParams)
            guideView.setOnClickCallback {
                this.findViewById<ConstraintLayout>(R.id.cl_root).removeView(guideView)
                SharedPreferencesUtils.getInstance().putBoolean("IS_FIRST_IN_DYNAMIC_DETAIL", true)
            }
        }
        ivBack.setOnClickCallback {
            analytics("post_details_return")
            finish()
        }

        recycle_view.adapter = adapter
        recycle_view.layoutManager = LinearLayoutManager(this)

        // With no item animator, rows changed by submitList are redrawn in place without change
        // animations.
        recycle_view.itemAnimator = null
        viewDataAdapterObserver = recycle_view.let { RecyclerDataAdapterObserver(it) }
        viewDataAdapterObserver?.let { adapter.registerAdapterDataObserver(it) }

        iv_send.setOnClickListener {
            analytics("post_details_comment_send")
            val content = edt_commend.text.toString().trim()
            // Blank or whitespace-only text sends nothing, and nothing is sent until the view
            // model holds the post detail. The parent id falls back to -1 when no comment is
            // targeted.
            if (!TextUtils.isEmpty(content)) {
                dynamicDetailViewModel?.dynamicDetailState?.detail?.let { mPresenter.sendComment(it.dynamicId, content, currentComment?.id ?: -1) }
            }
        }
        edt_commend.addTextChangedListener(object : TextWatcherAdapter(){
            // Text is trimmed; only when it exceeds 200 characters is it written back cut to the
            // first 200. That setText runs this watcher again, which then sees 200 characters and
            // only updates the button. For example, pasting 250 characters keeps the first 200.
            override fun afterTextChanged(s: Editable) {
                val content = edt_commend.text.toString().trim()
                if (content.isNotEmpty()) {
                    if (content.length > 200) {
                        edt_commend.setText(content.subSequence(0, 200))
                    }
                    iv_send.isClickable = true
                    iv_send.setImageResource(R.mipmap.img_send_text_light)
                } else {
                    iv_send.isClickable = false
                    iv_send.setImageResource(R.mipmap.img_send_text)
                }
            }

        })

        iv_head.setOnClickListener {
            analytics("BlogOwnerAvatarCli")
            memberDynamicDetail?.let {
                // Ids of 0 or below open no profile.
                if (it.memberId > 0) {
                    UserInfoNewActivity.start(this, it.memberId)
                }
            }
        }

        tv_nickname.setOnClickListener {
            iv_head.performClick()
        }

        // Shows the input panel and returns false, so the EditText still handles the touch itself.
        edt_commend.setOnTouchListener { _, event ->
            hideInput(false)
            false
        }
        // The panel hides 50 ms after this call, so at return time it is still visible and the
        // touch is consumed rather than passed to views beneath.
        fl_input.setOnTouchListener { _, event ->
            hideInput(true)
            fl_input.visibility == View.VISIBLE
        }

        adapter.setListener { action, item ->
            handleAdapterListener(action, item)
        }
        mPresenter = DynamicDetaiPresenter(this,this)

        val intent = intent
        if (intent != null) {
            memberId = intent.getIntExtra("UserId", 0)
            dynamicId = intent.getIntExtra("ID", 0)
            operationId = intent.getIntExtra("operationId",-1)
            // Only an explicit operation id asks for a scroll; the plain start method never sets
            // one.
            if (operationId != -1){
                shouldScroll = true
            }
        }
        // 构建Menu
        initOperateDialog()
        // 实例化对象
        dynamicDetailViewModel = DynaDetailFunctionVM(dynamicId = dynamicId)
        // Stays visible until loading reports SUCCESS or FAILURE, or until showHeaderPersonalInfo
        // hides it first.
        v_loading.visibility = View.VISIBLE
        dynamicDetailViewModel?.dynamicDetail?.observe(this){ pageList ->
            if (shouldScroll){
               // Matches by string: operationId 57 matches a row whose id is "57". The row is then
               // located again with indexOf to get its position.
               val indexOfFirst = pageList.firstOrNull { wrapper -> operationId.toString() == wrapper.id }
               if (indexOfFirst != null) {
                  val firstOperateItemIndex = pageList.indexOf(indexOfFirst)
                  RecyScroUtilHp.smoothMoveToPosition(recycle_view, firstOperateItemIndex)
                  shouldScroll = false
               }
            }
            // The scroll request is made before the new list is submitted.
            adapter.submitList(pageList)
        }
        dynamicDetailViewModel?.loading?.observe(this){
          if (it == LoadStatus.SUCCESS || it == LoadStatus.FAILURE){
              v_loading.visibility = View.GONE
          }
        }
        // The detail and the first comment page are requested together; true is the same argument
        // used when reloading after a comment or a delete.
        dynamicDetailViewModel?.reqDynamicDetail()
        dynamicDetailViewModel?.reqDynamicCommentList(true)

        autoShowSendGiftDialog()

        txtDynamicDetailsChat.setOnClickCallback {
            ConversationActivity.start(this@DynaChildDataActivity, memberId,"")
        }
        dashanViewModel.isDaShan().observe(this){
            // The chat button is only ever made visible here, when the flag is 1 and the post id
            // is positive.
            if (it!= null && it ==1 && dynamicId > 0) {
                log("DynamicDaShanUpdateEvent 动态详情--更新搭讪")
                txtDynamicDetailsChat.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 自动展示送礼物弹窗
     */
    private fun autoShowSendGiftDialog(){
        if (click_send){
            // The post id is checked when the delayed block runs, not when it is posted.
            Injections.mainHandler.postDelayed({
                if (dynamicId != 0){
                    DynaSendGiftDialogFragment.newInstance(dynamicId = dynamicId.toString()).show(supportFragmentManager)
                }
            },1000)
        }
    }
    private fun showShareDialog(){
        memberDynamicDetail?.let {
            ShareHelper.shareDynamic(this@DynaChildDataActivity, it )
        }
    }

    /**
     * 展示举报窗口
     */
    private fun showReportDialog(){
        analytics("post_report")
        analytics("post_details_report")
        memberDynamicDetail?.let {
            ReportActivity.start(this@DynaChildDataActivity, 1, it.dynamicId)
        }
    }

    /**
     * 准备操作对话框
     */
    private fun initOperateDialog(){
        // The first flag is true when the viewer owns the post; the second is true when the
        // viewer's superMember equals 1.
        dynamicOperateDialogFragment = DynaOperateFunctionDiaFrag.newInstance(memberId == self().id, self().superMember == 1)
        dynamicOperateDialogFragment?.setItemClickListener(object : DynaOperateFunctionDiaFrag.OnItemClickListener{
            override fun onItemClick(type: Int) {
                // Type 3 asks to delete and type 2 opens the report screen; type 1 only records
                // the share click.
                when(type){
                    3 -> {
                        showDeleteDynamicDialog()
                    }
                    2 -> {
                        showReportDialog()
                    }
                    1 -> {
                        analytics("BlogShareCli")
                    }
                }
            }
        })
    }

    /**
     * Each branch casts item to the type that its action key carries; a mismatched item throws
     * ClassCastException.
     */
    private fun handleAdapterListener(action:String,item:Any?){

        when (action) {
            "ITEM_CLICK_EXPAND_COMMENT"->{

            }
            "ITEM_CLICK_DYNAMIC_CONTRIBUTIONS"->{
                val detail = item as DynamicDetail
                if (detail.dynamicId != 0) {
                    DynaRankSendGiftsActivity.start(this@DynaChildDataActivity,detail.dynamicId, detail.memberId)
                }
            }
            "ITEM_CLICK_DYNAMIC_SEND_GIFT"->{
                val detail = item as DynamicDetail
                if (detail.dynamicId != 0) {
                    DynaSendGiftDialogFragment.newInstance(dynamicId = detail.dynamicId.toString()).show(supportFragmentManager)
                }
            }
            "ITME_CLICK_COMMENT_ITEM_DELETE"->{
                toDeleteComment = item as DynamicComment
                showDeleteCommentDialog()
            }
            "ITEM_CLICK_TOPIC"->{
                analytics("BlogTopicCli")
            }
            "ITEM_VIDEO_FULLSCREEN_CLICK"->{
                val detail = item as DynamicDetail
                toFullscreenVideo(detail)
            }
            "ITME_CLICK_COMMENT"->{
                analytics("post_details_reply_comment")
                val comment = item as DynamicComment
                // Tapping one's own comment does nothing. Tapping the targeted comment again,
                // compared with ==, cancels the reply and restores the default hint.
                if (comment.memberId == self().id) return
                if (comment == currentComment) {
                    currentComment = null
                    edt_commend.hint = getString(R.string.write_comment_hint)
                } else {
                    currentComment = comment
                    edt_commend.hint = getString(R.string.reply) + ": " + comment.commentMemberNickName
                }
                hideInput(false)
            }
            "ITEM_CLICK_COMMENT_HEAD"->{
                val comment = item as DynamicComment
                UserInfoNewActivity.start(this@DynaChildDataActivity, comment.memberId)
            }
            "ITEM_EVENT_USER_INFO"->{
               item?.let {
                   showDynamicDetail((it as DynamicDetail))
               }
            }
            "ITEM_CLICK_OPEN_LIVE"->{
                val roomInfo = (item as DynamicDetail).roomInfo
                if (roomInfo != null) {
                    analytics("BlogLiveEnterBtnCli")
                    ULiveAudienceActivity.start(this, roomInfo, 7)
                }
            }
            "ITEM_CLICK_SHOW_BIG_PHOTO"->{
                item as DynamicImage
                // Builds the album from the view model's detail rather than the tapped row,
                // skipping null urls. For images [a, null, c], tapping c opens list [a, c] at
                // index 1; an unmatched url gives index -1.
                val detail = dynamicDetailViewModel?.dynamicDetailState?.detail ?: return
                val imgList = detail.imgList ?: return
                val imageList = arrayListOf<String>()
                imgList.forEach {  image->
                    val imgUrl = image.imgUrl ?: return@forEach
                    imageList.add(imgUrl)
                }
                if (imageList.isNotEmpty()) {
                    PicAlbumFunctionActivity.start(this,imageList, imageList.indexOf(item.imgUrl))
                }
            }
            "ITEM_CLICK_PRAISE"->{
                val detail = item as DynamicDetail
                if (detail.dynamicId != 0){
                    // Sends 1 when isPraise is 0 and 2 otherwise, with the post id; posts with id
                    // 0 are skipped.
                    mPresenter.doPraiseDynamic(if (detail.isPraise == 0) 1 else 2,detail.dynamicId)
                }
            }
            "ITEM_CLICK_DYNAMIC_COMMENT"->{
                val detail = item as DynamicDetail
                if (detail.dynamicId != 0) {
                    hideInput(false)
                }
            }
            "ITEM_CLICK_COMMENT_EMPTY"->{
                hideInput(true)
            }
            "ITEM_CLICK_DYNAMIC_CHAT"->{
                val detail = item as DynamicDetail
                // True also while memberDynamicDetail is null, since null != 0, so the follow
                // option stays hidden until the header detail arrives.
                val isFollow = memberDynamicDetail?.isFollowMember != 0
                clickMore(detail, isFollow)
            }
        }
    }

    private fun  toFullscreenVideo(item: DynamicDetail) {
        item.videoUrl?.let { DynamicVideoPlayActivity.startActivity(this, it, item.nickName.orEmpty()) }
    }

    private fun  toPrivateLetter(item: DynamicDetail) {
        analytics("post_details_hi")
        analytics("post_hi")
        ConversationActivity.start(this, item.memberId,item.nickName)
    }

    /**
     * Builds the bottom sheet: the owner gets delete and cancel; others get report and cancel,
     * plus follow when isFollow is false.
     */
    private fun clickMore(item: DynamicDetail,isFollow: Boolean) {
        val marksMenu = SheetDialog.Builder(this)
        if (item.memberId == self().id) {
            marksMenu.addMenu("删除") { dialog, index ->
                showDeleteDynamicDialog()
            }
        }
        if (item.memberId != self().id && !isFollow) {
            marksMenu.addMenu("关注") { dialog, index ->
                memberDynamicDetail?.let {
                    val roomId = it.roomInfo?.roomNo?.toString() ?: ""
                    // Passes the current follow state as isFollowMember != 0, with -1, and the
                    // room number as a string, or an empty string when there is no room.
                    mPresenter.followUserOrNotfollowUserOrNot(it.dynamicId,it.isFollowMember != 0,it.memberId,-1,roomId)
                }
            }
        }

        if (item.memberId != self().id) {
            marksMenu.addMenu("举报") { dialog, index ->
                showReportDialog()
            }
        }
        marksMenu.addMenu("取消", -24280) { dialog, index ->
        }.create().show()
    }

    /**
     * Deletion runs only on confirm and only once memberDynamicDetail is set; the result returns
     * through doDeleteDynamicResult.
     */
    private fun showDeleteDynamicDialog() {
        LiveAlertDialog.Builder(this)
                .setTitle(getString(R.string.delete))
                .setMessage(getString(R.string.delete_moment_hint))
                .setPositiveButton(getString(R.string.confirm)) { dialog, index ->
                    memberDynamicDetail?.let {
                        mPresenter.deleteDynamic(it.dynamicId)
                    }
                }
                .setNegativeButton(getString(R.string.give_up)) { dialog, index ->
                }
                .show()
    }

    /**
     * Deletes the comment stored in toDeleteComment when the delete was tapped; cancel leaves that
     * field as it was.
     */
    private fun showDeleteCommentDialog() {
        val builder =  AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.delete_comment_hint)).setNegativeButton(getString(R.string.cancel)) { dialog, index ->
        }.setPositiveButton(getString(R.string.confirm)) { dialog, index ->
            toDeleteComment?.let { mPresenter.deleteComment(it.id) }
        }.show()
    }

    /**
     * Stores the post for header clicks, share, report, delete and follow, then refreshes the
     * header views.
     */
    fun showDynamicDetail(item: DynamicDetail) {
        this.memberDynamicDetail = item
        showHeaderPersonalInfo()
    }

    private fun setSvgaImageView(url: String?) {
        // Null or empty urls give a 40 dp avatar; any other url gives 60 dp.
        if (url.isNullOrEmpty()){
            (iv_head.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.width = 40.dpToPx()
                it.height = 40.dpToPx()
            }
        } else {
            (iv_head.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.width = 60.dpToPx()
                it.height = 60.dpToPx()
            }
        }
    }

    /**
     * Hides the loading view and fills time, avatar, gender and nickname from memberDynamicDetail.
     * The chat button is hidden on one's own post and shown on others.
     */
    private fun showHeaderPersonalInfo() {
        val customerService: Int? = memberDynamicDetail?.customerService
        customerService?.toInt()
        v_loading.visibility = View.GONE
       memberDynamicDetail?.let {
           tv_time.text = TimeDateUtils.getDateFullStyle(it.createTime)
           // Avatar and head frame are drawn at 48 dp.
           iv_head.set(it.profilePicture,it.headframeUrl,48.dpToPx())
           iv_gender.setImageResource(GenderHelper.getSexBgResource(it.gender, false))
           val nickName = it.nickName
           // A null nickname keeps the previous text instead of clearing it.
           if (nickName != null) {
               tv_nickname.text = nickName
           }
           if (it.memberId == self().id) {
               txtDynamicDetailsChat.visibility = View.GONE
           } else {
               if (it.chatStatus == 0) {
                   txtDynamicDetailsChat.visibility = View.VISIBLE
               } else {
                   txtDynamicDetailsChat.visibility = View.VISIBLE
               }
           }
           // After the header is first filled, the observer is detached, so it only watches the
           // list until the detail arrives.
           viewDataAdapterObserver?.let {
               adapter.unregisterAdapterDataObserver(it)
               viewDataAdapterObserver = null
           }
       }
    }

    /**
     * dynamicId is not used; on success the view model updates the praise state of the list.
     */
    fun doPraiseResult(dynamicId: Int, flag: Boolean) {
        if (!flag) return
        // 点赞以后刷新一次列表
        dynamicDetailViewModel?.updatePraise()
    }

    /**
     * Flips isFollowMember between 0 and 1 only when the result's id matches the shown post.
     * isFollowMember becomes true only on the 0 to 1 change.
     */
    fun doFollowResult(dynamicId: Int, flag: Boolean) {
        if (!flag) return
        if (memberDynamicDetail != null && dynamicId == memberDynamicDetail?.dynamicId) {
            if (memberDynamicDetail?.isFollowMember == 0) {
                memberDynamicDetail?.isFollowMember = 1
                isFollowMember = true
            } else {
                memberDynamicDetail?.isFollowMember = 0
            }
            memberDynamicDetail?.isFollowMember
        }
    }

    /**
     * On success, clears the reply target, text, hint and keyboard, then reloads comments from the
     * start. The empty setText also runs the watcher, which disables the send button.
     */
    fun doCommentResult(dynamicId: Int, flag: Boolean) {
        if (flag) {
            currentComment = null
            edt_commend.clearFocus()
            edt_commend.setText("")
            edt_commend.hint = getString(R.string.write_comment_hint)
            inputManager.hideSoftInputFromWindow(edt_commend.windowToken, 0)
            dynamicDetailViewModel?.reqDynamicCommentList(true)
        }
    }

    /**
     * The comment list reloads whether or not the delete succeeded.
     */
    fun doDeleteCommentResult(flag: Boolean) {
        analytics("BlogDeleteComment")
        dynamicDetailViewModel?.reqDynamicCommentList(true)
    }

    /**
     * Other screens receive EventDeleteDynamic before this page closes; a failed delete leaves the
     * page open.
     */
    fun doDeleteDynamicResult(flag: Boolean) {
        if (flag) {
            showToast(R.string.deleted)
            EventBus.getDefault().post(EventDeleteDynamic(true))
            finish()
        }
    }

    /**
     * After the presenter's report call invokes its callback, the report follow-up screen opens
     * and sticky removal events go to the follow, all and latest feeds with the reported id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(dynamicReport: DynamicReportEvent) {
        mPresenter.reportDynamic(this,dynamicReport.id,dynamicReport.reportType){
            startActivity(Intent(this, PostReportCallActivity::class.java))
            postEventSticky(RemoveFollowDynamicEvent(dynamicReport.id))
            postEventSticky(RemoveAllDynamicEvent(dynamicReport.id))
            postEventSticky(RemoveLatestDynamicEvent(dynamicReport.id))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DynamicDetailsQuickPayEvent) {
        WalletFunctionActivity.start(this, 0, "FROM_BUY_VIP")
    }

    /**
     * The sticky event is removed before the toast and finish, so it is not handed to later sticky
     * subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventSuperManagerDel) {
        EventBus.getDefault().removeStickyEvent(event)
        showToast(event.msg)
        finish()
    }

    /**
     * Clears listeners and the adapter so views and the adapter no longer hold this activity, and
     * detaches the observer if the header never appeared.
     */
    override fun onDestroy() {
        iv_send?.setOnClickListener(null)
        edt_commend?.setOnClickListener(null)
        fl_input?.setOnClickListener(null)
        recycle_view.adapter = null
        adapter.setListener(null)
        viewDataAdapterObserver?.let {
            adapter.unregisterAdapterDataObserver(it)
        }
        guideView.setOnClickListener(null)
        ivBack.setOnClickListener(null)
        iv_head.setOnClickListener(null)
        tv_nickname.setOnClickListener(null)
        dynamicOperateDialogFragment?.setItemClickListener(null)
        super.onDestroy()
    }

    /**
     * true clears focus, hides the keyboard and hides the panel after 50 ms; false shows the
     * panel, focuses the box and opens the keyboard.
     */
    private fun hideInput(hide: Boolean) {
        if (hide) {
            edt_commend.clearFocus()
            inputManager.hideSoftInputFromWindow(edt_commend.windowToken, 0)
            fl_input.postDelayed({
                fl_input.visibility = View.GONE
            }, 50)
        } else {
            fl_input.visibility = View.VISIBLE
            edt_commend.requestFocus()
            inputManager.showSoftInput(edt_commend, 0)
        }
    }

    override fun onResume() {
        // Registering here and unregistering in onPause means EventBus events reach this page only
        // while it is resumed.
        EventBus.getDefault().register(this)
        super.onResume()
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }


    /**
     * While a reply is targeted, back cancels the reply and closes the input instead of leaving
     * the page.
     */
    override fun onBackPressed() {
        if (currentComment != null) {
            edt_commend.setText("")
            edt_commend.hint = getString(R.string.write_comment_hint)
            currentComment = null
            hideInput(true)
        } else {
            super.onBackPressed()
        }
    }

    companion object {
      private const val CLICK_SEND = "click_send"
      /**
       * Opens the page for a post; isClickSend set to true makes the gift dialog open one second
       * later.
       */
      fun start(context: Context, memberId: Int, dynamicId: Int, isClickSend: Boolean? = false) {
          val intent = Intent(context, DynaChildDataActivity::class.java)
          intent.putExtra("UserId", memberId)
          intent.putExtra("ID", dynamicId)
          intent.putExtra(CLICK_SEND, isClickSend)
          context.startActivity(intent)
      }

        /**
         * Opens the page from a message, passing operationId so the list scrolls to that row once
         * it appears; the gift dialog stays closed.
         */
        fun startFormMessage(context: Context, memberId: Int, dynamicId: Int, operationId: Int) {
            val intent = Intent(context, DynaChildDataActivity::class.java)
            intent.putExtra("UserId", memberId)
            intent.putExtra("ID", dynamicId)
            intent.putExtra("operationId",operationId)
            context.startActivity(intent)
        }
    }
}

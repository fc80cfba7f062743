/*
 * Screen where a user publishes a paid or free call invitation, waits for respondents and calls
 * one of them. On creation it loads the current order, price options and freeze state through
 * callInviteOrderInfo, resumes a live order if one exists, and fills a recommendation grid;
 * sendInvite later creates a new order. A non-zero orderId marks an active order and gates
 * sending, leaving and list refreshing. One CountDownTimer drives the wait: for paid orders it
 * polls the server member list every other tick, and for free orders mockInvite feeds members from
 * a ticket list at random. datas holds the respondents shown by the accept list, and
 * resetAllStatus returns the controls, animations and list to the idle state.
 */
package com.rendalia.tianmi.main.fateinvite

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.BaseResponseBean
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.HomeFriendsBean
import com.rendalia.tianmi.bean.fateinvite.CallInviteOrderInfoBean
import com.rendalia.tianmi.bean.fateinvite.CallInviteOrderMemberListBean
import com.rendalia.tianmi.bean.fateinvite.CreateInviteOrderBean
import com.rendalia.tianmi.databinding.ActivityFateInviteBoyBinding
import com.rendalia.tianmi.databinding.FateInviteBoyAcceptUserListItemBinding
import com.rendalia.tianmi.databinding.FateInviteRecommendUserListItemBinding
import com.rendalia.tianmi.main.personal.profile.NickNameUtil
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.main.t1v1.T1v1Activity
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.tools.PressEffectUtil
import com.rendalia.tianmi.tools.others.calcGridViewItemAttributes
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getScreenWidth
import com.rendalia.tianmi.tools.others.getTransformCropCircle
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.widgets.dialog.AlertDialog
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog
import com.rendalia.tianmi.widgets.pub.VideoViewerActivity
import com.google.android.material.appbar.AppBarLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.random.Random

class FateInviteBoyActivity : PureBaseActivity() {

    /**
     * Inflated on first access, which happens in onCreate when the background is set, so binding
     * must not be read before onCreate.
     */
    private val bindingDelegate by lazy {
        ActivityFateInviteBoyBinding.inflate(LayoutInflater.from(this))
    }

    private val binding: ActivityFateInviteBoyBinding get() = bindingDelegate

    /**
     * Respondents of the active order, newest first; the accept list adapter reads it directly, so
     * changes here are followed by notify calls, and resetAllStatus clears it.
     */
    private val datas = ArrayList<CallInviteOrderMemberListBean.MemberBean>()

    /**
     * Recommendation grid source, replaced wholesale when homeFriendsList returns.
     */
    private val recommendUserLis = ArrayList<HomeFriendsBean>()

    /**
     * Help popup currently shown, kept so it can be dismissed when the first respondent arrives.
     */
    private var helpPopupWindow: FateInviteHelpPopupWindow? = null

    /**
     * 邀约倒计时
     */
    private var inviteCountDownTimer: CountDownTimer? = null

    /**
     * 功能冻结的剩余时间
     */
    private var freezeTime = 0L

    /**
     * Zero means no active order; set on creation or resumption and cleared by resetAllStatus, and
     * sendInvite, onBackPressed and refreshAcceptUserList branch on it.
     */
    private var orderId = 0

    /**
     * Per-minute price for the next order; 0 selects a free call, which needs videoTicketAmount
     * above 0 and runs through mockInvite.
     */
    private var selectedPrice = 0

    /**
     * Ticket count from the order info, shown in the free-call hint.
     */
    private var videoTicketAmount = 0

    /**
     * Price options from the server, passed to the price popup.
     */
    private var priceList = ArrayList<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Vertical gradient behind the whole page, running from top to bottom through the five
        // listed colors.
        binding.root.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(0xFFF6B2A9.toInt(), 0xFFFDEEDA.toInt(), 0xFFFFE4DA.toInt(), 0xFFFFE5DB.toInt(), 0xFFFFDFDF.toInt())
        )
        setContentView(binding.root)
        // initView must run before initData, because the data callbacks write into views and
        // adapters that initView configures.
        initView()
        initData()
    }

    override fun onDestroy() {
        // Cancelling here stops ticks that would otherwise keep updating views and calling the
        // server after the screen is gone.
        inviteCountDownTimer?.cancel()
        inviteCountDownTimer = null
        super.onDestroy()
    }

    private fun initView() {

        //添加按压效果
        PressEffectUtil.addPressEffect(binding.backButton, binding.helpButton, binding.inviteButton)

        // Each tap creates a new popup; the dismiss listener clears the field only if it still
        // points to this popup, so dismissing an older one cannot null a newer reference.
        binding.helpButton.setOnClickListener {
            FateInviteHelpPopupWindow(this@FateInviteBoyActivity).apply {
                setOnDismissListener {
                    if (helpPopupWindow == this) {
                        helpPopupWindow = null
                    }
                }
                // Anchored below the button, end-aligned and lifted by 12dp.
                showAsDropDown(it, 0, -dpToPx(12), Gravity.END)
            }.also {
                helpPopupWindow = it
            }
        }

        // Default hint uses the paid-order minimum from AppConfigs; initData and the price popup
        // switch it when the price is free.
        binding.sendInviteMinTimeText.text = getString(
            R.string._fate_invite_min_time_hint,
            AppConfigs.get().callInviteOrderMinLimit.toString()
        )

        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        binding.acceptUserList.run {
            layoutManager = LinearLayoutManager(this@FateInviteBoyActivity, RecyclerView.VERTICAL, false)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.bottom = dpToPx(10)
                }
            })
            adapter = AcceptUserListAdapter()
        }

        binding.inviteButton.setOnClickListener {
            sendInvite()
        }

        binding.notifyCount.typeface = Typeface.createFromAsset(assets, "Source-KeynoteartHans-Regular.ttf")

        // Pivot at the top edge so the scaleY animations open and close the wait panel from the
        // top down.
        binding.waitLayout.pivotY = 0f

        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (appBarLayout.totalScrollRange == 0) {
                return@OnOffsetChangedListener
            }
            // Fades the settings area, invite button and wave as the app bar collapses. Example:
            // totalScrollRange 300 and verticalOffset -150 give 1 - 150/300 = 0.5; fully collapsed
            // gives 0. The zero-range guard above avoids dividing by zero.
            val alpha = 1 - abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
            binding.fateInviteSettingLayout.alpha = alpha
            binding.inviteButton.alpha = alpha
            binding.waveView.alphaOffset = alpha
        })

        // Opening the price popup rotates the arrow to 180 degrees and dismissing rotates it back;
        // cancel() first stops any running rotation so quick taps do not stack animations.
        binding.priceSettingButton.setOnClickListener { view ->
            FateInviteSelectPricePopupWindow(this@FateInviteBoyActivity).apply {
                setOnDismissListener {
                    binding.priceSettingButtonArrow.animate().apply {
                        cancel()
                        rotation(0f)
                        duration = 200
                    }.start()
                }
                // The callback only records the price and relabels; the order is created with it
                // later in sendInvite.
                show(view, priceList) { price ->
                    selectedPrice = price

                    // Price 0 shows the free label and a hint built from videoTicketAmount instead
                    // of the minimum-time hint.
                    if (price == 0) {
                        binding.priceSettingButton.text = "免费通话"
                        binding.sendInviteMinTimeText.text = getString(
                            R.string._fate_invite_min_time_hint2,
                            videoTicketAmount
                        )
                    } else {
                        binding.priceSettingButton.text = "${price}甜豆/分钟"
                        binding.sendInviteMinTimeText.text = getString(
                            R.string._fate_invite_min_time_hint,
                            AppConfigs.get().callInviteOrderMinLimit.toString()
                        )
                    }
                }
            }

            binding.priceSettingButtonArrow.animate().apply {
                cancel()
                rotation(180f)
                duration = 200
            }.start()
        }

        // Fits 50dp items with 9dp gaps into the screen width less 12dp; the resulting spanCount
        // drives the layout manager and itemWidth sizes each recommend item through the shared
        // recommendUserListItemParams.
        val params = calcGridViewItemAttributes(
            (getScreenWidth() - dpToPx(12)),
            dpToPx(50),
            dpToPx(9),
            5
        ).apply {
            recommendUserListItemParams.width = itemWidth
            recommendUserListItemParams.height = dpToPx(70)
        }

        binding.recommendUserList.run {
            layoutManager = GridLayoutManager(this@FateInviteBoyActivity, params.spanCount, RecyclerView.VERTICAL, false)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Positions at or beyond spanCount are in the second row or later; with 5
                    // columns, positions 0 to 4 get no top gap and 5 onward get 9dp.
                    if (parent.getChildAdapterPosition(view) >= params.spanCount) {
                        outRect.top = dpToPx(9)
                    }
                }
            })
            adapter = RecommendUserListAdapter()
        }
    }

    /**
     * With an active order and no respondents, the order is cancelled without asking and the
     * screen closes; with respondents, a dialog asks first. The cancel request ignores its result,
     * and the timer is stopped before closing.
     */
    override fun onBackPressed() {
        if (orderId != 0) {
            if (datas.isEmpty()) {
                getApi2(this@FateInviteBoyActivity).callCancelInviteOrder(orderId, 0, object : ApiRespListener<Any?>() {})
                inviteCountDownTimer?.cancel()
                inviteCountDownTimer = null
                return super.onBackPressed()
            }
            // The title warns about a coming freeze when cancelFreezeTime is positive, formatting
            // its duration with calcTime.
            AlertDialog.Builder(this@FateInviteBoyActivity)
                .setTitle(
                    if (cancelFreezeTime > 0) {
                        "已多次取消邀约，女生会不高兴噢。若本次仍未成功通话，本功能将冻结${calcTime(cancelFreezeTime)}。"
                    } else if (datas.isNotEmpty()) {
                        "您的邀请已经有女生报名参加了，确定现在要退出吗？"
                    } else {
                        "也许、大概、可能、很快就有女生报名参加了，确定现在要退出吗？"
                    }
                )
                .setNegativeButton("坚持退出") { dialog, which ->
                    getApi2(this@FateInviteBoyActivity).callCancelInviteOrder(orderId, 0, object : ApiRespListener<Any?>() {})
                    inviteCountDownTimer?.cancel()
                    inviteCountDownTimer = null
                    super.onBackPressed()
                }
                .setPositiveButton("再想想") { dialog, which -> }
                .create()
                .show()
            return
        }
        super.onBackPressed()
    }

    /**
     * Picks the first unit the value falls below and truncates: 500 gives 500毫秒, 90000 gives 1分,
     * 7200000 gives 2小时.
     */
    private fun calcTime(timeMs: Long): String {
        return when {
            timeMs < 1000 -> "${timeMs}毫秒"
            timeMs < 60 * 1000 -> "${(timeMs / 1000)}秒"
            timeMs < 60 * 60 * 1000 -> "${(timeMs / (60 * 1000))}分"
            else -> "${(timeMs / (60 * 60 * 1000))}小时"
        }
    }

    /**
     * Freeze duration in milliseconds from the order info; read only for the leave dialog title.
     */
    private var cancelFreezeTime = 0L

    private fun initData() {
        // The loading dialog appears only if the order info request takes longer than 800ms: the
        // runnable is posted below and removed in both callbacks, and dismiss covers the case
        // where it was already shown.
        val loadingDialog = LoadingDialog.Builder(this@FateInviteBoyActivity).create()
        val showLoadingDialogRunnable = Runnable {
            loadingDialog.show()
        }
        getApi2(this@FateInviteBoyActivity)
            .callInviteOrderInfo(object : ApiRespListener<CallInviteOrderInfoBean>() {
                override fun onSuccess(bean: CallInviteOrderInfoBean) {
                    priceList.run {
                        clear()
                        addAll(bean.priceList)
                    }
                    binding.hintContent.text = bean.inviteRemark

                    // Labels follow the server's current callPrice, which also becomes
                    // selectedPrice, so leaving the popup untouched sends the same price back.
                    if (bean.callPrice == 0) {
                        binding.priceSettingButton.text = "免费通话"
                        binding.sendInviteMinTimeText.text = getString(
                            R.string._fate_invite_min_time_hint2,
                            bean.videoTicketAmount
                        )
                    } else {
                        binding.priceSettingButton.text = "${bean.callPrice}甜豆/分钟"
                        binding.sendInviteMinTimeText.text = getString(
                            R.string._fate_invite_min_time_hint,
                            AppConfigs.get().callInviteOrderMinLimit.toString()
                        )
                    }

                    binding.root.removeCallbacks(showLoadingDialogRunnable)
                    selectedPrice = bean.callPrice
                    cancelFreezeTime = bean.cancelFreezeTime
                    videoTicketAmount = bean.videoTicketAmount
                    loadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    binding.root.removeCallbacks(showLoadingDialogRunnable)
                    loadingDialog.dismiss()
                }

                // Raw-response hook that carries serverTime, so remaining times are computed
                // against the server clock rather than the device clock.
                override fun invoke(it: BaseResponseBean<CallInviteOrderInfoBean>) {
                    // A non-zero freezeEndTime records the remaining freeze and returns, so an
                    // order is not resumed while frozen.
                    if ((it.data?.freezeEndTime ?: 0L) != 0L) {
                        freezeTime = it.data!!.freezeEndTime - it.serverTime
                        return
                    }
                    // Resumes an existing order only if at least 4 seconds remain before
                    // selectExpireTime; with 3 seconds left the page stays idle.
                    if ((it.data?.orderStatus ?: 0) != 0 && it.data!!.selectExpireTime - it.serverTime >= 4 * 1000L) {
                        orderId = it.data!!.orderId

                        // Mirrors the sending state from sendInvite: controls locked, inviting
                        // label, wave running and wait panel opened; the invite button is left
                        // enabled.
                        binding.priceSettingButton.isEnabled = false
                        binding.closeCamera.isEnabled = false
                        binding.anonymousInvite.isEnabled = false
                        binding.sendInviteText.setText(R.string.inviting)
                        binding.waveView.startAnimation()

                        binding.waitLayout.animate().cancel()
                        binding.hintLayout.animate().cancel()
                        binding.waitLayout.animate()
                            .scaleY(1f)
                            .setDuration(200)
                            .setInterpolator(DecelerateInterpolator())
                            .start()
                        // Pushes the hint down by the wait panel's height as measured now, so the
                        // two do not overlap.
                        binding.hintLayout.animate()
                            .translationY(binding.waitLayout.height.toFloat())
                            .setDuration(200)
                            .setInterpolator(DecelerateInterpolator())
                            .start()

                        // A free order resumes through mockInvite with a fresh five-minute timer;
                        // a paid one counts down the time left on the server.
                        if (it.data!!.callPrice == 0) {
                            mockInvite()
                        } else {
                            startInviteCountDown(it.data!!.selectExpireTime - it.serverTime)
                        }
                    }
                }
            })
        binding.root.postDelayed(showLoadingDialogRunnable, 800)

        // Loads the first page of 10 recommended users for the grid, independent of the order
        // state.
        getApi2(this@FateInviteBoyActivity).homeFriendsList(0, 1, 10, "", object : ApiRespListener<List<HomeFriendsBean>>() {
            override fun onSuccess(bean: List<HomeFriendsBean>) {
                recommendUserLis.run {
                    clear()
                    addAll(bean)
                }
                binding.recommendUserList.adapter?.notifyDataSetChanged()
            }
        })
    }

    private fun setAppBarLayoutScrollEnabled(enabled: Boolean) {
        binding.collapsingToolbarLayout.updateLayoutParams<AppBarLayout.LayoutParams> {
            scrollFlags = if (enabled) {
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            } else {
                0
            }
        }
    }

    /**
     * Guards run in order: an active order ignores the tap, a free call with no tickets shows a
     * toast, and a freeze shows a dialog whose dismissal closes the screen.
     */
    private fun sendInvite() {
        if (orderId != 0) {
            return
        }
        if (selectedPrice == 0 && videoTicketAmount == 0) {
            showToast(R.string.fate_invite_no_card_hint)
            return
        }
        if (freezeTime > 0) {
            FateInviteFreezeDialog(this).apply {
                setOnDismissListener {
                    onBackPressed()
                }
            }.show(freezeTime, calcTime(freezeTime))
            return
        }

        // Controls are locked before the request; failure unlocks all four, success unlocks only
        // the invite button, and the rest stay locked until resetAllStatus.
        binding.inviteButton.isEnabled = false
        binding.priceSettingButton.isEnabled = false
        binding.closeCamera.isEnabled = false
        binding.anonymousInvite.isEnabled = false

        getApi2(this@FateInviteBoyActivity)
            .callCreateInviteOrder(selectedPrice, if (binding.closeCamera.isChecked) 1 else 0, if (binding.anonymousInvite.isChecked) 1 else 0, object : ApiRespListener<CreateInviteOrderBean>() {
                override fun onSuccess(bean: CreateInviteOrderBean) {
                    binding.inviteButton.isEnabled = true

                    // Setting orderId makes later taps on the invite button return at once.
                    orderId = bean.orderId
                    binding.sendInviteText.setText(R.string.inviting)
                    binding.waveView.startAnimation()

                    binding.waitLayout.animate().cancel()
                    binding.hintLayout.animate().cancel()
                    binding.waitLayout.animate()
                        .scaleY(1f)
                        .setDuration(200)
                        .setInterpolator(DecelerateInterpolator())
                        .start()
                    binding.hintLayout.animate()
                        .translationY(binding.waitLayout.height.toFloat())
                        .setDuration(200)
                        .setInterpolator(DecelerateInterpolator())
                        .start()
                }

                override fun onFailure(e: Throwable) {
                    super.onFailure(e)

                    binding.inviteButton.isEnabled = true
                    binding.priceSettingButton.isEnabled = true
                    binding.closeCamera.isEnabled = true
                    binding.anonymousInvite.isEnabled = true
                }

                // For a free price mockInvite starts whatever the response code; otherwise code 0
                // starts the countdown from selectExpireTime minus serverTime, and code 4005 opens
                // the no-money dialog.
                override fun invoke(it: BaseResponseBean<CreateInviteOrderBean>) {
                    if (selectedPrice == 0) {
                        mockInvite()
                        return
                    }
                    if (it.code == 0) {
                        it.data?.let { data ->
                            startInviteCountDown(data.selectExpireTime - it.serverTime)
                        }
                    } else if (it.code == 4005) {
                        //钱包余额不足
                        FateInviteNoMoneyDialog(this@FateInviteBoyActivity).show()
                    }
                }
            })
    }

    /**
     * 免费邀约：本地模拟女生报名
     */
    private fun mockInvite() {

        // Stops any running timer before replacing it.
        inviteCountDownTimer?.cancel()

        // Formats a duration in milliseconds as minutes and seconds for the countdown label.
        val dateFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
        binding.inviteCountDown.text = getString(R.string._invite_countdown, dateFormat.format(Date(5 * 60 * 1000L)))
        binding.notifyCount.text = getString(R.string._notify_user_count, 0)
        binding.invitedCount.text = getString(R.string._accept_user_count, 0, 0)

        // Filled asynchronously by the ticket member request; until it returns, peopleNumberLimit
        // stays 0, so neither the notified count nor the list changes.
        val mockDatas = ArrayList<CallInviteOrderMemberListBean.MemberBean>()
        var peopleNumberLimit = 0

        getApi2(this@FateInviteBoyActivity)
            .callInviteOrderTicketMemberList(object : ApiRespListener<CallInviteOrderMemberListBean>() {
                override fun onSuccess(bean: CallInviteOrderMemberListBean) {
                    mockDatas.addAll(bean.memberList)
                    peopleNumberLimit = bean.peopleNumberLimit
                }
            })

        // Five-minute timer ticking each second.
        object : CountDownTimer(5 * 60 * 1000L, 1000) {
            private var count = 0

            private var notifyCount = 0

            override fun onTick(millisUntilFinished: Long) {
                binding.inviteCountDown.text = getString(R.string._invite_countdown, dateFormat.format(Date(millisUntilFinished)))

                // Only odd ticks do work: counts 1, 3 and 5 pass, so the status check and the
                // random step run about every 2 seconds.
                count += 1
                if (count % 2 == 0) {
                    return
                }

                checkOrderStatus()

                // A value in 0..9 is added to the shown notified count, and values 5 to 9, half
                // the range, also admit the next mock member.
                val random = Random.nextInt(10)

                var hasRandomUser = random >= 5

                notifyCount += random
                // The shown notified count stops changing once respondents reach
                // peopleNumberLimit.
                if (datas.size < peopleNumberLimit) {
                    binding.notifyCount.text = getString(R.string._notify_user_count, notifyCount)
                }

                if (!hasRandomUser) {
                    return
                }

                if (mockDatas.isNotEmpty()) {
                    // True when the list was empty before this insert; on that first respondent
                    // the help popup closes, the hint hides and the app bar collapses.
                    val firticketInit = datas.isEmpty()
                    // Mock members are taken in server order and shown newest first at position 0.
                    datas.add(0, mockDatas.removeAt(0))
                    binding.acceptUserList.adapter?.notifyItemInserted(0)
                    binding.invitedCount.text = getString(R.string._accept_user_count, datas.size, peopleNumberLimit)
                    if (datas.isNotEmpty() && firticketInit) {
                        helpPopupWindow?.dismiss()
                        binding.hintLayout.isVisible = false
                        binding.appBarLayout.setExpanded(false, true)
                    }
                }

            }

            // A timeout ends in a toast and a reset whether or not mock respondents arrived.
            override fun onFinish() {
                showToast("选人超时，邀约已取消~")
                resetAllStatus()
            }

            // Resets and shows the no-accept dialog only if the server reports orderStatus 0 and
            // datas is empty; null data makes orderStatus null, which is not 0, so nothing
            // happens.
            private fun checkOrderStatus() {
                getApi2(this@FateInviteBoyActivity).callInviteOrderInfo(object : ApiRespListener<CallInviteOrderInfoBean?>() {
                    override fun onSuccess(bean: CallInviteOrderInfoBean?) {
                    }

                    override fun invoke(it: BaseResponseBean<CallInviteOrderInfoBean?>) {
                        if (it.data?.orderStatus != 0) {
                            return
                        }
                        if (datas.isNotEmpty()) {
                            return
                        }
                        FateInviteNoAcceptUserDialog(this@FateInviteBoyActivity).show()
                        resetAllStatus()
                    }
                })
            }
        }.start().also {
            // Stored so the next start, resetAllStatus and onDestroy can cancel it.
            inviteCountDownTimer = it
        }

    }

    /**
     * countDownTime is the milliseconds left on the server; the list refresh runs on ticks 1, 3, 5
     * and so on, roughly every 2 seconds.
     */
    private fun startInviteCountDown(countDownTime: Long) {

        inviteCountDownTimer?.cancel()

        val dateFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
        binding.inviteCountDown.text = getString(R.string._invite_countdown, dateFormat.format(Date(countDownTime)))
        binding.notifyCount.text = getString(R.string._notify_user_count, 0)
        binding.invitedCount.text = getString(R.string._accept_user_count, 0, 0)

        object : CountDownTimer(countDownTime, 1000) {
            private var count = 0

            override fun onTick(millisUntilFinished: Long) {
                binding.inviteCountDown.text = getString(R.string._invite_countdown, dateFormat.format(Date(millisUntilFinished)))
                count += 1
                if (count % 2 != 0) {
                    refreshAcceptUserList()
                }
            }

            // No respondents at expiry shows the no-accept dialog, otherwise a timeout toast; both
            // then reset.
            override fun onFinish() {
                if (datas.isEmpty()) {
                    FateInviteNoAcceptUserDialog(this@FateInviteBoyActivity).show()
                } else {
                    showToast("选人超时，邀约已取消~")
                }
                resetAllStatus()
            }
        }.start()
            .let { timer ->
                inviteCountDownTimer = timer
            }

    }

    private fun refreshAcceptUserList() {
        // Skips when no order is active, which covers requests issued after resetAllStatus cleared
        // orderId.
        if (orderId == 0) {
            return
        }
        getApi2(this@FateInviteBoyActivity).callInviteOrderMemberList(orderId, object : ApiRespListener<CallInviteOrderMemberListBean>() {
            override fun onSuccess(bean: CallInviteOrderMemberListBean) {
                // orderStatus 0 means the order has ended, so the page returns to idle.
                if (bean.orderStatus == 0) {
                    resetAllStatus()
                    return
                }

                binding.notifyCount.text = getString(R.string._notify_user_count, bean.noticePeopleNumber)
                binding.invitedCount.text = getString(R.string._accept_user_count, bean.curPeopleNumber, bean.peopleNumberLimit)

                // Diff by contains, so MemberBean equality decides identity. Example: datas [A, B]
                // and server [B, C] give insert [C] and delete [A], ending as [C, B].
                val insertDatas = bean.memberList.filter { !datas.contains(it) }
                val deleteDatas = datas.filter { !bean.memberList.contains(it) }

                for (item in deleteDatas) {
                    // The index is looked up again per item so positions stay valid after earlier
                    // removals and each notifyItemRemoved matches the list at that moment.
                    val position = datas.indexOf(item)
                    if (position == -1) {
                        continue
                    }
                    datas.removeAt(position)
                    (binding.acceptUserList.adapter ?: continue).notifyItemRemoved(position)
                }

                // Measured after deletions and before inserts, so it is true when the list is
                // about to go from empty to non-empty.
                val ifFirstInit = datas.isEmpty()
                if (insertDatas.isNotEmpty()) {
                    // New members are prepended in server order, matching notifyItemRangeInserted
                    // at 0.
                    datas.addAll(0, insertDatas)
                    binding.acceptUserList.adapter?.notifyItemRangeInserted(0, insertDatas.size)
                }
                if (datas.isNotEmpty() && ifFirstInit) {
                    helpPopupWindow?.dismiss()
                    binding.hintLayout.isVisible = false
                    binding.appBarLayout.setExpanded(false, true)
                } else if (datas.isEmpty() && !ifFirstInit) {
                    helpPopupWindow?.dismiss()
                    binding.hintLayout.isVisible = true
                    binding.appBarLayout.setExpanded(true, true)
                }
            }
        })
    }

    /**
     * Returns the page to idle: clears orderId first so pending refresh callbacks stop, cancels
     * the timer, unlocks controls, expands the app bar, collapses the wait panel and empties the
     * list.
     */
    private fun resetAllStatus() {
        orderId = 0

        inviteCountDownTimer?.cancel()
        inviteCountDownTimer = null

        binding.inviteButton.isEnabled = true
        binding.priceSettingButton.isEnabled = true
        binding.closeCamera.isEnabled = true
        binding.anonymousInvite.isEnabled = true

        binding.appBarLayout.setExpanded(true, true)
        binding.sendInviteText.setText(R.string.fate_invite_send)
        binding.waveView.stopAnimation()

        binding.waitLayout.animate().cancel()
        binding.hintLayout.animate().cancel()
        // Scaling to 0 about the top pivot hides the wait panel while the hint slides back to 0.
        binding.waitLayout.animate()
            .scaleY(0f)
            .setDuration(200)
            .setInterpolator(DecelerateInterpolator())
            .start()
        binding.hintLayout.animate()
            .translationY(0f)
            .setDuration(200)
            .setInterpolator(DecelerateInterpolator())
            .start()

        datas.clear()
        binding.acceptUserList.adapter?.notifyDataSetChanged()

        binding.hintLayout.isVisible = true
    }

    /**
     * Clicks read datas at bindingAdapterPosition, which can be -1 or stale while the list
     * changes; getOrNull and runCatching turn such positions into no action.
     */
    inner class AcceptUserListViewHolder(val binding: FateInviteBoyAcceptUserListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {

            binding.avatar.setOnClickCallback {
                UserInfoNewActivity.start(
                    this@FateInviteBoyActivity,
                    datas.getOrNull(bindingAdapterPosition)?.memberId ?: return@setOnClickCallback
                )
            }

            binding.playVideo.setOnClickListener {
                val videoUrl = kotlin.runCatching { datas[bindingAdapterPosition].videoUrl }.getOrElse { return@setOnClickListener }
                // Gives the clicked view a transition name unique to that view instance before
                // passing it to VideoViewerActivity.
                it.transitionName = it.toString()
                VideoViewerActivity.to(
                    this@FateInviteBoyActivity,
                    it,
                    videoUrl,
                    videoUrl,
                    0,
                    0
                )
            }

            // Disables the button until the call screen invokes the callback; the second-to-last
            // argument depends on whether selectedPrice is above 0.
            binding.callButton.setOnClickListener { view ->
                view.isEnabled = false
                val memberId = kotlin.runCatching { datas[bindingAdapterPosition].memberId }.getOrElse { return@setOnClickListener }
                T1v1Activity.startToInvite(
                    this@FateInviteBoyActivity,
                    memberId,
                    2,
                    if (selectedPrice > 0) 4 else 5,
                    orderId
                ) {
                    view.isEnabled = true
                }
            }

        }

    }

    private inner class AcceptUserListAdapter : RecyclerView.Adapter<AcceptUserListViewHolder>() {

        private val inflater = LayoutInflater.from(this@FateInviteBoyActivity)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AcceptUserListViewHolder {
            return AcceptUserListViewHolder(FateInviteBoyAcceptUserListItemBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: AcceptUserListViewHolder, position: Int) {
            val bean = datas[position]

            holder.binding.run {

                avatar.loadThumbnails(bean.profilePicture, dpToPx(70), dpToPx(70), transformation = getTransformCropCircle())

                // Width left for the nickname: screen width minus 24+70+30+43+76 = 243dp of other
                // content; NickNameUtil fits the name into that width.
                val maxWidth =
                    getScreenWidth() - dpToPx(24) - dpToPx(70) - dpToPx(30) - dpToPx(43) - dpToPx(76)

                nickname.text = NickNameUtil.calc(maxWidth, bean.nickName, nickname.paint)

                age.text = bean.age.toString()

                job.text = bean.job.ifEmpty { "保密" }

                sign.text = bean.memberDescribe

                // The real-person badge shows only when the status is exactly 1.
                realPersonFlag.isGone = bean.realPersonStatus != 1

                playVideo.isGone = bean.videoUrl.isEmpty()

            }

        }

        override fun getItemCount(): Int {
            return datas.size
        }

    }

    /**
     * One LayoutParams object shared by each recommend item root; initView sets its width to the
     * grid item width and its height to 70dp before the adapter creates items.
     */
    private val recommendUserListItemParams = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.WRAP_CONTENT,
        RecyclerView.LayoutParams.WRAP_CONTENT
    )

    private inner class RecommendUserListViewHolder(val binding: FateInviteRecommendUserListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Assigning the shared params makes each item take the computed grid size.
            binding.root.layoutParams = recommendUserListItemParams
            binding.root.setOnClickListener {
                // Opens the profile for the clicked recommendation; an invalid position does
                // nothing.
                UserInfoNewActivity.start(
                    this@FateInviteBoyActivity,
                    kotlin.runCatching { recommendUserLis[bindingAdapterPosition] }.getOrNull()?.memberId ?: return@setOnClickListener
                )
            }
        }
    }

    private inner class RecommendUserListAdapter : RecyclerView.Adapter<RecommendUserListViewHolder>() {

        private val inflater = LayoutInflater.from(this@FateInviteBoyActivity)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendUserListViewHolder {
            return RecommendUserListViewHolder(FateInviteRecommendUserListItemBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: RecommendUserListViewHolder, position: Int) {
            val bean = recommendUserLis[position]
            holder.binding.run {
                avatar.loadThumbnails(bean.profilePicture, dpToPx(50), dpToPx(50), transformation = getTransformCropCircle())

                nickname.text = bean.nickName
            }
        }

        override fun getItemCount(): Int {
            return recommendUserLis.size
        }

    }

    companion object {
        /**
         * Starts the screen with no extras; all state is loaded in initData.
         */
        fun to(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    FateInviteBoyActivity::class.java
                )
            )
        }
    }

}

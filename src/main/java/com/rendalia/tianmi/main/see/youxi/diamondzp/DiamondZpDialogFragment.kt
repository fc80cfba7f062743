/*
 * Runs a lucky draw dialog for one room that spends diamonds and has twelve prize cells. Opening
 * the view wires the buttons and starts a blinking light timer. It also asks the activity-scoped
 * LiveGameVM and AppUserViewModel for prize data and balance, and their observers fill the cells,
 * button labels, winner ticker and balance text. A draw button sends a request through
 * playCrazyDiamond; on success the result is stored, animationGoing blocks further input and the
 * back key, and DiamondPlayHandler cycles the cells until it is handed the target position. An
 * EventBus event, received only between onResume and onPause, ends the draw, refreshes the balance
 * and shows the result dialog from the stored result.
 */
package com.rendalia.tianmi.main.see.youxi.diamondzp

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.studio.game.DiamondDrawResultBeen
import com.rendalia.tianmi.bean.studio.game.RewardsBeen
import com.rendalia.tianmi.bean.studio.game.WinAward
import com.rendalia.tianmi.main.money.others.RefreshDiamondAfterDrawEvent
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.personal.me.mall.MallActivity
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import com.rendalia.tianmi.main.see.youxi.LiveGameVM
import com.rendalia.tianmi.main.see.youxi.NoticeTextView
import com.rendalia.tianmi.main.see.youxi.RestoreGoFlagEvent
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.getDrawable
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Input is gated by animationGoing: it turns true only when the server accepts a draw, and false
 * again on either EventBus event or a 4005 reply. Every draw button, cell tap and the back key
 * check it first.
 */
class DiamondZpDialogFragment : PureBaseDialogFragment() {

    companion object {
        private const val ROOM_NO = "room_no"

        /**
         * Stores the room number in the arguments so it survives recreation; roomNo reads it back
         * lazily.
         */
        fun newInstance(roomNo: Int): DiamondZpDialogFragment {
            return DiamondZpDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ROOM_NO, roomNo)
                }
            }
        }
    }

    /**
     * Scoped to the hosting activity, so the same LiveGameVM instance and its gameRewardData are
     * shared with anything else using that activity's provider.
     */
    private val gameViewModel: LiveGameVM by lazy {
        ViewModelProvider(requireActivity()).get(
            LiveGameVM::class.java
        )
    }

    /**
     * The !! fails only when arguments is null, as for an instance not built through newInstance;
     * a missing key with non-null arguments yields 0.
     */
    private val roomNo: Int by lazy { arguments?.getInt(ROOM_NO)!! }

    private var animationGoing = false
    private var diamondWinCount = 0

    /**
     * Created on first use, which also resolves diamondLayoutViews and so needs the view to exist;
     * it receives the cells in the same 1 to 12 order.
     */
    private val playHandler: DiamondPlayHandler by lazy {
        DiamondPlayHandler(requireContext(), diamondLayoutViews)
    }
    private var resultData: DiamondDrawResultBeen? = null;

    /**
     * Index i holds cell i+1, matching diamondPriceTvs, rewardImgs and the reward list index in
     * initRewardInfoView. The lookup runs once, on first access after the view is created.
     */
    private val diamondLayoutViews: Array<ConstraintLayout> by lazy {
        arrayOf<ConstraintLayout>(
            requireView().findViewById(R.id.layout_diamond_1),
            requireView().findViewById(R.id.layout_diamond_2),
            requireView().findViewById(R.id.layout_diamond_3),
            requireView().findViewById(R.id.layout_diamond_4),
            requireView().findViewById(R.id.layout_diamond_5),
            requireView().findViewById(R.id.layout_diamond_6),
            requireView().findViewById(R.id.layout_diamond_7),
            requireView().findViewById(R.id.layout_diamond_8),
            requireView().findViewById(R.id.layout_diamond_9),
            requireView().findViewById(R.id.layout_diamond_10),
            requireView().findViewById(R.id.layout_diamond_11),
            requireView().findViewById(R.id.layout_diamond_12)
        )
    }


    private val diamondPriceTvs: Array<TextView> by lazy {
        arrayOf<TextView>(
            requireView().findViewById(R.id.tv_diamond_1),
            requireView().findViewById(R.id.tv_diamond_2),
            requireView().findViewById(R.id.tv_diamond_3),
            requireView().findViewById(R.id.tv_diamond_4),
            requireView().findViewById(R.id.tv_diamond_5),
            requireView().findViewById(R.id.tv_diamond_6),
            requireView().findViewById(R.id.tv_diamond_7),
            requireView().findViewById(R.id.tv_diamond_8),
            requireView().findViewById(R.id.tv_diamond_9),
            requireView().findViewById(R.id.tv_diamond_10),
            requireView().findViewById(R.id.tv_diamond_11),
            requireView().findViewById(R.id.tv_diamond_12)
        )
    }

    private val rewardImgs: Array<ImageView> by lazy {
        arrayOf(
            requireView().findViewById(R.id.imgv_diamond_1),
            requireView().findViewById(R.id.imgv_diamond_2),
            requireView().findViewById(R.id.imgv_diamond_3),
            requireView().findViewById(R.id.imgv_diamond_4),
            requireView().findViewById(R.id.imgv_diamond_5),
            requireView().findViewById(R.id.imgv_diamond_6),
            requireView().findViewById(R.id.imgv_diamond_7),
            requireView().findViewById(R.id.imgv_diamond_8),
            requireView().findViewById(R.id.imgv_diamond_9),
            requireView().findViewById(R.id.imgv_diamond_10),
            requireView().findViewById(R.id.imgv_diamond_11),
            requireView().findViewById(R.id.imgv_diamond_12)
        )
    }

    /**
     * Blinking-light subscription; initLightView replaces it and onDestroyView disposes it.
     */
    private var lightTask: Disposable? = null;
    /**
     * showRechargeDialog opens the wallet only while this is false.
     */
    private var quickPaymentShowing = false;
    /**
     * Five-second timer from showDoNothingTipView, disposed again in onDestroyView.
     */
    var disposable: Disposable? = null

    /**
     * Ticker lines built by initTitleView; while the list is non-empty it blocks any rebuild.
     */
    private val titleList = ArrayList<String>()

    /**
     * Returning true consumes the back key, so the dialog stays open during a draw; when idle it
     * dismisses and returns false, leaving the event unconsumed.
     */
    private val onBackListener = DialogInterface.OnKeyListener { _, key, _ ->
        when (key) {
            KeyEvent.KEYCODE_BACK -> {
                if (!animationGoing) {
                    dismiss()
                    false
                } else {
                    true
                }
            }
            else -> false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.layout_game_diamond, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lightTask?.dispose()
        // A null token removes every pending message and runnable, including the delayed
        // selectedPosition assignment from startDrawAnimation, so none runs after the view is
        // gone.
        playHandler.removeCallbacksAndMessages(null)
        disposable?.dispose()
        requireView().findViewById<NoticeTextView>(R.id.tv_win_notice).remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Installed here because the dialog exists by onViewCreated; it makes the back key respect
        // animationGoing.
        dialog?.setOnKeyListener(onBackListener)
        initialViews()
        // Each balance update is formatted by CoinsUtils and written to tv_diamond_remain; the
        // observer stops with the view lifecycle.
        AppUserViewModel.get().userBalance.observe(viewLifecycleOwner) {
            DebugLog.d("更新了钻石余额")
            updateDiamonRemain(CoinsUtils.format(it?.balance))
        }
        gameViewModel.gameRewardData.observe(viewLifecycleOwner) {
            initRewardInfoView(it)
        }
        // Both requests are fired after the observers are attached, so their replies reach the
        // views through them.
        gameViewModel.reqDiamondGameInfo()
        AppUserViewModel.get().requestBalance()

    }

    /**
     * Ends a draw: unblocks input, refreshes the balance and shows the result dialog with the
     * winStatus and winAmount stored by playCrazyDiamond. Both are passed as null if resultData
     * was cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshDiamondAfterDrawEvent) {
        animationGoing = false
        AppUserViewModel.get().requestBalance()
        DiamondPlayResultDialogFragment.newInstance(resultData?.winStatus, resultData?.winAmount)
            .show(childFragmentManager)
    }

    /**
     * Only unblocks input; removing the event from the sticky cache keeps later sticky subscribers
     * from receiving it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(restoreGoFlag: RestoreGoFlagEvent) {
        animationGoing = false
        EventBus.getDefault().removeStickyEvent(restoreGoFlag)
    }


    override fun onResume() {
        super.onResume()
        // Registration spans onResume to onPause, so events posted while the dialog is paused are
        // not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
        requireView().findViewById<NoticeTextView>(R.id.tv_win_notice).stopAutoScroll()
    }


    /**
     * drawTime is the button index 0, 1 or 2, the same index initRewardInfoView uses into
     * numberList to label that button. animationGoing turns true only after the server answers
     * with errcode 0.
     */
    private fun playCrazyDiamond(drawTime: Int) {
        gameViewModel.reqPlayCrazyDiamond(this, roomNo, drawTime) {
            when (it.errcode) {
                0 -> {
                    animationGoing = true
                    // The !! throws if a success reply has no data; the
                    // RefreshDiamondAfterDrawEvent handler reads the stored result later.
                    resultData = it.data!!
                    startDrawAnimation(it.data!!.position)
                }
                // not enough diamonds: go to the wallet
                4005 -> {
                    animationGoing = false
                    WalletFunctionActivity.start(
                        requireContext(),
                        0,
                        "FROM_CRAZY_DIAMOND"
                    )
                }
                else -> {
                    // Other codes only show the server message; animationGoing is left unchanged,
                    // so no draw is started.
                    showToast(it.msg)
                }
            }
            DebugLog.d("钻石抽奖结果" + it + ".data.position")
        }

    }

    /**
     *  最终选中位置
     */
    private fun startDrawAnimation(
        willCheckedPositon: Int,
    ) {

        // Resets the handler's position, then starts its cycle with the normal-speed message. The
        // final cell is handed over 2000 ms later, so for the first two seconds the handler has no
        // target from this draw.
        playHandler.initPosition()
        DebugLog.d("PlayHandler sendMessage (normal)")
        playHandler.sendEmptyMessage(DiamondPlayHandler.LIGHT_BACKGROUND_SPEED_NORMAL)
        playHandler.postDelayed({
            DebugLog.d("PlayHandler willCheckedPositon $willCheckedPositon")
            playHandler.selectedPosition = willCheckedPositon
        }, 2000)
    }


    private fun initLightView() {
        // Tag 1 means lights_1 is current, so the first tick, 500 ms later, switches to lights_2.
        requireView().findViewById<ImageView>(R.id.diamond_light).tag = 1
        lightTask?.dispose()
        // Ticks every 500 ms and is observed on the main thread because each tick changes a view;
        // one full blink cycle takes 1 s. The previous subscription is disposed first, so repeated
        // calls never run two timers.
        lightTask = Observable.interval(500, TimeUnit.MILLISECONDS)
            .subscribeOnIO()
            .observeOnMain()
            .doOnNext {
                log("$this interval initLightView onNext $it")
                DebugLog.d("水果机 ${requireView().findViewById<ImageView>(R.id.diamond_light).tag}")
                toggleLightBg()
            }
            .subscribe()
        // Opens the mall for this room.
        requireView().findViewById<View>(R.id.tv_mall).setOnClickCallback {
            MallActivity.toMall(requireContext(), roomNo, 0)
        }
    }

    private fun toggleLightBg() {
        val diamondLight = requireView().findViewById<ImageView>(R.id.diamond_light)
        // The tag alternates between 1 and 2 to record which drawable is showing; any other tag
        // value falls into the else branch and resets to 1.
        if (diamondLight.tag == 1) {
            diamondLight.tag = 2
            diamondLight.background = getDrawable(R.mipmap.fruit_lights_2)
        } else {
            diamondLight.tag = 1
            diamondLight.background = getDrawable(R.mipmap.fruit_lights_1)
        }
    }

    private fun initTitleView(winAwardList: List<WinAward>?) {
        DebugLog.d("播报数据:")
        // Builds the ticker only once, so later reward updates do not change it. A null list does
        // nothing, and an empty list starts an empty ticker but leaves titleList empty, so the
        // next call tries again.
        if (titleList.isNotEmpty()) return

        winAwardList?.let {
            for (award in it) {
                DebugLog.d("播报 ${award.nickName}")
                // Each winner becomes one ticker line built from nickName and winAmount.
                titleList.add("恭喜" + award.nickName + "获得" + award.winAmount + "钻石奖励")
            }
            requireView().findViewById<NoticeTextView>(R.id.tv_win_notice).setTextList(titleList)
            requireView().findViewById<NoticeTextView>(R.id.tv_win_notice)
                .setText(10f, 5, -0x1) //可以在这里设置文字大小，间隔，颜色
            requireView().findViewById<NoticeTextView>(R.id.tv_win_notice)
                .setTextStillTime(3000) //设置停留时长间隔
            requireView().findViewById<NoticeTextView>(R.id.tv_win_notice)
                .setTextStillTime(3000) //设置停留时长间隔
            requireView().findViewById<NoticeTextView>(R.id.tv_win_notice)
                .setAnimTime(300) //设置进入和离开的动画时长
            requireView().findViewById<NoticeTextView>(R.id.tv_win_notice).startAutoScroll()
        }

    }

    private fun initialViews() {
        initLightView()
        initDiamondLayout()
        requireView().findViewById<View>(R.id.btn_recharge).setOnClickCallback {
            showRechargeDialog()
        }
        requireView().findViewById<View>(R.id.btn_draw_one).setOnClickCallback {
            DebugLog.d("动画状态 $animationGoing")
            // Every draw button ignores taps while a draw is running.
            if (isPlaying()) {
                return@setOnClickCallback
            }
            // A previous result is still highlighted when selectedPosition > -1, so it is wiped
            // before the next draw.
            if (playHandler.selectedPosition > -1) clear()
            playCrazyDiamond(0)
        }
        requireView().findViewById<View>(R.id.btn_draw_ten).setOnClickCallback {
            DebugLog.d("动画状态 $animationGoing")
            if (isPlaying()) {
                return@setOnClickCallback
            }
            if (playHandler.selectedPosition > -1) clear()
            playCrazyDiamond(1)
        }
        requireView().findViewById<View>(R.id.btn_draw_hundred).setOnClickCallback {
            DebugLog.d("动画状态 $animationGoing")
            if (isPlaying()) {
                return@setOnClickCallback
            }
            if (playHandler.selectedPosition > -1) clear()
            playCrazyDiamond(2)
        }
        requireView().findViewById<View>(R.id.imgv_record).setOnClickCallback {
            DiamondDrawRecordListDialogFragment.newInstance()
                .show(childFragmentManager)
        }
        showDoNothingTipView()
    }

    private fun initRewardInfoView(data: RewardsBeen) {

        // Index i of the reward list fills cell i+1. The !! throws if the list is missing, and
        // more than 12 rewards would run past the 12-entry arrays.
        val rewards = data.gameRewardNameInfoDto!!
        rewards.indices.forEach { index ->
            if (rewards[index].rewardType == 14) {
                rewardImgs[index].setImageResource(R.mipmap.icon_point)
            }
            diamondPriceTvs[index].text = rewards[index].rewardName
        }

        // Each label shows the draw count from numberList and its cost as count times
        // drawConsumption. With numberList[1] = 10 and drawConsumption = 20, the middle button
        // reads 抽10次(200钻). numberList must hold at least three entries, or the !! and get calls
        // throw.
        requireView().findViewById<TextView>(R.id.btn_draw_one).text =
            "抽${data.numberList?.get(0)!!}次(${data.numberList?.get(0)!! * data.drawConsumption}钻)"

        requireView().findViewById<TextView>(R.id.btn_draw_ten).text =
            "抽${data.numberList?.get(1)!!}次(${data.numberList?.get(1)!! * data.drawConsumption}钻)"

        requireView().findViewById<TextView>(R.id.btn_draw_hundred).text =
            "抽${data.numberList?.get(2)!!}次(${data.numberList?.get(2)!! * data.drawConsumption}钻)"

        initTitleView(data.winAwardList)
    }

    private fun initDiamondLayout() {
        // Tapping any cell while idle wipes a leftover result; during a draw it does nothing.
        diamondLayoutViews.forEach {
            it.setOnClickCallback {
                if (isPlaying()) {
                    return@setOnClickCallback
                }
                DebugLog.d("疯狂车行-getSelectedPosition:" + playHandler.selectedPosition)
                if (playHandler.selectedPosition > -1) clear()
            }
        }
    }

    private fun showDoNothingTipView() {
        // Any earlier timer is disposed first. The new one fires once after five seconds, logs,
        // and then disposes itself, so it never ticks twice.
        disposable?.dispose()
        disposable = Observable.interval(5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                log("$this interval showDoNothingTipView onNext $it")
                disposable?.dispose()
            }
    }

    private fun restorefruitLayoutBg() {
        // Resets each of the 12 cells to the img_bg_fruit_item background, replacing whatever the
        // previous draw left on them.
        diamondLayoutViews.forEach {
            it.background = getDrawable(R.mipmap.img_bg_fruit_item)
        }
    }

    /**
     * Drops the stored result and asks the handler to reset its position through initPosition; the
     * cell views are restored separately by restorefruitLayoutBg.
     */
    private fun dataClear() {
        resultData = null
        diamondWinCount = 0
        playHandler.initPosition()
    }

    /**
     * Clears data first, then cell backgrounds. It runs before a new draw when a result is still
     * selected, on a cell tap, and before opening the wallet.
     */
    private fun clear() {
        dataClear()
        restorefruitLayoutBg()
    }

    private fun updateDiamonRemain(diamondCount: String) {
        requireView().findViewById<TextView>(R.id.tv_diamond_remain).run {
            text = diamondCount
        }
    }

    /**
     * Single read point for animationGoing, used by every input guard.
     */
    private fun isPlaying(): Boolean {
        return animationGoing
    }

    private fun showRechargeDialog() {
        // Clears the previous result before leaving for the wallet, using the same arguments as
        // the errcode 4005 path in playCrazyDiamond.
        clear()
        if (!quickPaymentShowing) {
            WalletFunctionActivity.start(
                requireContext(),
                0,
                "FROM_CRAZY_DIAMOND"
            )
        }
    }
}

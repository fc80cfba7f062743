/*
 * Runs a nine-car betting round inside a dialog. The player picks a chip value from four price
 * buttons, taps car tiles to stake that value on each car (the amount is taken off the shown
 * balance at once), then taps the go button, which posts the stakes through LiveGameVM. The reply
 * picks the stop positions that CarPlayCrazyHandler lights up. RefreshDiamondEvent and
 * RestoreGoFlagEvent from EventBus then drive any further stops, the diamond effects and the
 * unlocking of input. Index i of every nine-entry view array and of crazyCarItemBeanList refers to
 * the same car slot, so the item list must hold at most nine entries.
 */
package com.rendalia.tianmi.main.see.youxi

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.bean.studio.game.BetOnBean
import com.rendalia.tianmi.bean.studio.game.CrazyItemListBean
import com.rendalia.tianmi.bean.studio.game.PlayBodyBean
import com.rendalia.tianmi.bean.studio.game.WinItemBean
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.see.msg.core.IMSender
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getDrawable
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.ruffian.library.widget.RTextView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameCrazyCarDialogFragment : PureBaseDialogFragment() {

    companion object {
        private const val ROOM_NO = "room_no"
        /**
         * Logs the open event before building the fragment; the room number stored here is used
         * later only as the channel that win messages are sent to.
         */
        fun newInstance(roomNo: Int): GameCrazyCarDialogFragment {
            analytics("crazycar")
            return GameCrazyCarDialogFragment().apply {
                val args = Bundle()
                args.putInt(ROOM_NO, roomNo)
                arguments = args
            }
        }
    }

    /**
     * Scoped to the hosting activity, so its item list, price list and play request are shared
     * with anything else in that activity that asks for LiveGameVM.
     */
    private val gameViewModel by lazy { ViewModelProvider(requireActivity())[LiveGameVM::class.java] }

    /**
     * Only a missing arguments bundle makes this throw; a bundle without the key yields 0 from
     * getInt.
     */
    private val roomNo by lazy { arguments?.getInt(ROOM_NO)!! }

    /**
     * One slot is shared by both idle-hint timers, so starting either one cancels the other's
     * pending tick.
     */
    var disposable: Disposable? = null

    private val loadAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.anims_scale_gift)
    }

    /**
     * All nine-entry arrays resolve their views on first access from the inflated layout, so they
     * must not be touched before onCreateView has returned; entry 0 is slot 1 and entry 8 is slot
     * 9.
     */
    private val carMultipleTvs by lazy {
        arrayOf(
            view?.findViewById<TextView>(R.id.tv_multiple_car_1),
            view?.findViewById<TextView>(R.id.tv_multiple_car_2),
            view?.findViewById<TextView>(R.id.tv_multiple_car_3),
            view?.findViewById<TextView>(R.id.tv_multiple_car_4),
            view?.findViewById<TextView>(R.id.tv_multiple_car_5),
            view?.findViewById<TextView>(R.id.tv_multiple_car_6),
            view?.findViewById<TextView>(R.id.tv_multiple_car_7),
            view?.findViewById<TextView>(R.id.tv_multiple_car_8),
            view?.findViewById<TextView>(R.id.tv_multiple_car_9)
        )
    }
    /**
     * Built over the nine car tiles; requireNoNulls throws if any of the nine layout ids is
     * missing from the inflated view.
     */
    private val playHandler by lazy {
        CarPlayCrazyHandler(
            requireContext(),
            carLayoutViews.requireNoNulls()
        )
    }
    /**
     * Order matches the price list: button i shows and sets priceList[i] for i = 0 to 3.
     */
    private val carBetOnBtns by lazy {
        arrayOf(
            view?.findViewById<TextView>(R.id.btn_bet_on_10),
            view?.findViewById<TextView>(R.id.btn_bet_on_50),
            view?.findViewById<TextView>(R.id.btn_bet_on_100),
            view?.findViewById<TextView>(R.id.btn_bet_on_1000)
        )
    }
    private var quickPaymentShowing = false
    private val diamondAnimViews by lazy {
        arrayOf(
            view?.findViewById<DiamondAnimView>(R.id.diamondAnim_1),
            view?.findViewById<DiamondAnimView>(R.id.diamondAnim_2),
            view?.findViewById<DiamondAnimView>(R.id.diamondAnim_3),
            view?.findViewById<DiamondAnimView>(R.id.diamondAnim_4),
            view?.findViewById<DiamondAnimView>(R.id.diamondAnim_5),
            view?.findViewById<DiamondAnimView>(R.id.diamondAnim_6),
            view?.findViewById<DiamondAnimView>(R.id.diamondAnim_7),
            view?.findViewById<DiamondAnimView>(R.id.diamondAnim_8),
            view?.findViewById<DiamondAnimView>(R.id.diamondAnim_9)
        )
    }
    private val carLayoutViews by lazy {
        arrayOf(
            view?.findViewById<ConstraintLayout>(R.id.layout_car_1),
            view?.findViewById<ConstraintLayout>(R.id.layout_car_2),
            view?.findViewById<ConstraintLayout>(R.id.layout_car_3),
            view?.findViewById<ConstraintLayout>(R.id.layout_car_4),
            view?.findViewById<ConstraintLayout>(R.id.layout_car_5),
            view?.findViewById<ConstraintLayout>(R.id.layout_car_6),
            view?.findViewById<ConstraintLayout>(R.id.layout_car_7),
            view?.findViewById<ConstraintLayout>(R.id.layout_car_8),
            view?.findViewById<ConstraintLayout>(R.id.layout_car_9)
        )
    }
    private val carBetOnViews by lazy {
        arrayOf(
            view?.findViewById<RTextView>(R.id.beton_car_1),
            view?.findViewById<RTextView>(R.id.beton_car_2),
            view?.findViewById<RTextView>(R.id.beton_car_3),
            view?.findViewById<RTextView>(R.id.beton_car_4),
            view?.findViewById<RTextView>(R.id.beton_car_5),
            view?.findViewById<RTextView>(R.id.beton_car_6),
            view?.findViewById<RTextView>(R.id.beton_car_7),
            view?.findViewById<RTextView>(R.id.beton_car_8),
            view?.findViewById<RTextView>(R.id.beton_car_9)
        )
    }
    /**
     * The chip value currently selected, not a total; 0 means no chip is chosen, which also lets
     * the balance observer write the server balance.
     */
    private var betOnCount: Int = 0
    private val carImgvs by lazy {
        arrayOf(
            view?.findViewById<ImageView>(R.id.imgv_car_1),
            view?.findViewById<ImageView>(R.id.imgv_car_2),
            view?.findViewById<ImageView>(R.id.imgv_car_3),
            view?.findViewById<ImageView>(R.id.imgv_car_4),
            view?.findViewById<ImageView>(R.id.imgv_car_5),
            view?.findViewById<ImageView>(R.id.imgv_car_6),
            view?.findViewById<ImageView>(R.id.imgv_car_7),
            view?.findViewById<ImageView>(R.id.imgv_car_8),
            view?.findViewById<ImageView>(R.id.imgv_car_9)
        )
    }
    /**
     * Slot indexes that earn a diamond burst when the light stops on them.
     */
    private val winRealPositionList = ArrayList<Int>()
    /**
     * Holds one entry per itemId, whose buyAmount is the running total staked on that car, so the
     * sum of all entries equals what has been taken off the shown balance since the last clear.
     */
    private val betons = ArrayList<BetOnBean>()
    private var crazyCarItemBeanList = ArrayList<CrazyItemListBean>()

    /**
     * Diamonds to add to the shown balance when the last stop of a round is reached.
     */
    private var diamondWinCount: Int = 0
    /**
     * Slot of the item flagged isLucky; it stays -1 until an item list with a lucky entry arrives.
     */
    private var luckIndex = -1
    /**
     * Further stops to visit after a lucky win, consumed head first by the RefreshDiamondEvent
     * handler.
     */
    private var winIndexListWhileLucky = ArrayList<Int>()
    /**
     * Set when a round starts and cleared on the final stop or by RestoreGoFlagEvent; while true,
     * every tap and the back key are ignored.
     */
    private var animationGoing = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_game_crazy_car, container, false)
    }

    /**
     * Removing all playHandler callbacks also drops a pending setSelectedPosition post from
     * startDrawAnimation.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        playHandler.removeCallbacksAndMessages(null)
        view?.findViewById<ImageView>(R.id.btn_go)?.setOnClickListener(null)
        if (disposable?.isDisposed == false) disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setOnKeyListener(onBackListener)
        initialViews()
        // The server balance replaces the shown text only while no chip is selected, so it cannot
        // overwrite the locally deducted figure in the middle of betting.
        AppUserViewModel.get().getUserBalance().observe(viewLifecycleOwner) {
            if (betOnCount == 0) {
                DebugLog.d("更新了钻石余额")
                updateDiamonRemain(CoinsUtils.format(it?.balance))
            }
        }
        // The list is copied into the field so that slot indexes stay aligned with the views; each
        // delivery redraws the images and multipliers.
        gameViewModel.crazyCarData.observe(viewLifecycleOwner) {
            crazyCarItemBeanList.clear()
            crazyCarItemBeanList.addAll(it)
            initCarItemListView(it)
        }
        // Reads it[0] to it[3], so the price list needs at least four entries.
        gameViewModel.priceData.observe(viewLifecycleOwner) {
            for (i in 0..carBetOnBtns.lastIndex) {
                carBetOnBtns[i]!!.text = it[i].toString()
            }
            initBtnBetOn(it)
        }
        gameViewModel.queryCrazyPriceList()
        gameViewModel.reqCrazyCarItemList()
        AppUserViewModel.get().requestBalance()

    }

    /**
     * Registering here, with sticky subscribers, means an event posted while the dialog was paused
     * is delivered on resume.
     */
    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Unlocks input and removes the sticky copy so it is not delivered again on the next register.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(restoreGoFlag: RestoreGoFlagEvent) {
        animationGoing = false
        EventBus.getDefault().removeStickyEvent(restoreGoFlag)
    }

    /**
     * The event carries the slot the light stopped on. For example, after a lucky win with
     * matching cars at slots 2 and 5, the first stop is on the lucky slot with queue [2, 5]; it
     * then draws to 2, then to 5, and the stop at 5 finds the queue empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(refreshDiamond: RefreshDiamondEvent) {
        playThrowDiamondsAnimation(refreshDiamond.index)
        DebugLog.d("疯狂车行-winIndexListWhileLucky: $winIndexListWhileLucky")
        // Any non-empty queue takes its head and draws to it.
        when (winIndexListWhileLucky.size) {
            // Last stop of the round: input unlocks and the winnings are added to the shown
            // balance text, which must hold a plain integer for toInt to succeed.
            0 -> {
                animationGoing = false
                DebugLog.d("奖励 $diamondWinCount")
                view?.findViewById<TextView>(R.id.tv_diamond_remain)?.text =
                    (view?.findViewById<TextView>(R.id.tv_diamond_remain)!!.text.toString()
                        .toInt() + diamondWinCount).toString()
            }
            1 -> {
                val index = winIndexListWhileLucky[0]
                startDrawAnimation(index)
                winIndexListWhileLucky.removeAt(0)
            }
            2 -> {
                val index = winIndexListWhileLucky[0]
                startDrawAnimation(index)
                winIndexListWhileLucky.removeAt(0)
            }
            else -> {
                val index = winIndexListWhileLucky[0]
                startDrawAnimation(index)
                winIndexListWhileLucky.removeAt(0)
            }
        }
    }

    //播放撒钻石的动画
    private fun playThrowDiamondsAnimation(index: Int) {
        // Bursts only where the reply marked a win; the burst starts one second later through
        // startWinAnimation.
        if (winRealPositionList.contains(index)) {
            DebugLog.d("疯狂车行-播放撒钻石动画 -停留位置：$index -中奖位置$winRealPositionList")
            // A lucky stop with nothing queued gets no burst.
            if (index == luckIndex && winIndexListWhileLucky.size == 0) return
            val diamondAnim = diamondAnimViews[index]!!
            startWinAnimation(diamondAnim)
        }
    }

    /**
     * Maps each win item with winFlag 1 to its slot by itemId; a slot is added once for every
     * matching win item.
     */
    private fun updateWinRealPositonList(winList: ArrayList<WinItemBean>) {
        for (i in 0 until crazyCarItemBeanList.size) {
            for (win in winList) {
                if (win.itemId == crazyCarItemBeanList[i].itemId && win.winFlag == 1) {
                    winRealPositionList.add(i)
                }
            }
        }
    }

    /**
     * Sends the current stakes, and in the reply decides the first stop and how many diamonds will
     * be added at the end.
     */
    private fun playCrazyCar() {
        analytics("crazycar_start")
        gameViewModel.reqPlayCrazyCar(this, playCrazyGameRequestBody(), {
            it.apply {

                //记录中奖的位置在需要停留的位置集合
                winItems?.let { it1 -> updateWinRealPositonList(it1) }

                //幸运车已出，如果命中，则加入普通停留集合
                var willCheckedPositon = 0
                // On a lucky win the first stop is the lucky slot; the matched cars are queued and
                // their winAmounts summed into diamondWinCount for the later stops.
                if (winLuckyFlag == 1) {
                    willCheckedPositon = luckIndex
                    winRealPositionList.add(luckIndex)

                    //幸运车命中的普通车体，需要中间停留一下，如果没有都中的，则直接指向幸运
                    winItems?.let { it2 -> updateWinIndexListWhileLuck(it2) }
                } else {
                    //幸运车未中，则指向普通车中产品
                    for (i in 0..crazyCarItemBeanList.lastIndex) {
                        // Without a lucky win the first stop is the slot of the first win item,
                        // and diamondWinCount is set to its winAmount; if no slot matches, the
                        // stop stays at slot 0.
                        if (crazyCarItemBeanList[i].itemId == it.winItems?.firstOrNull()?.itemId) {
                            willCheckedPositon = i
                            diamondWinCount = it.winItems?.get(0)?.winAmount!!
                            break
                        }
                    }
                }
                startDrawAnimation(willCheckedPositon)
                DebugLog.d("水果机$winRealPositionList")
            }
        })
    }

    /**
     * Uses the shared main handler, so this delayed start is not removed by playHandler's cleanup
     * in onDestroyView.
     */
    private fun startWinAnimation(diamondAnim: DiamondAnimView) {
        Injections.mainHandler.postDelayed({
            diamondAnim.start()
        }, 1000)
    }

    /**
     * Resets the handler, starts the light at normal speed, and only names the target two seconds
     * later, so every stop runs for at least that long.
     */
    private fun startDrawAnimation(willCheckedPositon: Int) {
        playHandler.initPosition()
        playHandler.sendEmptyMessage(CarPlayCrazyHandler.LIGHT_BACKGROUND_SPEED_NORMAL)
        playHandler.postDelayed({
            playHandler.setSelectedPosition(willCheckedPositon)
        }, 2000)
    }

    /**
     * Queues every slot whose itemId matches any win item, with no winFlag check, and adds each
     * match's winAmount to diamondWinCount.
     */
    private fun updateWinIndexListWhileLuck(winList: ArrayList<WinItemBean>) {
        for (i in 0 until crazyCarItemBeanList.size) {
            for (win in winList) {
                if (win.itemId == crazyCarItemBeanList[i].itemId) {
                    winIndexListWhileLucky.add(i)
                    diamondWinCount += win.winAmount
                }
            }
        }
    }

    private fun initialViews() {
        initCarLayout()
        // Taps are ignored while playing; the first tap after a round resets the board; without a
        // chip and a stake the matching hint is shown; otherwise the queues are emptied and the
        // round starts.
        view?.findViewById<View>(R.id.btn_go)?.setOnClickCallback {

            if (isPlaying()) return@setOnClickCallback
            // A selectedPosition of 0 or more means a finished round is still shown; the first
            // tap after a round only resets the board.
            if (playHandler.selectedPosition > -1) {
                clear()
                return@setOnClickCallback
            }

            //下注之后才能点开始
            if (betons.size == 0 || betOnCount == 0) {
                toogleTipTv(true)
                return@setOnClickCallback
            }

            animationGoing = true
            winRealPositionList.clear()
            winIndexListWhileLucky.clear()

            toogleTipTv(false)
            playHandler.clearFixedIndexList()
            playCrazyCar()
        }
        showDoNothingTipView()
    }

    /**
     * Called with false it returns at once; with true it hints at the chip buttons if no chip is
     * chosen, else at the car tiles if nothing has been staked.
     */
    private fun toogleTipTv(needShow: Boolean) {
        if (!needShow) return
        if (betOnCount == 0) {
            startBtnBetonFingerAnimation()
            return
        }
        if (betons.size == 0) {
            startLayoutBetonFingerAnimation()
        }
    }

    /**
     * Later items overwrite earlier ones, so if several are flagged lucky the last one wins; more
     * than nine items would index past the arrays.
     */
    private fun initCarItemListView(crazyCarItemBeenList: List<CrazyItemListBean>) {
        for (i in 0..crazyCarItemBeenList.lastIndex) {
            carImgvs[i]!!.load(ImageCached.thumbnail(crazyCarItemBeenList[i].carImg, dpToPx(80), dpToPx(55)))
            carMultipleTvs[i]!!.text = "x" + crazyCarItemBeenList[i].multiple
            if (crazyCarItemBeenList[i].isLucky == 1) {
                carMultipleTvs[i]!!.text = "Lucky"
                luckIndex = i
                DebugLog.d("疯狂车行-luckIndex:$luckIndex")
            }
        }
    }

    /**
     * Sums the per-car running totals, which equals the total deducted from the shown balance.
     */
    private fun totalBetOnCount(): Int {
        var sum = 0
        for (i in 0..betons.lastIndex) {
            sum += betons[i].buyAmount
        }
        DebugLog.d("playCrazyCar totalBetOnCount= $sum")
        return sum
    }

    /**
     * Calls clear() first, so stakes not yet played go back to the shown balance and are dropped
     * before the wallet screen opens.
     */
    private fun showRechargeDialog() {

        clear()
        if (quickPaymentShowing.not()) {
            WalletFunctionActivity.start(requireContext(), 0, "FROM_CRAZY_CAR")
        }
    }

    private fun diamonEnough(): Boolean {

        // The deduction is made against the shown text, not the server balance, so each bet lowers
        // the shown balance at once; clear() adds back bets not yet played.
        val remain = view?.findViewById<TextView>(R.id.tv_diamond_remain)!!.text.toString().toInt()
        // Example: with 500 shown and a 100 chip the text becomes 400; with a 1000 chip the bet is
        // refused and the recharge path runs.
        if (betOnCount > remain) {
            showRechargeDialog()
            return false
        } else {
            view?.findViewById<TextView>(R.id.tv_diamond_remain)?.text =
                (remain - betOnCount).toString()
        }

        return true
    }

    /**
     * Same reset-or-ignore guards as the go button; the tap is staked only once a chip has been
     * chosen.
     */
    private fun initCarLayout() {
        for (i in 0..carLayoutViews.lastIndex) {
            carLayoutViews[i]!!.setOnClickCallback {

                if (isPlaying()) return@setOnClickCallback
                if (playHandler.selectedPosition > -1) {
                    clear()
                    return@setOnClickCallback
                }

                toogleTipTv(false)
                stopLayoutBetonFingerAnimation()

                if (betOnCount == 0) {
                    startBtnBetonFingerAnimation()
                    return@setOnClickCallback
                }

                updateBetons(i)
                analytics("crazycar_${crazyCarItemBeanList[i].multiple}times")
            }
        }
    }

    /**
     * The lucky slot cannot be staked on, and no stake is placed while a round runs or when the
     * shown balance is too low.
     */
    private fun updateBetons(index: Int) {
        if (animationGoing) return
        if (index == luckIndex) return
        if (!diamonEnough()) return

        //本地叠加
        val betonCount = carBetOnViews[index]!!.text.toString().toInt() + betOnCount
        // Example: the tile shows 50 and the chip is 100, so it now shows 150, and 150 is stored
        // as this car's total.
        carBetOnViews[index]!!.text = betonCount.toString()
        carBetOnViews[index]!!.apply {
            visibility = View.VISIBLE
        }

        val bon = BetOnBean()
        bon.itemId = crazyCarItemBeanList[index].itemId
        bon.buyAmount = betonCount

        // An existing entry for the car is overwritten with the new total rather than added to, so
        // betons keeps one entry per car.
        var alreadyHasBeen = false
        for (b in betons) {
            if (b.itemId == bon.itemId) {
                b.buyAmount = betonCount
                alreadyHasBeen = true
            }
        }

        if (alreadyHasBeen.not()) betons.add(bon)

    }

    /**
     * Highlights only the chosen chip button and resets the other three.
     */
    private fun toggleBtnBetOnBg(index: Int) {
        for (i in 0..carBetOnBtns.lastIndex) {
            carBetOnBtns[i]!!.let {
                if (i == index) {
                    it.background =
                        getDrawable(R.drawable.shape_f25535_26)
                } else {
                    it.background = getDrawable(R.drawable.shape_1affffff_26)
                }
            }
        }
    }

    /**
     * Each of the four handlers differs only in the price index, the highlighted button and the
     * logged event name; choosing a chip also starts the five-second hint timer for the car tiles.
     */
    private fun initBtnBetOn(priceList: List<Int>) {
        view?.findViewById<View>(R.id.btn_bet_on_10)?.setOnClickCallback {

            if (isPlaying()) return@setOnClickCallback
            if (playHandler.selectedPosition > -1) {
                clear()
                return@setOnClickCallback
            }

            betOnCount = priceList[0]
            toogleTipTv(false)
            toggleBtnBetOnBg(0)
            stopBtnBetonFingerAnimation()
            showDoNothingAfterBetonTipView()
            analytics("crazycar_10diamond")
        }
        view?.findViewById<View>(R.id.btn_bet_on_50)?.setOnClickCallback {

            if (isPlaying()) return@setOnClickCallback
            if (playHandler.selectedPosition > -1) {
                clear()
                return@setOnClickCallback
            }

            betOnCount = priceList[1]
            toogleTipTv(false)
            toggleBtnBetOnBg(1)
            stopBtnBetonFingerAnimation()
            showDoNothingAfterBetonTipView()
            analytics("crazycar_50diamond")
        }
        view?.findViewById<View>(R.id.btn_bet_on_100)?.setOnClickCallback {

            if (isPlaying()) return@setOnClickCallback
            if (playHandler.selectedPosition > -1) {
                clear()
                return@setOnClickCallback
            }

            betOnCount = priceList[2]
            toogleTipTv(false)
            toggleBtnBetOnBg(2)
            stopBtnBetonFingerAnimation()
            showDoNothingAfterBetonTipView()
            analytics("crazycar_100diamond")
        }
        view?.findViewById<View>(R.id.btn_bet_on_1000)?.setOnClickCallback {

            if (isPlaying()) return@setOnClickCallback
            if (playHandler.selectedPosition > -1) {
                clear()
                return@setOnClickCallback
            }

            betOnCount = priceList[3]
            toogleTipTv(false)
            toggleBtnBetOnBg(3)
            stopBtnBetonFingerAnimation()
            showDoNothingAfterBetonTipView()
            analytics("crazycar_1000diamond")
        }
    }

    /**
     * The body text is whatever PlayBodyBean.toString() returns for the current stakes, sent with
     * a JSON media type.
     */
    private fun playCrazyGameRequestBody(): RequestBody {
        val playBody = PlayBodyBean().apply {
            itemList = betons
        }
        return playBody.toString().toRequestBody("application/json".toMediaTypeOrNull())
    }

    /**
     * interval emits its first value after five seconds and the subscriber disposes itself on that
     * value, so this acts as a one-shot timer that shows the chip hint if no chip has been chosen
     * by then.
     */
    private fun showDoNothingTipView() {
        disposable?.dispose()
        disposable = Observable.interval(5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                log("$this interval showDoNothingTipView onNext $it")
                DebugLog.d("疯狂车行-倒计时-showDoNothingTipView$betOnCount")
                disposable?.dispose()
                if (betOnCount == 0) {
                    startBtnBetonFingerAnimation()
                }
            }
    }

    /**
     * One-shot five-second timer like showDoNothingTipView; it shows the car-tile hint if no stake
     * has been placed by then.
     */
    private fun showDoNothingAfterBetonTipView() {
        disposable?.dispose()
        disposable = Observable.interval(5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                log("$this interval showDoNothingAfterBetonTipView onNext $it")
                DebugLog.d("疯狂车行-倒计时-showDoNothingAfterBetonTipView${betons.size}")
                disposable?.dispose()
                if (betons.size == 0) {
                    startLayoutBetonFingerAnimation()
                }
            }
    }

    /**
     * Both finger hints share loadAnimation, so starting one restarts the same Animation object.
     */
    private fun startBtnBetonFingerAnimation() {
        view?.findViewById<ImageView>(R.id.imgv_btn_beton_crazy_car_finger)?.visibility =
            View.VISIBLE
        view?.findViewById<ImageView>(R.id.imgv_btn_beton_crazy_car_finger)
            ?.startAnimation(loadAnimation)
    }

    private fun stopBtnBetonFingerAnimation() {
        view?.findViewById<ImageView>(R.id.imgv_btn_beton_crazy_car_finger)?.visibility = View.GONE
        view?.findViewById<ImageView>(R.id.imgv_btn_beton_crazy_car_finger)?.clearAnimation()
    }

    private fun startLayoutBetonFingerAnimation() {
        view?.findViewById<ImageView>(R.id.imgv_layout_beton_crazy_car_finger)?.visibility =
            View.VISIBLE
        view?.findViewById<ImageView>(R.id.imgv_layout_beton_crazy_car_finger)
            ?.startAnimation(loadAnimation)
    }

    private fun stopLayoutBetonFingerAnimation() {
        view?.findViewById<ImageView>(R.id.imgv_layout_beton_crazy_car_finger)?.visibility =
            View.GONE
        view?.findViewById<ImageView>(R.id.imgv_layout_beton_crazy_car_finger)?.clearAnimation()
    }


    /**
     * Announces the win in the room channel and floats a row of digit images up from the balance.
     */
    private fun playDiamondWinAnimation(diamondWinCount: Int) {
        updateDiamondWinLayout(diamondWinCount)
        startAddDiamondAnimation()
    }

    /**
     * The win amount is sent to the room with a fixed highlight color before the image row is
     * built.
     */
    private fun updateDiamondWinLayout(diamondWinCount: Int) {
        IMSender.sendChannelMessage(
            roomNo,
            String.format(getString(R.string.txt_crazy_car_win_im), diamondWinCount),
            contentColor = "#FEE001"
        )
        val plusImg = ImageView(requireContext())
        plusImg.setImageResource(R.mipmap.img_diamond_plus)
        view?.findViewById<LinearLayout>(R.id.layout_diamond_win)?.addView(plusImg)
        // One image per decimal digit after a plus sign: 1250 gives plus, 1, 2, 5, 0; any
        // non-digit character maps to resource 0.
        for (int in diamondWinCount.toString().toCharArray()) {
            val num = when (int) {
                '0' -> {
                    R.mipmap.img_crazy_num_0
                }
                '1' -> {
                    R.mipmap.img_crazy_num_1
                }
                '2' -> {
                    R.mipmap.img_crazy_num_2
                }
                '3' -> {
                    R.mipmap.img_crazy_num_3
                }
                '4' -> {
                    R.mipmap.img_crazy_num_4
                }
                '5' -> {
                    R.mipmap.img_crazy_num_5
                }
                '6' -> {
                    R.mipmap.img_crazy_num_6
                }
                '7' -> {
                    R.mipmap.img_crazy_num_7
                }
                '8' -> {
                    R.mipmap.img_crazy_num_8
                }
                '9' -> {
                    R.mipmap.img_crazy_num_9
                }
                else -> 0
            }
            val numTv = ImageView(requireContext())
            numTv.setImageResource(num)
            view?.findViewById<LinearLayout>(R.id.layout_diamond_win)?.addView(numTv)
        }
    }

    /**
     * Moves the row from 20dp right and 10dp below the balance's translation to 100dp above it
     * over two seconds while it fades out.
     */
    private fun startAddDiamondAnimation() {
        val fromX: Float = view?.findViewById<TextView>(R.id.tv_diamond_remain)!!.translationX + dpToPx(20)
        val toX: Float = fromX
        val fromY: Float = view?.findViewById<TextView>(R.id.tv_diamond_remain)!!.translationY + dpToPx(10)
        val toY: Float = view?.findViewById<TextView>(R.id.tv_diamond_remain)!!.translationY - dpToPx(100)
        val tAnim = TranslateAnimation(fromX, toX, fromY, toY)
        tAnim.duration = 2000
        val aAnim = AlphaAnimation(1f, 0f)
        aAnim.duration = 2000
        aAnim.fillAfter = true
        val set = AnimationSet(false)
        set.addAnimation(tAnim)
        set.addAnimation(aAnim)
        view?.findViewById<LinearLayout>(R.id.layout_diamond_win)?.startAnimation(set)
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Emptying the row here keeps the next win from showing old digits.
                view?.findViewById<LinearLayout>(R.id.layout_diamond_win)?.removeAllViews()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }

    private fun restoreCarLayoutBg() {
        for (i in 0..carLayoutViews.lastIndex) {
            carLayoutViews[i]!!.background = getDrawable(R.drawable.shape_fef3dd_10)
        }
    }

    /**
     * Zeroes and hides every car's stake label, so the next stake starts from 0.
     */
    private fun restoreCarBetOnViews() {
        for (i in 0..carBetOnViews.lastIndex) {
            carBetOnViews[i]!!.text = "0"
            carBetOnViews[i]!!.visibility = View.INVISIBLE
        }
    }

    private fun restoreCarBetOnBtns() {
        for (i in 0..carBetOnBtns.lastIndex) {
            carBetOnBtns[i]!!.background = getDrawable(R.drawable.shape_1affffff_26)
        }
    }

    /**
     * Resets every per-round field and the handler's state, including the chip choice.
     */
    private fun dataClear() {
        betOnCount = 0
        betons.clear()
        diamondWinCount = 0
        winIndexListWhileLucky.clear()
        winRealPositionList.clear()
        playHandler.clearFixedIndexList()
        playHandler.initPosition()
    }

    private fun clear() {
        // Only bets not yet played are given back; a finished round (selectedPosition 0 or more)
        // has spent them.
        if (playHandler.selectedPosition < 0) {
            view?.findViewById<TextView>(R.id.tv_diamond_remain)!!.text =
                (totalBetOnCount() + view?.findViewById<TextView>(R.id.tv_diamond_remain)!!.text.toString()
                    .toInt()).toString()
        }
        // The refund above has to come first, because it reads the stakes that dataClear then
        // empties.
        dataClear()
        restoreCarLayoutBg()
        restoreCarBetOnViews()
        restoreCarBetOnBtns()
        stopLayoutBetonFingerAnimation()
        // dataClear has just set betOnCount to 0, so the chip hint is always restarted here.
        if (betOnCount == 0) startBtnBetonFingerAnimation()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        analytics("crazycar_close")
    }

    /**
     * Any pending winnings are animated whenever a fresh balance is written while no chip is
     * selected.
     */
    private fun updateDiamonRemain(balance: String) {
        view?.findViewById<TextView>(R.id.tv_diamond_remain)?.text = balance
        if (diamondWinCount > 0) playDiamondWinAnimation(diamondWinCount)
    }

    /**
     * The finger hints are stopped after the dialog itself is dismissed.
     */
    override fun dismiss() {
        super.dismiss()
        stopBtnBetonFingerAnimation()
        stopLayoutBetonFingerAnimation()
    }

    // back key is swallowed while the draw animation is running
    private val onBackListener = DialogInterface.OnKeyListener { dialog, keyCode, event ->
        var needEat = false
        // Returning true consumes the key; when idle the dialog is dismissed and false is
        // returned.
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (animationGoing.not()) dismiss() else needEat = true
            }
        }
        needEat
    }

    /**
     * Only reads animationGoing; every tap handler checks this before anything else.
     */
    private fun isPlaying(): Boolean {
        return animationGoing
    }
}

/*
 * Runs one process-wide session of a timed eight-slot betting round: it loads the game config, the
 * player's current round and the recent results, and takes bets. It also plays a highlight
 * animation that spins and then stops on the winning slot or slots. Network callbacks from api2
 * write into MutableLiveData fields that the UI observes, while a main-looper Handler drives the
 * round timeline. updateStatus compares server time with betEndTime and gameEndTime and then
 * schedules countdown ticks, result polling or a re-query of the round. Results from zpLuckyDraw
 * pass through setResult into the end animation, which reports slots to the single registered
 * Listener and then reloads the history.
 */
package com.rendalia.tianmi.main.game.mining

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.DataSource
import androidx.paging.PagedList
import com.rendalia.tianmi.basic.adapters.paging2.Cell
import com.rendalia.tianmi.basic.adapters.paging2.ListState
import com.rendalia.tianmi.basic.adapters.paging2.Paging2
import com.rendalia.tianmi.basic.adapters.paging2.XPageKeyedDataSource
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.basic.api.ServerException
import com.rendalia.tianmi.bean.GameMiningBaseInfo
import com.rendalia.tianmi.bean.GameMiningBuyItemInfo
import com.rendalia.tianmi.bean.GameMiningHistoryInfo
import com.rendalia.tianmi.bean.GameMiningItemInfo
import com.rendalia.tianmi.bean.GameResultInfo
import com.rendalia.tianmi.bean.SelfMiningPlayingInfo
import com.rendalia.tianmi.main.game.mining.widgets.MiningFakeBuyLayout
import com.rendalia.tianmi.main.personal.account.AppUserController
import com.rendalia.tianmi.main.personal.account.OnlineHeartbeatHelper
import com.rendalia.tianmi.sdk.rong.RongIMManager2
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils as FormatCoinsUtil
import com.rendalia.tianmi.tools.Util
import java.util.Random
import kotlin.math.max

/**
 * 挖矿游戏数据管理器
 */
class GameMiningManager private constructor() {

    companion object {

        @Volatile
        private var inst: GameMiningManager? = null
        fun get(): GameMiningManager {
            return inst ?: synchronized(this) {
                inst ?: GameMiningManager().let {
                    inst = it
                    it
                }
            }
        }

    }

    /**
     * Non-null while a lottery-result request is in flight; zpLuckyDraw returns early while it is
     * set, so polling never stacks requests.
     */
    val requesting = MutableLiveData<Int>()
    val animating = MutableLiveData<Boolean>()

    /**
     * Passed to onSelectedIdx to clear any highlighted slot.
     */
    private val NONE = -1
    /**
     * Shows whole seconds left while betting is open. It is -1 during settlement and -2 once the
     * end animation has finished, and updateStatus checks for -2 so it does not start the spin
     * again in the same settlement window.
     */
    val countdownNum = MutableLiveData<Int>() // 倒计时剩余数
    val gameData = MutableLiveData<List<GameMiningItemInfo>>()
    /**
     * Holds the awardId of the bet being sent, and is null when no bet request is pending.
     */
    val buyingItemId = MutableLiveData<Int?>()
    /**
     * The three bet options, taken from positions 0 to 2 of the config's buttonList;
     * buyButtonSelectedIdx picks which option's id is sent as payCost.
     */
    val buyButton = MutableLiveData<Triple<GameMiningBuyItemInfo, GameMiningBuyItemInfo, GameMiningBuyItemInfo>>()
    val buyButtonSelectedIdx = MutableLiveData<Int>()
    val selfPlayingInfo = MutableLiveData<SelfMiningPlayingInfo>()
    val balanceStr: LiveData<String> = Transformations.map(AppUserController.userBalance) { FormatCoinsUtil.format(it?.balance) }
    private var rule: String? = null
    val ruleUrl
        get() = rule
    private var buttonImageUrl: String? = null
    val buyButtonImageUrl
        get() = buttonImageUrl
    /**
     * A step counter that only grows while the animations run; the highlighted slot is currentIdx
     * % totalItemCount. setupAnimCallback resets it to 0.
     */
    private var currentIdx = 0

    private var gameRoomId: String? = null
    /**
     * Round id paired with its result. Polling uses it to tell that the current round's result has
     * already arrived, and it is cleared once the result is shown.
     */
    private var gameResult: Pair<Int, GameResultInfo>? = null

    /**
     * Ignored when there is no round info or server time is past betEndTime. It writes only on a
     * real change, so observers are not notified twice for the same index.
     */
    fun setBuyButtonIdx(idx: Int?) {
        val currInfo = selfPlayingInfo.value ?: return
        if (OnlineHeartbeatHelper.currServerTime > currInfo.betEndTime) return
        if (buyButtonSelectedIdx.value != idx) {
            buyButtonSelectedIdx.value = idx
        }
    }

    /**
     * Places a bet on one slot's award. It needs a selected option, current round info with an id,
     * the button config, and server time still before betEndTime. payCost is the id of the chosen
     * option, so a selected index of 1 sends button.second.id.
     */
    fun requestBuy(data: GameMiningItemInfo?) {
        if (data == null) return
        val selectIdx = buyButtonSelectedIdx.value
        if (selectIdx == null) {
            Util.showToast("请选择投入数量")
            return
        }
        val currInfo = selfPlayingInfo.value ?: return
        if (OnlineHeartbeatHelper.currServerTime > currInfo.betEndTime) return
        val button = buyButton.value ?: return
        val gameId = currInfo.id ?: return
        val payCost = when (selectIdx) {
            0 -> button.first.id
            1 -> button.second.id
            2 -> button.third.id
            else -> return
        }
        // Set before the call so the UI can mark the slot being bet on; both callbacks set it back
        // to null.
        buyingItemId.value = data.awardId
        Util.log("abcdefgh 下注 ")
        api2.gameGoldenMinerBet(gameId, data.awardId, payCost, object : ApiRespListener<SelfMiningPlayingInfo>() {

            // The server answers with the updated round info, which replaces the stored value, and
            // the balance is fetched again after the bet.
            override fun onSuccess(data: SelfMiningPlayingInfo) {
                selfPlayingInfo.value = data
                buyingItemId.value = null
                AppUserController.requestBalance()
            }

            override fun onFailure(t: Throwable) {
                super.onFailure(t)
                buyingItemId.value = null
                // On this server code the spin stops, the highlight clears and the actionWkClosed
                // local broadcast is sent.
                if (t is ServerException && t.code == 40001) {
                    animator1?.cancel()
                    animator1 = null
                    animating.value = false
                    listener?.onSelectedIdx(NONE)
                    val it1 = Intent("com.rendalia.tianmi.actionWkClosed")
                    LocalBroadcastManager.getInstance(Util.getAppContext()).sendBroadcast(it1)
                }
            }
        })
    }

    /**
     * Bound to the main looper, so the LiveData value setters called here run on the main thread.
     * Each message first removes other queued messages with the same what, so at most one of each
     * task stays pending.
     */
    private val handler by lazy {
        Handler(Looper.getMainLooper()) { msg ->
            msg.target.removeMessages(msg.what)
            when {
                msg.what == msgCountdownTask -> {
                    // Adding 1000 before the integer division rounds up. For example, 2500 ms left
                    // gives 3 and 1 ms left gives 1, so the count reaches 0 only after betEndTime
                    // has passed.
                    val outputTime = (selfPlayingInfo.value!!.betEndTime - OnlineHeartbeatHelper.currServerTime + 1000) / 1000
                    Util.log("abcdefgh 倒计时 outputTime $outputTime")
                    if (outputTime > 0) {
                        countdownNum.value = outputTime.toInt()
                        msg.target.sendEmptyMessageDelayed(msgCountdownTask, 1000)
                    } else {
                        Util.log("abcdefgh 下注完毕 进入结算")
                        updateStatus()
                    }
                }
                msg.what == msgToResultTask -> {
                    internalInvokeEndAnimation(msg.obj as GameResultInfo)
                }
                msg.what == msgToNewGameTask -> {
                    Util.log("abcdefgh 去查下一场")
                    updateStatus()
                }
                // Polls every 2 s. It stops once a result with non-empty awardIds is stored for
                // this round id, or once the current round id differs from the one carried in the
                // message.
                msg.what == msgCheckResultTask -> {
                    val srcGameId = msg.obj as Int
                    Util.log("abcdefgh 结算中查询 $srcGameId ")
                    val hasResult = gameResult?.takeIf { it.first == srcGameId } != null &&
                            !gameResult!!.second.awardIds.isNullOrEmpty()
                    val cantBuy = selfPlayingInfo.value?.id != srcGameId
                    if (!hasResult && !cantBuy) {
                        zpLuckyDraw()
                        msg.target.sendMessageDelayed(Message.obtain(msg.target, msgCheckResultTask, srcGameId), 2000)
                    }
                }
                msg.what == msgRequestSelfTask -> {
                    requestSelfPlayingInfo()
                }
            }
            true
        }
    }

    /**
     * These are message codes for the handler's when branches; each one is removed and re-sent on
     * its own.
     */
    private val msgToResultTask = 101
    private val msgCountdownTask = 192 // 倒计时
    private val msgToNewGameTask = 193 // 去查新一场
    private val msgCheckResultTask = 194 // 定时去查询当前结果
    private val msgRequestSelfTask = 195 // 延迟请求自己信息
    private var animator1: ValueAnimator? = null
    private var animateStartTimestamp = 0L
    private val random = Random()
    /**
     * The float animations end at an index plus 0.5, so the truncated toInt value really reaches
     * the end index; ofFloat(0, 8.5) reaches 8.
     */
    private val offset = .5f
    /**
     * The spin-up stage lasts this long, and each lap of the endless loop lasts half of it.
     */
    private val linearAnimRoundedTime = 1000L
    private val minAnimatingTime = 1800L // 动画至少需要的播放时间
    /**
     * Number of slots on the wheel; every index sent to the listener is taken modulo this value.
     */
    private val totalItemCount = 8

    /**
     * Needs selfPlayingInfo to be set. It clears the pending timeline messages and then branches
     * on server time: betting before betEndTime, settlement before gameEndTime, and waiting for
     * the next round after that.
     */
    private fun updateStatus() {
        handler.removeMessages(msgCountdownTask)
        handler.removeMessages(msgToNewGameTask)
        handler.removeMessages(msgCheckResultTask)
        val currInfo = selfPlayingInfo.value!!
        val xServerTime = OnlineHeartbeatHelper.currServerTime
        // Betting phase: it starts ticking at once, stops any spin, clears the highlight and
        // refreshes the balance. If the round info carries the previous round's resultDto, it
        // broadcasts that result's lastRecordId, shows the result and reloads history.
        if (xServerTime < currInfo.betEndTime) {
            Util.log("abcdefgh updateStatus 下注中 ")
            handler.sendEmptyMessageDelayed(msgCountdownTask, 0)
            animator1?.cancel()
            animator1 = null
            animating.value = false
            listener?.onSelectedIdx(NONE)
            AppUserController.requestBalance()
            currInfo.resultDto?.let { lastRDto ->
                Util.log("abcdefgh updateStatus 补偿播放上次的结果 ")
                val it1 = Intent("com.rendalia.tianmi.actionGameMiningTipRefresh")
                        .putExtra("lastRecordId", lastRDto.lastRecordId)
                LocalBroadcastManager.getInstance(Util.getAppContext()).sendBroadcast(it1)
                listener?.onResult(lastRDto)
                gameResult = null
                requestGameHistoryList()
            }
        } else if (xServerTime < currInfo.gameEndTime) {
            Util.log("abcdefgh updateStatus 结算中 ")
            // current time < gameEndTime -> 结算中
            if (countdownNum.value != -2) {
                countdownNum.value = -1
                internalInvokeStartAnimation()
                val checkResultTos = currInfo.id?.let {
                    Message.obtain(handler, msgCheckResultTask, it)
                }
                if (checkResultTos != null) {
                    handler.sendMessageDelayed(checkResultTos, 2000)
                }
            }
            handler.sendEmptyMessageDelayed(msgToNewGameTask, currInfo.gameEndTime + 300 - xServerTime)
        } else {
            // 已过 currInfo.gameEndTime -> 需要更新到下一场信息
            Util.log("abcdefgh updateStatus 需要更新到下一场信息 ")
            // After gameEndTime, if the dialog is running, the player's info is fetched again in 1
            // s, and that fetch calls updateStatus again. Otherwise the spin is stopped and the
            // highlight is cleared.
            if (GameMiningDialogFragment.running == true) {
                handler.removeMessages(msgRequestSelfTask)
                handler.sendEmptyMessageDelayed(msgRequestSelfTask, 1000)
            } else {
                animator1?.cancel()
                animator1 = null
                animating.value = false
                listener?.onSelectedIdx(NONE)
            }
        }
    }

    /**
     * Fetches the lottery result for the current round and clears MiningFakeBuyLayout's tasks. A
     * success with empty awardIds stores nothing, so the polling in msgCheckResultTask keeps
     * asking.
     */
    private fun zpLuckyDraw() {
        if (requesting.value != null) return
        requesting.value = 1
        val gameId = (selfPlayingInfo.value ?: return).id!!
        Util.log("abcdefgh 开奖结算 场次id $gameId")
        MiningFakeBuyLayout.clearAllFakeTask()
        api2.gameGoldenMinerLotteryResult(gameId, object : ApiRespListener<GameResultInfo>() {

            override fun onSuccess(data: GameResultInfo) {
                requesting.value = null
                if (data.awardIds.isNullOrEmpty()) return
                gameResult = gameId to data
                setResult(data)
            }

            override fun onFailure(t: Throwable) {
                super.onFailure(t)
                listener?.onSelectedIdx(NONE)
                requesting.value = null
            }
        })
    }

    /**
     * Spin-up stage: an accelerating run of 1000 ms from currentIdx to currentIdx + 4. For
     * example, currentIdx 3 animates from 3.0 to 7.0. Once it is past 90 percent it hands over to
     * an endless linear loop.
     */
    private fun internalInvokeStartAnimation() {
        animating.value = true
        animator1?.cancel()
        // The loop keeps the starting index as a base and counts laps in repeatTimes, so tempIdx
        // keeps growing. For example, base 7 on lap 1 with value 2 gives 7 + 2 + 8 = 17, which is
        // slot 1. The tempIdx > currentIdx check stops the index from ever moving backwards.
        val repeatAnimate0: () -> Unit = {
            val currentIdxTemp = currentIdx
            var repeatTimes = 0
            animator1?.cancel()
            animator1 = ValueAnimator.ofFloat(0F, totalItemCount + offset).apply {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                interpolator = LinearInterpolator()
                duration = linearAnimRoundedTime / 2
                addUpdateListener {
                    val toIdxTemp = (it.animatedValue as Float).toInt()
                    val tempIdx = (toIdxTemp + currentIdxTemp + totalItemCount * repeatTimes)
                    if (tempIdx > currentIdx) {
                        currentIdx = tempIdx
                        listener?.onSelectedIdx(currentIdx % totalItemCount)
                    }
                    if (toIdxTemp >= totalItemCount) {
                        repeatTimes++
                    }
                }
            }
            animator1?.start()
        }
        animator1 = ValueAnimator.ofFloat(
                currentIdx.toFloat(),
                currentIdx + totalItemCount / 2f
        ).apply {
            interpolator = AccelerateInterpolator()
            duration = linearAnimRoundedTime
            addUpdateListener {
                val toIdx = (it.animatedValue as Float).toInt()
                if (toIdx > currentIdx) {
                    currentIdx = toIdx
                    listener?.onSelectedIdx(toIdx % totalItemCount)
                }
                // The hand-off happens at 90 percent so the wheel goes straight into the
                // constant-speed loop while still moving fast.
                if (it.animatedFraction > 0.9f) {
                    repeatAnimate0()
                }
            }
        }
        // setResult measures from this timestamp to make sure the spin lasts at least
        // minAnimatingTime.
        animateStartTimestamp = System.currentTimeMillis()
        animator1?.start()
    }

    /**
     * Stops the wheel on the result. Two awardIds use the dual mode ("type4") and any other count
     * uses the single mode ("type2"). The target slot is the position in gameData of a randomly
     * chosen entry whose awardId matches the result, or 0 if none matches, so list positions are
     * treated as slot numbers.
     */
    private fun internalInvokeEndAnimation(data: GameResultInfo) {
        val datas = gameData.value ?: emptyList()
        val test = if (data.awardIds?.size == 2) "type4" else "type2"
        // 解析结果 determine special id
        if (test == "type2") {
            val innerId = datas.filter { it.awardId == data.awardIds?.firstOrNull() }.takeIf { it.isNotEmpty() }
                    ?.let { it[random.nextInt(it.size)] }
                    ?.let { target -> datas.indexOfLast { item -> item === target } }?.takeIf { it >= 0 } ?: 0
            // Counts the forward steps from the current slot to the target, plus extra laps. For
            // example, currentIdx 21 (slot 5) with target 2 gives 8 - 5 + 2 = 5, then +8 = 13, and
            // 21 + 13 = 34 lands on slot 2. A raw distance of 4 or less gets one more lap.
            var moreEndIdx = (totalItemCount - currentIdx % totalItemCount + innerId).toFloat()
            if (moreEndIdx <= totalItemCount / 2) { // 距离目标太近 多转一圈
                moreEndIdx += totalItemCount
            }
            moreEndIdx += totalItemCount
            var handlerAnimation2: ((Int, Int, Int) -> Unit)? = null
            // Final approach, one step per handler post. The delay is 850 - r × (remaining /
            // total), with r from 400 to 449, so steps slow down near the end. At the first step
            // the delay is 450 to 401 ms, and it grows toward 850 ms. On reaching the end it
            // reports the award ids and the result, clears gameResult, sets the countdown to -2
            // and reloads history.
            handlerAnimation2 = { preRoll: Int, finalIdxEnd: Int, runningIdx: Int ->
                currentIdx = runningIdx
                listener?.onSelectedIdx(currentIdx % totalItemCount)
                if (runningIdx >= finalIdxEnd) {
                    animating.value = false
                    listener?.onSelectedIdList(data.awardIds ?: emptyList())
                    listener?.onResult(data)
                    gameResult = null
                    countdownNum.value = -2 // 结算完毕
                    requestGameHistoryList()
                } else {
                    // 越接近终点 每步间隔越长
                    val dura = (850L - (random.nextInt(50) + 400) * ((finalIdxEnd - runningIdx.toFloat()) / (finalIdxEnd - preRoll))).toLong()
                    handler.postDelayed({
                        handlerAnimation2?.invoke(preRoll, finalIdxEnd, runningIdx + 1)
                    }, dura)
                }
            }
            val finalIdxEnd = currentIdx + moreEndIdx
            // The last 1 to 4 steps are left to the stepping code. The decelerating animator
            // covers the rest at 125 ms per step × 1.2; for example, 13 steps with 3 held back
            // take 125 × 10 × 1.2 = 1500 ms.
            val preRollBack = random.nextInt(4) + 1
            val preRoll = finalIdxEnd - preRollBack
            val duration = (linearAnimRoundedTime.toFloat() / totalItemCount * (moreEndIdx - preRollBack) * 1.2f).toLong()
            animator1?.cancel()
            animator1 = ValueAnimator.ofFloat(currentIdx.toFloat(), preRoll + offset).apply {
                interpolator = DecelerateInterpolator()
                this.duration = duration
                addUpdateListener {
                    val toIdx = (it.animatedValue as Float).toInt()
                    if (toIdx > currentIdx) {
                        currentIdx = toIdx
                        listener?.onSelectedIdx(toIdx % totalItemCount)
                    }
                    // Once the animator reaches preRoll, it is cancelled and the stepping code
                    // takes over from that index.
                    if (toIdx >= preRoll) {
                        animator1?.cancel()
                        handlerAnimation2?.invoke(preRoll.toInt(), finalIdxEnd.toInt(), preRoll.toInt())
                    }
                }
            }
            animator1?.start()
        } else if (test == "type4") {
            val innerId1 = datas.filter { it.awardId == data.awardIds?.firstOrNull() }.takeIf { it.isNotEmpty() }
                    ?.let { it[random.nextInt(it.size)] }
                    ?.let { target -> datas.indexOfLast { item -> item === target } }?.takeIf { it >= 0 } ?: 0

            var moreEndIdx = (totalItemCount - currentIdx % totalItemCount + innerId1).toFloat()
            if (moreEndIdx <= totalItemCount / 2) { // 距离目标太近 多转一圈
                moreEndIdx += totalItemCount
            }
            moreEndIdx += totalItemCount
            val finalIdxEnd = currentIdx + moreEndIdx
            val preRollBack = random.nextInt(4) + 1
            val preRoll = finalIdxEnd - preRollBack
            val duration = (linearAnimRoundedTime.toFloat() / totalItemCount * (moreEndIdx - preRollBack) * 1.2f).toLong()
            val innerId2 = datas.filter { it.awardId == data.awardIds?.lastOrNull() }.takeIf { it.isNotEmpty() }
                    ?.let { it[random.nextInt(it.size)] }
                    ?.let { target -> datas.indexOfLast { item -> item === target } }?.takeIf { it >= 0 } ?: 0
            var theId2: Int
            // 第二个结果位置 经过 innerId2 时固定下来
            var theId1 = -1
            var handlerAnimation4: ((Int, Int, Int) -> Unit)? = null
            handlerAnimation4 = { preRoll: Int, finalIdxEnd: Int, runningIdx: Int ->
                currentIdx = runningIdx
                theId2 = (currentIdx % totalItemCount)
                if (theId1 == -1 && theId2 == innerId2) {
                    theId1 = theId2
                }
                listener?.onSelectedIdxList(listOf(theId2, theId1))
                if (runningIdx >= finalIdxEnd) {
                    animating.value = false
                    listener?.onSelectedIdList(data.awardIds ?: emptyList())
                    listener?.onResult(data)
                    gameResult = null
                    countdownNum.value = -2 // 结算完毕
                    requestGameHistoryList()
                } else {
                    val dura = (850L - (random.nextInt(50) + 400) * ((finalIdxEnd - runningIdx.toFloat()) / (finalIdxEnd - preRoll))).toLong()
                    handler.postDelayed({
                        handlerAnimation4?.invoke(preRoll, finalIdxEnd, runningIdx + 1)
                    }, dura)
                }
            }
            animator1?.cancel()
            animator1 = ValueAnimator.ofFloat(currentIdx.toFloat(), preRoll + offset).apply {
                interpolator = DecelerateInterpolator()
                this.duration = duration
                addUpdateListener {
                    val toIdx = (it.animatedValue as Float).toInt()
                    if (toIdx > currentIdx) {
                        currentIdx = toIdx
                        theId2 = currentIdx % totalItemCount
                        // The first time the wheel passes the second result's slot, the animator
                        // pauses for 800 ms so the fixed slot is held on screen.
                        if (theId1 == -1 && theId2 == innerId2) {
                            theId1 = theId2
                            listener?.onSelectedIdxList(listOf(theId2, theId1))
                            animator1?.pause()
                            handler.postDelayed({
                                animator1?.resume()
                            }, 800)
                        } else {
                            listener?.onSelectedIdxList(listOf(theId2, theId1))
                        }
                    }
                    if (toIdx >= preRoll) {
                        animator1?.cancel()
                        handlerAnimation4?.invoke(preRoll.toInt(), finalIdxEnd.toInt(), preRoll.toInt())
                    }
                }
            }
            animator1?.start()
        }
    }

    /**
     * Calls onResultAnimationStart only for more than one award while the wheel is spinning. The
     * end animation is delayed so the spin lasts at least 1800 ms: 600 ms already played gives a
     * 1200 ms delay, and anything over 1800 ms gives 0.
     */
    private fun setResult(data: GameResultInfo) {
        if (data.awardIds?.size ?: 0 > 1 && animating.value == true) {
            listener?.onResultAnimationStart()
        }
        // 动画至少播放1.8s
        val animatedTime = System.currentTimeMillis() - animateStartTimestamp // 已播放时间
        val remainTime = max(0L, minAnimatingTime - animatedTime)
        handler.sendMessageDelayed(Message.obtain(handler, msgToResultTask, data), remainTime)
    }

    private var listener: Listener? = null

    /**
     * Only one listener is kept. Registering one resets the step counter to 0 and clears the
     * highlight with -1.
     */
    fun setupAnimCallback(listener: Listener?) {
        this.listener = listener
        currentIdx = 0
        listener?.onSelectedIdx(-1)
    }

    fun removeAnimCallback() {
        this.listener = null
    }

    /**
     * onSelectedIdx gets a slot from 0 to 7, or -1 to clear. onSelectedIdxList gets the dual-mode
     * pair. onSelectedIdList gets the final award ids. onResult gets the result after the wheel
     * stops.
     */
    interface Listener {
        fun onSelectedIdx(idx: Int)
        fun onSelectedIdxList(idxList: List<Int>)
        fun onSelectedIdList(idList: List<Int>)
        fun onResult(data: GameResultInfo)
        fun onResultAnimationStart()
    }

    /**
     * Replaces the round info and then calls updateStatus, so this request is what starts or
     * advances the handler timeline.
     */
    private fun requestSelfPlayingInfo() {
        Util.log("abcdefgh 查询本场自己的信息")
        api2.gameGoldenMinerBetInfo(object : ApiRespListener<SelfMiningPlayingInfo>() {

            override fun onSuccess(data: SelfMiningPlayingInfo) {
                selfPlayingInfo.value = data
                Util.log("abcdefgh 根据最新自身信息刷新状态")
                updateStatus()
            }

            override fun onFailure(t: Throwable) {
                super.onFailure(t)
                if (t is ServerException && t.code == 40001) {
                    animator1?.cancel()
                    animator1 = null
                    animating.value = false
                    listener?.onSelectedIdx(NONE)
                    val it1 = Intent("com.rendalia.tianmi.actionWkClosed")
                    LocalBroadcastManager.getInstance(Util.getAppContext()).sendBroadcast(it1)
                }
            }
        })
    }

    /**
     * Lets preload skip a config request while one is in flight; refresh does not check it.
     */
    private var requestingConfigs = false
    private fun requestGameConfigs() {
        Util.log("abcdefgh 查询游戏参数 请求中[$requestingConfigs]")
        requestingConfigs = true
        api2.gameGoldenMinerBaseInfo(object : ApiRespListener<GameMiningBaseInfo>() {

            override fun onSuccess(data: GameMiningBaseInfo) {
                requestingConfigs = false
                rule = data.activityRuleUrl
                buttonImageUrl = data.zhadanUrl
                gameData.value = data.awardList
                // Expects buttonList to hold at least three entries.
                buyButton.value = Triple(data.buttonList[0], data.buttonList[1], data.buttonList[2])
                // Joins the chat room only when the config gives a non-empty room id.
                if (!data.gameWKRoomId.isNullOrEmpty() == true) {
                    gameRoomId = data.gameWKRoomId
                    RongIMManager2.joinChatRoom(gameRoomId)
                }
            }

            override fun onFailure(t: Throwable) {
                super.onFailure(t)
                requestingConfigs = false
            }
        })
    }

    private var requestingHistory = false

    /**
     * The MiningListSize, MiningCellPage and MiningDataSourceSetter helpers each receive this
     * manager, and preload reads state.data to decide whether history still needs loading.
     */
    internal var dataSource: XPageKeyedDataSource? = null

    internal var state = ListState<GameMiningHistoryInfo>()

    private val dataSourceFactory: DataSource.Factory<Int, Cell> by lazy {
        Paging2.providePagedListDataSourceFactory(MiningListSize(this), MiningCellPage(this), MiningDataSourceSetter(this))
    }
    /**
     * Built during construction, which triggers the lazy dataSourceFactory above.
     */
    val historyDataList: LiveData<PagedList<Cell>> = with(Paging2) { dataSourceFactory.toLiveData(HistoryCellId, HistoryNoOp) }

    /**
     * Fetches the recent results; on success the list is passed to HistorySuccessAction on a
     * worker thread.
     */
    private fun requestGameHistoryList() {
        Util.log("abcdefgh 查询游戏最近7场结果 请求中[$requestingHistory]")
        requestingHistory = true
        api2.gameGoldenMinerOpenAwardHistory(object : ApiRespListener<List<GameMiningHistoryInfo>>() {

            override fun onSuccess(data: List<GameMiningHistoryInfo>) {
                requestingHistory = false
                Util.runOnWorkThread(HistorySuccessAction(data, this@GameMiningManager))
            }

            override fun onFailure(t: Throwable) {
                super.onFailure(t)
                requestingHistory = false
            }
        })
    }

    /**
     * Loads the config unless a config request is in flight. Loads history only if the state is
     * empty and no history request is running. Fetches the player's round info unless the wheel is
     * spinning with a result already stored, so a pending end animation is not interrupted.
     */
    fun preload() {
        Util.log("abcdefgh preload")
        if (!requestingConfigs) {
            Util.log("abcdefgh preload 加载游戏参数")
            requestGameConfigs()
        }
        if (state.data.isEmpty() && !requestingHistory) {
            Util.log("abcdefgh preload 查询游戏最近几场的结果信息")
            requestGameHistoryList()
        }
        if (animating.value != true || gameResult == null) {
            Util.log("abcdefgh preload 查询最新下注信息")
            requestSelfPlayingInfo()
        }
    }

    /**
     * Sends all three requests without checking the in-flight flags.
     */
    fun refresh() {
        Util.log("abcdefgh 下拉刷新")
        requestGameConfigs()
        requestGameHistoryList()
        requestSelfPlayingInfo()
    }

}

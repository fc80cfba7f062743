/*
 * Holds one process-wide state for a one-to-one chat screen: it sends text messages, loads and
 * spends a daily bag gift, and works out how far the message area must move when the keyboard or
 * an extension panel opens. The views report their sizes through the notify methods. Each report
 * recomputes a target height from the stored panel, keyboard and input-growth heights, then
 * animates keyboardOffset toward it. Every animation frame also derives messageContentOffset from
 * the list height and the bottom of the last message. Because this is a singleton, the fields keep
 * their values across screens until a new report overwrites them, and the LiveData setters it
 * calls must run on the main thread.
 */
package com.rendalia.tianmi.main.t1v1.chat

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.MutableLiveData
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.bean.SignGiftBean
import com.rendalia.tianmi.bean.gift.GiftGiveBean
import com.rendalia.tianmi.tools.DataRangerHelper
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.showToast
import com.jiandanlangman.requester.ErrorCode
import com.jiandanlangman.requester.Requester

object T1v1IMChatController {

    private var isPanelShown = false
    /**
     * This height keeps its last positive value after the panel hides; only isPanelShown is
     * cleared, and keyboardHeight follows the same rule.
     */
    private var panelHeight = 0
    private var isKeyBoardShown = false
    private var keyboardHeight = 0
    private var lastMessageBottom = 0
    private var recyclerViewHeight = 0

    /**
     * This extra height is added on top of whichever of keyboard or panel wins, even when both are
     * hidden.
     */
    private var inputEditExpendedHeight = 0

    /**
     * Only one animation may write keyboardOffset, so each recalculation cancels and replaces this
     * one.
     */
    private var animator: ValueAnimator? = null

    /**
     * Gets a fresh Any on each successful load so observers see a change, and
     * clearXiaoAiXinUpdatedFlag resets it to null.
     */
    val xiaoAiXinUpdatedEvent = MutableLiveData<Any?>()

    val xiaoAiXin = MutableLiveData<SignGiftBean.SignGiftBeanData?>()

    val keyboardOffset = MutableLiveData<Float>()

    val messageContentOffset = MutableLiveData<Float>()

    fun sendText(receiverMemberId: Int, input: String) {
        getApi2().sentCallMessage(receiverMemberId, input, object : ApiRespListener<Any>() {
            override fun onSuccess(t: Any) {
                DataRangerHelper.analytics("chat", hashMapOf("type" to "text"))
            }
        })
    }

    fun clearXiaoAiXinUpdatedFlag() {
        xiaoAiXinUpdatedEvent.value = null
    }

    /**
     * Both LiveData values change only when the request had no transport error, the server code is
     * 0 and the data is non-null, so a failed request leaves the old gift in place.
     */
    fun requestXiaoAiXin() {
        Requester.get("memberBag/signGift", this).start(SignGiftBean::class.java) {
            if (it.requestErrorCode == ErrorCode.NO_ERROR && it.parsedData.code == 0) {
                it.parsedData.data?.apply {
                    xiaoAiXin.value = this
                    xiaoAiXinUpdatedEvent.value = Any()
                }
            }
        }
    }

    /**
     * When no gift has been loaded yet this only fetches it and sends nothing. A gift id or count
     * of zero or less shows a toast instead of sending.
     */
    fun requestSendXiaoAiXin(receiverMemberId: Int?) {
        if (receiverMemberId == null) return
        val current = xiaoAiXin.value
        when {
            current == null -> requestXiaoAiXin()
            current.giftId <= 0 || current.giftCount <= 0 -> showToast("每日签到可获得小爱心哦~")
            else -> {
                api.sendPrivateLetterBagGift(1, current.giftId, receiverMemberId, 3, 3).map(ApiResultMapTransformer())
                    .subscribeOnIO().observeOnMain().subscribe(object : ObserverAdapter<GiftGiveBean>() {
                    override fun onNext(t: GiftGiveBean) {
                        // Lowers the count right away, never below zero (1 becomes 0), before the
                        // refresh below replaces it with the server's value.
                        xiaoAiXin.value = xiaoAiXin.value?.copy(giftCount = kotlin.math.max(0, xiaoAiXin.value?.giftCount?.minus(1) ?: 0))
                        requestXiaoAiXin()
                        DataRangerHelper.analytics("sendGift", hashMapOf("type" to "bag", "giftId" to current.giftId.toString(), "giftAmount" to "1"))
                    }
                })
            }
        }
    }

    /**
     * The height is clamped at 0 and the animation starts from the current offset, or from 0 if
     * none is set. A cancelled animation therefore hands over from wherever it stopped.
     */
    private fun keyBoardChanged(height: Int, animationDuration: Long) {
        val result = height.coerceAtLeast(0).toFloat()
        log("keyboard animator keyBoardChanged curr ${keyboardOffset.value ?: 0f} result $result")
        animator?.cancel()
        animator = ValueAnimator.ofFloat(keyboardOffset.value ?: 0f, result).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = if (result == keyboardOffset.value) 0 else animationDuration
            addUpdateListener {
                keyboardOffset.value = it.animatedValue as Float
                calcMessageContentOffset(it.animatedValue as Float)
            }
        }
        animator?.start()
    }

    /**
     * When both are shown the larger height wins: panel 600 and keyboard 800 give 800, and with 40
     * of input growth the target is 840. Callers that report layout measurements pass 0, so the
     * offset jumps instead of animating.
     */
    private fun processCalcKeyBoardChanged(animationDuration: Long = 200) {
        var result = 0
        if (isPanelShown && isKeyBoardShown) {
            result = maxOf(panelHeight, keyboardHeight)
        } else if (isPanelShown) {
            result = panelHeight
        } else if (isKeyBoardShown) {
            result = keyboardHeight
        }
        log("keyboard processCalcKeyBoardChanged[$animationDuration] isPanelShown $isPanelShown panelHeight $panelHeight isKeyBoardShown $isKeyBoardShown keyboardHeight $keyboardHeight result $result")
        keyBoardChanged(result + inputEditExpendedHeight, animationDuration)
    }

    fun notifyInputEditExpendedHeight(height: Int) {
        this.inputEditExpendedHeight = height
        log("keyboard notifyInputEditExpendedHeight height $height ")
        processCalcKeyBoardChanged(0)
    }

    fun notifyExtensionPanelChanged(height: Int) {
        // A height of zero or less only marks the panel hidden and keeps the old panelHeight.
        isPanelShown = height > 0
        if (isPanelShown) {
            panelHeight = height
        }
        log("keyboard notifyExtensionPanelChanged height $height ")
        processCalcKeyBoardChanged()
    }

    fun notifyKeyBoardChanged(height: Int) {
        isKeyBoardShown = height > 0
        if (isKeyBoardShown) {
            keyboardHeight = height
        }
        log("keyboard notifyKeyBoardChanged height $height ")
        processCalcKeyBoardChanged()
    }

    fun notifyAdapterLastMessageBottomChanged(bottom: Int) {
        lastMessageBottom = bottom
        log("keyboard notifyAdapterLastMessageBottomChanged bottom $bottom ")
        processCalcKeyBoardChanged(0)
    }

    fun notifyRecyclerViewHeight(height: Int) {
        log("keyboard notifyRecyclerViewHeight $height")
        this.recyclerViewHeight = height
        processCalcKeyBoardChanged(0)
    }

    /**
     * The gap is the free space below the last message, and the content moves only by the part of
     * the keyboard offset beyond it. With a list of 1000 and a bottom of 700 the gap is 300, so an
     * offset of 840 moves the content 540, while an offset of 200 moves it 0.
     */
    private fun calcMessageContentOffset(keyboardOffset: Float) {
        val offset = (recyclerViewHeight - lastMessageBottom).coerceAtLeast(0).let {
            (keyboardOffset - it).coerceAtLeast(0f)
        }
        log("keyboard calcMessageContentOffset recyclerViewHeight $recyclerViewHeight lastMessageBottom $lastMessageBottom  $offset")
        messageContentOffset.value = offset
    }

}

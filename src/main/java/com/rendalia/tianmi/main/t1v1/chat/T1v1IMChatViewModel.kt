/*
 * Holds state for a one-to-one chat screen: it fetches and spends a stock of the xiaoAiXin gift,
 * sends text messages, and computes how far the input area and message list should move up for the
 * keyboard or an extension panel. View callbacks (the notify methods) update heights and
 * visibility flags. Each one calls processCalcKeyBoardChanged, which picks a target height, and
 * keyBoardChanged animates keyboardOffset toward that target. Every animation frame also derives
 * messageContentOffset from the recycler height and the bottom of the last message. Gift data is
 * published through xiaoAiXin, and xiaoAiXinUpdatedEvent signals a refresh once, until the view
 * clears it.
 */
package com.rendalia.tianmi.main.t1v1.chat

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.BaseResponseBean
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.SignGiftBean
import com.rendalia.tianmi.bean.gift.GiftGiveBean
import com.rendalia.tianmi.tools.DataRangerHelper
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.showToast
import com.jiandanlangman.requester.ErrorCode
import com.jiandanlangman.requester.Requester
import kotlin.math.max

class T1v1IMChatViewModel : ViewModel() {

    private var isKeyBoardShown = false
    private var keyboardHeight = 0

    private var isPanelShown = false
    private var panelHeight = 0

    private var lastMessageBottom = 0

    private var inputEditExpendedHeight = 0

    private var recyclerViewHeight: Int = 0


    /**
     * Only one animation is kept; each new target cancels the running one before replacing it.
     */
    private var animator: ValueAnimator? = null

    val xiaoAiXin = MutableLiveData<SignGiftBean.SignGiftBeanData>()
    /**
     * Set to a fresh object after each successful fetch; the view resets it to null through
     * clearXiaoAiXinUpdatedFlag so the same update is not handled twice.
     */
    val xiaoAiXinUpdatedEvent = MutableLiveData<Any>()

    val keyboardOffset = MutableLiveData<Float>()
    val messageContentOffset = MutableLiveData<Float>()

    fun clearXiaoAiXinUpdatedFlag() {
        xiaoAiXinUpdatedEvent.value = null
    }

    fun requestXiaoAiXin() {
        Requester.get("memberBag/signGift", this)
            .start<SignGiftBean> {
                // Publishes only when the transport and the server code both succeed and data is
                // non-null; any failure keeps the previous value.
                if (it.requestErrorCode == ErrorCode.NO_ERROR && it.parsedData.code == 0) {
                    it.parsedData.data?.apply {
                        xiaoAiXin.value = this
                        xiaoAiXinUpdatedEvent.value = Any()
                    }
                }
            }
    }

    fun sendText(receiverMemberId: Int, input: String) {
        Requester.post("privateChat/callSendMsg", "privateChat/callSendMsg")
            .addParam("chatMemberId", receiverMemberId)
            .addParam("content", input)
            .addParam("privateType", 0)
            .start<BaseResponseBean<Any>> {
                if (it.requestErrorCode == ErrorCode.NO_ERROR && it.parsedData.code == 0) {
                    DataRangerHelper.analytics("chat", HashMap<String, String>().apply {
                        put("type", "text")
                    })
                }
            }
    }

    fun requestSendXiaoAiXin(receiverMemberId: Int?) {
        // A null receiver does nothing; if no gift data is loaded yet, it fetches instead of
        // sending; if the stock is zero, it shows a toast.
        receiverMemberId?.apply {
            xiaoAiXin.value?.apply {
                if (giftId > 0 && giftCount > 0)
                    api.sendPrivateLetterBagGift(1, giftId, receiverMemberId, 3, 3)
                        .map(ApiResultMapTransformer())
                        .subscribeOnIO()
                        .observeOnMain()
                        .subscribe(object : ObserverAdapter<GiftGiveBean>() {
                            override fun onNext(t: GiftGiveBean) {
                                DataRangerHelper.analytics("sendGift", HashMap<String, String>().apply {
                                    put("type", "bag")
                                    put("giftId", giftId.toString())
                                    put("giftAmount", "1")
                                })
                                // Decrements the local count at once, clamped at zero (a count of
                                // 1 becomes 0), then refetches to match the server.
                                xiaoAiXin.value = xiaoAiXin.value?.let { it.copy(giftCount = max(0, it.giftCount - 1)) }
                                requestXiaoAiXin()
                            }
                        })
                else
                    showToast("每日签到可获得小爱心哦~")
            } ?: requestXiaoAiXin()
        }
    }


    private fun keyBoardChanged(height: Int, animationDuration: Long) {
        val result = max(0, height).toFloat()
        log("keyboard animator keyBoardChanged curr ${keyboardOffset.value ?: 0F} result $result")
        animator?.cancel()
        // When the target equals the current value, the duration is zero, so the animator finishes
        // at once instead of running idle.
        val realDuration = if (result == keyboardOffset.value) 0L else animationDuration
        // Starts from the last published offset, so a cancelled animation continues from where it
        // stopped instead of jumping back to zero.
        animator = ValueAnimator.ofFloat(keyboardOffset.value ?: 0F, result).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = realDuration
            addUpdateListener {
                keyboardOffset.value = it.animatedValue as Float
                calcMessageContentOffset(it.animatedValue as Float)
            }
        }
        animator?.start()
    }

    private fun processCalcKeyBoardChanged(animationDuration: Long = 200) {

        // When both the keyboard and the panel are shown, the taller one wins (keyboard 800 and
        // panel 600 give 800); a hidden one counts as 0, but its last height is kept.
        val newHeight = if (isPanelShown && isKeyBoardShown)
            max(panelHeight, keyboardHeight)
        else if (isPanelShown)
            panelHeight
        else if (isKeyBoardShown)
            keyboardHeight
        else
            0

        log("keyboard processCalcKeyBoardChanged[$animationDuration] isPanelShown $isPanelShown panelHeight $panelHeight isKeyBoardShown $isKeyBoardShown keyboardHeight $keyboardHeight result $newHeight")

        // The extra height of the expanded input is added on top, so 120 over a keyboard of 800
        // targets 920.
        keyBoardChanged(newHeight + inputEditExpendedHeight, animationDuration)
    }

    /**
     * Layout-driven updates use a zero duration, so the offsets are recomputed and applied at once
     * rather than animated.
     */
    fun notifyInputEditExpendedHeight(height: Int) {
        inputEditExpendedHeight = height
        log("keyboard notifyInputEditExpendedHeight height $height ")
        processCalcKeyBoardChanged(animationDuration = 0)
    }

    fun notifyExtensionPanelChanged(height: Int) {
        isPanelShown = height > 0
        //仅在显示时保存高度，隐藏时保留上次的值
        if (isPanelShown) panelHeight = height
        log("keyboard notifyExtensionPanelChanged height $height ")
        processCalcKeyBoardChanged()
    }

    fun notifyKeyBoardChanged(height: Int) {
        isKeyBoardShown = height > 0
        //仅在显示时保存高度，隐藏时保留上次的值
        if (isKeyBoardShown) keyboardHeight = height
        log("keyboard notifyKeyBoardChanged height $height ")
        processCalcKeyBoardChanged()
    }

    fun notifyAdapterLastMessageBottomChanged(bottom: Int) {
        lastMessageBottom = bottom
        log("keyboard notifyAdapterLastMessageBottomChanged bottom $bottom ")
        processCalcKeyBoardChanged(animationDuration = 0)
    }

    fun notifyRecyclerViewHeight(height: Int) {
        log("keyboard notifyRecyclerViewHeight $height")
        recyclerViewHeight = height
        processCalcKeyBoardChanged(animationDuration = 0)
    }

    private fun calcMessageContentOffset(keyboardOffset: Float) {
        // Moves the messages only by the part of the keyboard offset that exceeds the free space
        // below the last message: with a recycler height of 1500 and a last bottom of 1000, 500 is
        // free, so an offset of 800 shifts the content by 300 and an offset of 400 shifts it by 0.
        val result = max(0F, keyboardOffset - max(0, recyclerViewHeight - lastMessageBottom))
        log("keyboard calcMessageContentOffset recyclerViewHeight $recyclerViewHeight lastMessageBottom $lastMessageBottom  $result")
        messageContentOffset.value = result
    }
}

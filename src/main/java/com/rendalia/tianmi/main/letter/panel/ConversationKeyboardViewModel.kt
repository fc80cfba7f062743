/*
 * Four notify methods record sizes and flags, and each calls calc, which animates keyboardOffset
 * from its current value to the new target and works out messageContentOffset on every frame.
 * Keyboard and panel changes animate over 200 ms, while list-size changes jump at once. Only one
 * animator runs at a time: a new calc cancels the old one and starts from wherever it stopped.
 */
package com.rendalia.tianmi.main.letter.panel

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.tools.others.log

/**
 * Where a chat screen's input bar and message list sit while the keyboard or an extension panel
 * (emoji, gift) is up: the input bar rises by the larger of the two; the messages rise only by the
 * part that would cover the last message.
 */
class ConversationKeyboardViewModel : ViewModel() {

    private var isPanelShown = false
    private var panelHeight = 0
    private var isKeyBoardShown = false
    private var keyboardHeight = 0
    private var lastMessageBottom = 0
    private var recyclerViewHeight = 0
    private var animator: ValueAnimator? = null

    val keyboardOffset = MutableLiveData<Float>()

    val messageContentOffset = MutableLiveData<Float>()

    fun notifyExtensionPanelChanged(height: Int) {
        isPanelShown = height > 0
        // A zero height marks the panel as hidden but keeps its last height.
        if (isPanelShown) panelHeight = height
        calc()
    }

    fun notifyKeyBoardChanged(height: Int) {
        isKeyBoardShown = height > 0
        if (isKeyBoardShown) keyboardHeight = height
        calc()
    }

    fun notifyAdapterLastMessageBottomChanged(bottom: Int) {
        lastMessageBottom = bottom
        calc(0)
    }

    fun notifyRecyclerViewHeight(height: Int) {
        recyclerViewHeight = height
        calc(0)
    }

    private fun calc(animationDuration: Long = 200) {
        val result = when {
            isPanelShown && isKeyBoardShown -> maxOf(panelHeight, keyboardHeight)
            isPanelShown -> panelHeight
            isKeyBoardShown -> keyboardHeight
            else -> 0
        }.toFloat()
        log("keyboard ConversationKeyboardViewModel result $result")
        animator?.cancel()
        animator = ValueAnimator.ofFloat(keyboardOffset.value ?: 0f, result).apply {
            interpolator = AccelerateDecelerateInterpolator()
            // A target equal to the current offset gets zero duration, so it settles in one step.
            duration = if (result == keyboardOffset.value) 0 else animationDuration
            addUpdateListener {
                val offset = it.animatedValue as Float
                keyboardOffset.value = offset
                // The messages move only by the amount the offset exceeds the free space below the
                // last message; e.g. height 1000, bottom 700 and offset 500 give 200.
                messageContentOffset.value = (offset - (recyclerViewHeight - lastMessageBottom).coerceAtLeast(0)).coerceAtLeast(0f)
            }
            start()
        }
    }
}

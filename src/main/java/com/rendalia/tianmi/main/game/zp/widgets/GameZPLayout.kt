/*
 * A prize wheel of twelve gift views, driven by a GameZpAnimManager that is created in init and
 * pushes every update back through a single listener. Wheel data, selection highlight, button
 * definitions, the player's own draw results and final results all arrive through that listener;
 * the last two are passed on only to the result and tip views the host has set. Three draw buttons
 * carry each option's id in their tag. A click sends that id, together with the sourceType and
 * targetId from setParameter, to the manager, and the manager's requesting value shows the loading
 * indicator beside the matching button.
 */
package com.rendalia.tianmi.main.game.zp.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.rendalia.tianmi.bean.PaoDaoInfo
import com.rendalia.tianmi.bean.game.GameButtonInfo
import com.rendalia.tianmi.bean.gift.GiftListBean
import com.rendalia.tianmi.databinding.LayoutGameZpBinding
import com.rendalia.tianmi.main.game.zp.GameZpAnimManager
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil

class GameZPLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding = LayoutGameZpBinding.inflate(
        LayoutInflater.from(context)
        , this
    )
    private val giftViews by lazy {
        listOf(
            binding.view1
            , binding.view2
            , binding.view3
            , binding.view4
            , binding.view5
            , binding.view6
            , binding.view7
            , binding.view8
            , binding.view9
            , binding.view10
            , binding.view11
            , binding.view12
        )
    }
    private val animCallback = object : GameZpAnimManager.Listener {
        override fun onSelfDrawResult(data: List<PaoDaoInfo>) {
            // Stays a no-op until setupTipView has supplied a view.
            tipView?.appendSelfDrawResult(data)
        }

        override fun onResult(data: List<GiftListBean>?) {
            resultView?.display(data ?: return)
        }

        override fun onButtonChanged(data: List<GameButtonInfo>?) {
            setupButtons(data ?: return)
        }

        override fun onZpDataChanged(data: List<GiftListBean>?) {
            // Each of the twelve gift views takes the entry at its own position, so the list is
            // expected to hold at least twelve items.
            data ?: return
            giftViews.forEachIndexed { index, giftItemView ->
                giftItemView.set(data[index])
            }
        }

        override fun onSelected(idx: Int) {
            // Every gift view receives the same index.
            giftViews.forEach { giftItemView ->
                giftItemView.select(idx)
            }
        }
    }
    private var animManager: GameZpAnimManager? = null

    init {
        clipChildren = false
        clipToPadding = false

        animManager = GameZpAnimManager().apply {
            setListener(animCallback)
            // The listener is set before init, so anything the manager reports during init already
            // has a receiver.
            init()
        }
        Util.observe(animManager!!.requesting, ViewUtil.getLifecycleOwner(this)) {
            onRequestingChanged(it)
        }

        listOf(
            binding.button1,
            binding.button2,
            binding.button3,
        ).forEach { button ->
            ViewUtil.setOnClickCallback(button) {
                // the button's tag holds the id of the draw option it represents
                val integer = it.tag?.toString()?.toIntOrNull() ?: return@setOnClickCallback
                animManager?.zpLuckyDraw(integer, sourceType, targetId)
            }
        }

        setChildLayoutParams()
    }

    fun getManager(): GameZpAnimManager? {
        return animManager
    }

    /**
     * A button's loading indicator is visible only while requesting equals that button's tag. With
     * button2 tagged 5 and requesting 5, only loading2 shows; a null value hides all three.
     */
    private fun onRequestingChanged(requesting: Int?) {
        binding.loading1.isVisible = requesting != null && binding.button1.tag == requesting
        binding.loading2.isVisible = requesting != null && binding.button2.tag == requesting
        binding.loading3.isVisible = requesting != null && binding.button3.tag == requesting
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        animManager?.release()
    }

    /**
     * Buttons are filled by position. When two infos arrive, button3 is hidden and its tag cleared
     * to null, so it cannot match a requesting id or start a draw.
     */
    private fun setupButtons(buttonInfos: List<GameButtonInfo>) {
        var button = buttonInfos.getOrNull(0)
        binding.button1.isVisible = button != null
        binding.button1.tag = button?.id
        if (button != null) {
            binding.button1.setup(
                button.text,
                button.subText
            )
        }

        button = buttonInfos.getOrNull(1)
        binding.button2.isVisible = button != null
        binding.button2.tag = button?.id
        if (button != null) {
            binding.button2.setup(
                button.text,
                button.subText
            )
        }

        button = buttonInfos.getOrNull(2)
        binding.button3.isVisible = button != null
        binding.button3.tag = button?.id
        if (button != null) {
            binding.button3.setup(
                button.text,
                button.subText
            )
        }
    }

    /**
     * Both stay 0 until setParameter is called, and each draw click reads their current values.
     */
    private var sourceType = 0
    private var targetId = 0
    fun setParameter(sourceType: Int, targetId: Int) {
        this.sourceType = sourceType
        this.targetId = targetId
    }

    fun getActivityRuleUrl(): String? {
        return animManager?.getRuleUrl()
    }

    /**
     * Results are dropped while no result view has been set.
     */
    private var resultView: GameZpResultLayout? = null
    fun setupResultView(resultView: GameZpResultLayout) {
        this.resultView = resultView
    }

    private var tipView: GameZPTipLayout? = null
    fun setupTipView(tipView: GameZPTipLayout?) {
        this.tipView = tipView
    }

    private fun setChildLayoutParams() {
        // Four cells share the screen width left after 78dp. On a 1080px screen at density 3 that
        // is (1080 − 234) / 4 = 211px after integer division.
        val size = (Util.getScreenWidth() - Util.dpToPx(78)) / 4
        giftViews.forEach {
            (it.layoutParams as LayoutParams).apply {
                width = size
                height = size
                // Assigning the params back makes the view pick up the new square size.
                it.layoutParams = this
            }
        }
    }
}

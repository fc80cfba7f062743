/*
 * Shows one mining prize slot with its image, name, message, optional animated multiplier image
 * and current bet amount, plus a submit button that asks GameMiningManager to buy the bound item.
 * Each view gets a fixed slot index from XML. Selection calls compare that index, or the bound
 * award id, with the game's focus and toggle a highlight and a looping scale pulse on the image.
 * The manager's buyingItemId stream dims the submit image while this view's item is being bought.
 */
package com.rendalia.tianmi.main.game.mining

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.GameMiningItemInfo
import com.rendalia.tianmi.databinding.ViewMiningItemBinding
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil.Companion.loadThumbnails
import com.rendalia.tianmi.tools.ViewUtil.Companion.observe
import com.rendalia.tianmi.main.see.voice.bag.LiveBackpackAnimHelper

class GameMiningItemView : ConstraintLayout {

    private val binding = ViewMiningItemBinding.inflate(LayoutInflater.from(context), this)
    private val manager by lazy { GameMiningManager.get() }
    private var item: GameMiningItemInfo? = null

    /**
     * Slot index read from the zpIdx XML attribute. The constructor throws if it is missing, so
     * every instance must declare it in layout XML.
     */
    private val zpIdx: Int
    /**
     * Last applied selection state. selectIdx and selectIdxList return early when it already
     * matches, so the pulse is not restarted on repeated calls.
     */
    private var itemSelected = false

    // 按钮动画
    private val animScaleKick: Animation by lazy { AnimationUtils.loadAnimation(context, R.anim.anims_scale_kick) }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        clipChildren = false
        clipToPadding = false
        val array = context.obtainStyledAttributes(attrs, R.styleable.GameMiningItemView)
        this.zpIdx = array.getInteger(0, -1)
        array.recycle()
        if (zpIdx == -1) throw IllegalStateException("please GameMiningItemView set zpIdx values in xml")

        // Compares against whichever item is bound at each emission, so the dimming follows later
        // setup() calls.
        manager.buyingItemId.observe(this) { itemId ->
            val buying = itemId == item?.awardId
            binding.submitImage.alpha = if (buying) 0.7f else 1f
        }
        binding.fakeBuyAnimLayout.setup(zpIdx)
        // The kick animation plays on every tap. Whether a buy actually happens, including when no
        // item is bound yet, is left to requestBuy.
        binding.submit.setOnClickListener {
            binding.submitImage.startAnimation(animScaleKick)
            manager.requestBuy(item)
        }
    }

    fun setup(data: GameMiningItemInfo) {
        item = data
        binding.image.loadThumbnails(data.awardImageUrl, Util.dpToPx(55))
        binding.text1.text = data.awardMsg
        binding.text2.text = data.awardName
        // Resets the shown bet on each rebinding. updateBuyValue sets the real amount later.
        binding.buyValue.text = "0"

        val url = data.multipleImageUrl
        // With a multiplier image, the message text is made INVISIBLE rather than GONE, so it
        // keeps its space in the layout while the animated image shows.
        if (url.isNullOrEmpty()) {
            binding.animP.visibility = GONE
            binding.text1.visibility = VISIBLE
        } else {
            binding.animP.visibility = VISIBLE
            binding.text1.visibility = INVISIBLE
            Glide.with(binding.animP.context).load(url).into(binding.animP)
        }
    }

    fun updateBuyValue(betAmount: String?) {
        binding.buyValue.text = betAmount ?: "0"
    }

    fun selectIdList(idList: List<Int>?) {
        // Maps list membership onto selectIdx. A match passes this view's own zpIdx, so it
        // selects. Otherwise it passes -1, which never equals zpIdx because the constructor
        // rejects -1. With no item bound, -1 is looked up as the award id.
        selectIdx(if (idList?.contains(item?.awardId ?: -1) == true) zpIdx else -1)
    }

    fun selectIdx(gameFocusIdx: Int) {
        val selected = zpIdx == gameFocusIdx
        if (itemSelected == selected) return
        itemSelected = selected
        binding.state.visibility = if (itemSelected) VISIBLE else GONE
        if (itemSelected) {
            startSelectedAnimation()
        } else {
            stopSelectedAnimation()
        }
    }

    /**
     * Same toggle as selectIdx but for several focused slots at once. For example, [2, 5] selects
     * the views whose zpIdx is 2 or 5.
     */
    fun selectIdxList(gameFocusIdxList: List<Int>) {
        val selected = gameFocusIdxList.contains(zpIdx)
        if (itemSelected == selected) return
        itemSelected = selected
        binding.state.visibility = if (itemSelected) VISIBLE else GONE
        if (itemSelected) {
            startSelectedAnimation()
        } else {
            stopSelectedAnimation()
        }
    }

    private var animator: ValueAnimator? = null

    /**
     * Cancelling alone leaves the image at whatever scale the pulse had reached, so the scale is
     * reset to normal size afterwards.
     */
    private fun stopSelectedAnimation() {
        animator?.cancel()
        binding.image.scaleX = 1f
        binding.image.scaleY = 1f
    }

    /**
     * Cancels any previous animator first, so two pulses never drive the same image. The new one
     * swings the scale from 1 to 1.2 and back every 800 ms until it is stopped.
     */
    private fun startSelectedAnimation() {
        animator?.cancel()
        animator = LiveBackpackAnimHelper.provideAnimator(1f, 1.2f).apply {
            duration = 800L
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Float
                binding.image.scaleX = value
                binding.image.scaleY = value
            }
        }
        animator?.start()
    }

    /**
     * Stops the infinite animator when the view leaves the window, so it does not keep running off
     * screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopSelectedAnimation()
    }
}

/*
 * Renders a tappable egg button by inflating its layout into this view and filling its background,
 * count text and styled subtitle. The background comes from a styled attribute, and a press effect
 * is added while the view is attached to a window.
 */
package com.rendalia.tianmi.main.game.egg.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.PaoDaoInfo
import com.rendalia.tianmi.databinding.EggButtonViewBinding
import com.rendalia.tianmi.tools.PressEffectUtil
import com.rendalia.tianmi.tools.TextUtil
import com.rendalia.tianmi.tools.Util

class EggButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding = EggButtonViewBinding.inflate(LayoutInflater.from(context), this)
    private val resId : Int

    init {
        // Turning off clipping lets children draw outside this layout's bounds and padding.
        clipChildren = false
        clipToPadding = false
        val array = context.obtainStyledAttributes(attrs, R.styleable.GameEggButton)
        // Reads index 0 of the GameEggButton styleable array and falls back to egg_button1_icon
        // when the attribute is not set.
        resId = array.getResourceId(0, R.mipmap.egg_button1_icon)
        // The TypedArray must be recycled once the value is read and not used afterwards.
        array.recycle()

        binding.buttonView.setBackgroundResource(resId)
    }

    /**
     * `text` goes to the count label as is, and `subText` is styled by TextUtil.richText with a
     * 10dp size.
     */
    fun setUIData(text: String, subText: PaoDaoInfo) {
        binding.buttonCount.text = text
        binding.buttonText.text = TextUtil.richText(subText, binding.buttonText, "#B3FFFFFF", Util.dpToPx(10))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Added on each attach and removed on each detach, so the effect is only active while the
        // view is on screen.
        PressEffectUtil.addPressEffect(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        PressEffectUtil.removePressEffect(this)
    }
}

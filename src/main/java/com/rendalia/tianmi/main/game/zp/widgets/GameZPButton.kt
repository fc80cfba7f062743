/*
 * A press-responsive button made of a large label and a smaller rich-text line over a background
 * image chosen in XML. The background is fixed at construction, the texts are filled in later by
 * setup, and the press effect is attached and detached together with the window.
 */
package com.rendalia.tianmi.main.game.zp.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.PaoDaoInfo
import com.rendalia.tianmi.databinding.ViewGameZpButtonBinding
import com.rendalia.tianmi.tools.PressEffectUtil
import com.rendalia.tianmi.tools.TextUtil
import com.rendalia.tianmi.tools.Util

class GameZPButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding = ViewGameZpButtonBinding.inflate(
        LayoutInflater.from(context)
        , this
    )

    private val resId: Int

    init {
        clipChildren = false
        clipToPadding = false

        val ta = getContext().obtainStyledAttributes(attrs, R.styleable.GameZPButton)
        // Reads the first attribute of the GameZPButton styleable, falling back to game_zp_button1
        // when the XML sets none.
        resId = ta.getResourceId(0, R.mipmap.game_zp_button1)
        ta.recycle()

        binding.image.setBackgroundResource(resId)
    }

    fun setup(text: String, subText: PaoDaoInfo) {
        binding.text.text = text
        // The sub line is rendered by TextUtil.richText in a translucent white at a 9dp size.
        binding.subText.text = TextUtil.richText(
            subText, binding.subText, "#B3FFFFFF", Util.dpToPx(9)
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Edit mode skips the press effect, so the layout editor can draw the view without it.
        if (isInEditMode) return

        PressEffectUtil.addPressEffect(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (isInEditMode) return

        PressEffectUtil.removePressEffect(this)
    }
}

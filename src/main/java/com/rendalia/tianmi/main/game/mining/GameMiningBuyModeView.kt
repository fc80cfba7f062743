/*
 * Renders one buy option as a thumbnail with a count label, plus a selected or unselected state
 * that survives a new setup. setup fills the content and re-applies the remembered selection.
 * setSelect switches the state image and, only when selecting, shows the flag with a scale
 * animation.
 */
package com.rendalia.tianmi.main.game.mining

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.databinding.ViewMiningBuyButtonBinding
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil.Companion.loadThumbnails

class GameMiningBuyModeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private val binding = ViewMiningBuyButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Loaded on the first selection and reused for every later one.
     */
    private val animScaleKick: Animation by lazy { AnimationUtils.loadAnimation(context, R.anim.anims_scale_kick) }

    /**
     * Lets setup restore the current state after its content is replaced.
     */
    private var lastSelected = false

    fun setup(image: String, count: String) {
        binding.buyImage.loadThumbnails(image, Util.dpToPx(22))
        binding.buyText.text = count

        setSelect(lastSelected)
    }

    fun setSelect(selected: Boolean) {
        if (selected) {
            binding.buyImageFlag.visibility = VISIBLE
            binding.buyImageFlag.startAnimation(animScaleKick)
            binding.state.setImageResource(R.mipmap.mining_buy_selected)
        } else {
            binding.buyImageFlag.visibility = INVISIBLE
            binding.state.setImageResource(R.mipmap.mining_buy_unselect)
        }

        lastSelected = selected
    }
}

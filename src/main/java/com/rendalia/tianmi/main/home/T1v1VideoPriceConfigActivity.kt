/*
 * Shows the current call price tier, last week's call hours and this week's progress, and lets the
 * user step the price down or up. onCreate observes the view model's loading and config LiveData,
 * then asks for the info. Each config emission goes through set, which stores it, fills the views
 * and rebinds both buttons. A button press reads the price shown on screen, picks the next tier
 * and passes it to requestSet. The shown price itself changes only when set runs again.
 */
package com.rendalia.tianmi.main.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.t1v1.T1v1VideoPriceInfo
import com.rendalia.tianmi.databinding.ActivityT1v1VideoPriceConfigBinding
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils as FormatCoinsUtil

class T1v1VideoPriceConfigActivity : PureBaseActivity() {
    private val binding by lazy { ActivityT1v1VideoPriceConfigBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<T1v1VideoPriceConfigViewModel>()
    private val animScaleKick by lazy {
        AnimationUtils.loadAnimation(
            this,
            R.anim.anims_scale_kick
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel.loading.observe(this) {
            binding.loading.isVisible = it.isRefreshing()
        }
        // The full-screen loading view is hidden only after the first config has been applied.
        viewModel.config.observe(this) {
            set(it)
            binding.viewLoading.isGone = true
        }
        viewModel.requestInfo()
    }


    private var priceConfig: T1v1VideoPriceInfo? = null

    private fun set(data: T1v1VideoPriceInfo?) {
        // A null payload leaves the previous values and listeners in place.
        data ?: return
        priceConfig = data
        val currentVideoPrice = data.currentVideoPrice ?: 0
        binding.price.text = currentVideoPrice.toString()
        // Milliseconds are converted to hours and truncated to one decimal. For example, 5,400,000
        // ms gives 1.5 h, then 15, then 1.5, before removeEnd0.
        binding.lastTime.text =
            "上周时长：${FormatCoinsUtil.removeEnd0((((data.lastWeekVideoCallTime ?: 0) / 1000f / 60f / 60f * 10).toInt() / 10f).toString())}小时"

        val weekHours = (data.thisWeekVideoCallTime ?: 0) / 1000f / 60f / 60f//这周通话时长
        // The bar has three equal segments: 0–3 h, 3–7 h and 7–12 h. For example, 5 h gives 0.333
        // + 0.333 × 0.5 = 0.4995, which is progress 49. 12 h or more fills the bar.
        val pres = if (weekHours < 3) {
            val pre1 = weekHours / 3
            0.333f * pre1
        } else if (weekHours < 7) {
            val pre1 = (weekHours - 3) / (7 - 3)
            0.333f + 0.333f * pre1
        } else if (weekHours < 12) {
            val pre1 = (weekHours - 7) / (12 - 7)
            0.666f + 0.333f * pre1
        } else {
            1f
        }

        binding.progress.max = 100
        binding.progress.progress = (pres * 100).toInt()
        binding.rule.text = data.priceInstructions

        val list = priceConfig?.callPriceList
        // Bounds come from the list ends, which assumes callPriceList is ascending. Without a
        // list, the configured max and min are used, or 0 if missing.
        val max = if (list.isNullOrEmpty()) data.maxConfigVideoPrice ?: 0 else list.last()
        val min = if (list.isNullOrEmpty()) data.minConfigVideoPrice ?: 0 else list.first()
        if (currentVideoPrice >= max) {
            binding.inc.isEnabled = false
            binding.inc.alpha = 0.3f
        } else {
            binding.inc.isEnabled = true
            binding.inc.alpha = 1f
        }

        if (currentVideoPrice <= min) {
            binding.dec.isEnabled = false
            binding.dec.alpha = 0.3f
        } else {
            binding.dec.isEnabled = true
            binding.dec.alpha = 1f
        }

        binding.dec.setOnClickListener {
            binding.dec.startAnimation(animScaleKick)
            // The price is parsed from the displayed text, not from priceConfig. Non-numeric text
            // makes the press do nothing.
            val menoy = binding.price.text.toString().toIntOrNull() ?: return@setOnClickListener
            if (list.isNullOrEmpty()) {
                viewModel.requestSet(this, menoy - 50)
                return@setOnClickListener
            }
            // At or below the lowest tier, it requests that tier. Otherwise it requests the
            // largest tier below the price. For example, with [100, 200, 300] and a price of 250,
            // it requests 200.
            if (menoy <= list.first()) {
                viewModel.requestSet(this, list.first())
            } else {
                viewModel.requestSet(this, list.findLast { it < menoy } ?: return@setOnClickListener)
            }
        }

        binding.inc.setOnClickListener {
            binding.inc.startAnimation(animScaleKick)
            val menoy = binding.price.text.toString().toIntOrNull() ?: return@setOnClickListener
            if (list.isNullOrEmpty()) {
                viewModel.requestSet(this, menoy + 50)
                return@setOnClickListener
            }
            // At or above the top tier, it requests that tier. Otherwise it requests the first
            // tier above the price. For example, with [100, 200, 300] and a price of 150, it
            // requests 200.
            if (menoy >= list.last()) {
                viewModel.requestSet(this, list.last())
            } else {
                viewModel.requestSet(this, list.find { it > menoy } ?: return@setOnClickListener)
            }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, T1v1VideoPriceConfigActivity::class.java))
        }
    }
}

/*
 * Shows the first-recharge rewards as text, one line per reward, with a close button and a confirm
 * button that both just finish.
 */
package com.rendalia.tianmi.main.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.bean.studio.FirstRechargeRewardInfo
import com.rendalia.tianmi.databinding.FragmentFirstRechargeBinding
import com.rendalia.tianmi.tools.others.setOnClickCallback

/**
 * 首充优惠: the rewards of the first recharge (gift names or reward texts), from the banner of the
 * recharge screen; the button goes back to recharge.
 */
class FirstRechargeDiscountActivity : PureBaseActivity() {
    companion object {
        /**
         * The rewards travel through this static field rather than the intent, so the screen shows
         * whatever the last to() call stored.
         */
        private var rewards: List<FirstRechargeRewardInfo> = emptyList()

        // The recharge screen passes its banner's showType; this screen has one look and ignores it.
        fun to(context: Context, data: List<FirstRechargeRewardInfo>, showType: Int) {
            rewards = data
            context.startActivity(Intent(context, FirstRechargeDiscountActivity::class.java))
        }
    }

    private val binding by lazy { FragmentFirstRechargeBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Each line uses the name, else the content, else nothing: a reward named "A" and one with
        // content "B" give "A\nB".
        binding.tv2.text = rewards.joinToString("\n") { it.name ?: it.content.orEmpty() }
        binding.imgvClose.setOnClickCallback { finish() }
        binding.btnConfirm.setOnClickCallback { finish() }
    }
}

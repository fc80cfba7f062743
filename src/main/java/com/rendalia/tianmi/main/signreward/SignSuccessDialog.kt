/*
 * A plain Dialog whose layout is inflated once at construction. show(data) fills in the gift image
 * and a message with the streak days and the gift's name and count, then shows it; a tap anywhere
 * on it closes it.
 */
package com.rendalia.tianmi.main.signreward

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.SignSuccesInfo
import com.rendalia.tianmi.databinding.LayoutRewardResultNewBinding
import com.rendalia.tianmi.tools.others.load

/**
 * 签到成功：今天领到的礼物与连续签到天数，点一下关闭。
 */
class SignSuccessDialog(context: Context) : Dialog(context, R.style.Theme_Light_NoTitle_Dialog) {
    private val binding = LayoutRewardResultNewBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        binding.root.setOnClickListener { dismiss() }
    }

    fun show(data: SignSuccesInfo) {
        binding.imgReward.load(data.giftImg)
        binding.tvSuccess.text = "签到成功"
        binding.message.text = "已连续签到${data.continuationSignDays}天，获得${data.giftName}x${data.giftCount}"
        show()
    }
}

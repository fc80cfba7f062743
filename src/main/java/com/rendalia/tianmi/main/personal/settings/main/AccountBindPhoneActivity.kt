/*
 * Shows the signed-in account's id and phone from AppUserViewModel's user LiveData. The button
 * opens BindPhoneActivity to bind or change the number.
 */
package com.rendalia.tianmi.main.personal.settings.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.databinding.ActivityBindPhoneNewBinding
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.personal.account.register.BindPhoneActivity
import com.rendalia.tianmi.tools.others.setOnClickCallback

/**
 * 账号与绑定: the account id and the bound phone; binding goes through BindPhoneActivity.
 */
class AccountBindPhoneActivity : PureBaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AccountBindPhoneActivity::class.java))
        }
    }

    private val binding by lazy { ActivityBindPhoneNewBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AppUserViewModel.get().self()
        AppUserViewModel.get().getUser().observe(this) {
            // A null user or id shows an empty id.
            binding.bindedId.text = it?.id?.toString().orEmpty()
            val phone = it?.phone
            // A null or empty phone shows the unbound text and a bind button; otherwise the button
            // offers to change the number.
            binding.bindPhoneText.text = if (phone.isNullOrEmpty()) "未绑定手机号" else phone
            binding.bindPhoneBtn.text = if (phone.isNullOrEmpty()) "绑定" else "更换"
        }
        binding.bindPhoneBtn.setOnClickCallback {
            // Both binding and changing open with an empty string and BIND_REFER_WX.
            BindPhoneActivity.start(this, "", BindPhoneActivity.BIND_REFER_WX)
        }
    }
}

/*
 * Screen that starts real-person verification. The binding is inflated lazily and shown in
 * onCreate, after which the back and auth buttons are wired. The auth button opens the capture
 * screen only when the current profile picture audit value is 0. Otherwise it shows a toast saying
 * verification is unavailable while an avatar is still awaiting review.
 */
package com.rendalia.tianmi.main.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.databinding.ActivityRealPersonAuthBinding
import com.rendalia.tianmi.main.authv2.RealPersonAuthCaptureActivity
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast

/**
 * 真人认证
 */
class RealPersonAuthActivity : PureBaseActivity() {


    companion object {
        fun to(context: Context) {
            context.startActivity(Intent(context, RealPersonAuthActivity::class.java))
        }
    }


    /**
     * Lazy, so inflation waits until onCreate first uses the activity as a context.
     */
    private val binding by lazy {
        ActivityRealPersonAuthBinding.inflate(LayoutInflater.from(this))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }


    private fun initView() = binding.run {
        ivBack.setOnClickCallback { onBackPressed() }
        authButton.setOnClickCallback {
            if (self().profilePictureAudit == 0) {
                RealPersonAuthCaptureActivity.to(this@RealPersonAuthActivity)
            } else {
                "有待审核头像时无法进行真人认证~".showToast()
            }
        }
    }


}

/*
 * Shows the real-person verification intro screen. The back icon leaves, and the auth button opens
 * RealPersonAuthCaptureActivity only while the current user's profilePictureAudit is 0; any other
 * value shows a toast instead.
 */
package com.rendalia.tianmi.main.authv2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.databinding.ActivityRealPersonAuthBinding
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback

class RealPersonAuthActivity : PureBaseActivity() {

    /**
     * Inflated lazily on first access, which the setContentView call in onCreate triggers.
     */
    private val binding: ActivityRealPersonAuthBinding by lazy {
        ActivityRealPersonAuthBinding.inflate(LayoutInflater.from(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.ivBack.setOnClickCallback {
            onBackPressed()
        }
        binding.authButton.setOnClickCallback {
            // Nonzero means a profile picture is still pending audit, as the toast text states, so
            // verification is blocked until it clears.
            if (Util.self().profilePictureAudit == 0) {
                RealPersonAuthCaptureActivity.to(this)
            } else {
                Util.showToast("有待审核头像时无法进行真人认证~")
            }
        }
    }

    companion object {
        /**
         * Launches this screen with a plain Intent and no extras.
         */
        fun to(context: Context) {
            context.startActivity(Intent(context, RealPersonAuthActivity::class.java))
        }
    }
}

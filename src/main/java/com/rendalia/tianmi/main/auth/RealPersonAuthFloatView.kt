/*
 * Floating banner prompting the real-person check. It stays hidden unless the current user's
 * gender is 2. In that case it shows or hides itself based on realPersonStatus and keeps tracking
 * changes to the observed user. A click opens the auth screen when the status is 0 and the result
 * screen otherwise.
 */
package com.rendalia.tianmi.main.auth

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.databinding.WidgetRealPersonAuthFloatViewBinding
import com.rendalia.tianmi.main.personal.account.AppUserController
import com.rendalia.tianmi.tools.others.findTargetActivity
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback

class RealPersonAuthFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = WidgetRealPersonAuthFloatViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        isFocusable = true
        isClickable = true
        setOnClickCallback {
            val ctx = it.context
            val status = self().realPersonStatus
            if (status == 0) {
                RealPersonAuthActivity.to(ctx)
            } else {
                RealPersonAuthResultActivity.to(ctx)
            }
        }
        // Hidden by default; only the gender branch below can make it visible.
        visibility = View.GONE
        if (self().gender == 2) {
            updateUI(self().realPersonStatus)
            // The observer is bound to the host activity's lifecycle, so the host must be a
            // PureBaseActivity or the cast throws; a null user hides the banner.
            AppUserController.user.observe(context.findTargetActivity() as PureBaseActivity, {
                if (it == null) {
                    visibility = View.GONE
                } else {
                    updateUI(it.realPersonStatus)
                }
            })
        }
    }

    /**
     * Status 1 hides the banner, 2 shows the under-review label, and any other value shows the
     * unverified label.
     */
    private fun updateUI(status: Int) {
        when (status) {
            1 -> {
                visibility = View.GONE
            }
            2 -> {
                visibility = View.VISIBLE
                binding.status.text = "(审核中)"
            }
            else -> {
                visibility = View.VISIBLE
                binding.status.text = "(未认证)"
            }
        }
    }
}

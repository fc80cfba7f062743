/*
 * Shows a non-cancelable dialog whose text carries the configured minimum order limit. It offers
 * two buttons: one dismisses the dialog and opens the quick recharge screen, and the other only
 * dismisses. show and dismiss run inside tryCatchInvoke and add or remove the press effect on both
 * buttons together. The window setup matches the other fate invite dialog: transparent background,
 * 20dp side padding, wrap-content size, centered, half-dimmed, shared animation.
 */
package com.rendalia.tianmi.main.fateinvite

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.rendalia.tianmi.R
import com.rendalia.tianmi.databinding.DialogFateInviteNoMoneyBinding
import com.rendalia.tianmi.main.wallet.QuickRechargeActivity
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.tools.PressEffectUtil
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.tryCatchInvoke

class FateInviteNoMoneyDialog(context: Context): AppCompatDialog(context, 0) {

    private val binding: DialogFateInviteNoMoneyBinding
    /**
     * The value is lazy, but the init block reads it, so it is taken from AppConfigs once, when
     * the dialog is constructed, and converted to a String.
     */
    private val orderMinLimit: String by lazy { AppConfigs.get().callInviteOrderMinLimit.toString() }

    init {
        binding = DialogFateInviteNoMoneyBinding.inflate(LayoutInflater.from(context))
        setWindowAttributes()
        setCancelable(false)
        setContentView(binding.root)
        // String.format fills the resource's format specifier with orderMinLimit. With a
        // configured limit of 30, the text receives "30".
        binding.content.text = getString(R.string._fate_invite_no_money_hint).format(orderMinLimit)
        binding.rechargeButton.setOnClickListener {
            // The dialog closes before QuickRechargeActivity.show() runs. That call takes no
            // context from this dialog.
            dismiss()
            QuickRechargeActivity.show()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    override fun show() {
        tryCatchInvoke {
            super.show()
            // Both buttons get the press effect here, and dismiss removes it from the same two
            // buttons.
            PressEffectUtil.addPressEffect(binding.cancelButton, binding.rechargeButton)
        }
    }

    override fun dismiss() {
        tryCatchInvoke {
            super.dismiss()
            PressEffectUtil.removePressEffect(binding.cancelButton, binding.rechargeButton)
        }
    }

    private fun setWindowAttributes() {
        window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setPadding(20.dpToPx(), 0, 20.dpToPx(), 0)
            // The attributes are modified in place and then reassigned, so the window applies the
            // wrap-content size.
            window.attributes = window.attributes.also {
                it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            window.setGravity(Gravity.CENTER)
            window.setWindowAnimations(R.style.UniversalDialogAnimationStyle)
            window.setDimAmount(0.5f)
        }
    }
}

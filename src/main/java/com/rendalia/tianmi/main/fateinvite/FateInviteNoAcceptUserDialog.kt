/*
 * Shows a fixed, non-cancelable dialog whose single OK button only dismisses it. The constructor
 * inflates the binding, sets up the window, sets the content view and wires the button. show and
 * dismiss each run the platform call inside tryCatchInvoke and pair it with adding or removing the
 * OK button's press effect, so the effect is attached only while the dialog is shown.
 * setWindowAttributes gives a transparent, wrap-content, centered, half-dimmed window with 20dp
 * side padding and the shared dialog animation.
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
import com.rendalia.tianmi.databinding.DialogFateInviteNoAcceptBinding
import com.rendalia.tianmi.tools.PressEffectUtil
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.tryCatchInvoke

class FateInviteNoAcceptUserDialog(context: Context): AppCompatDialog(context, 0) {

    private val binding: DialogFateInviteNoAcceptBinding

    init {
        binding = DialogFateInviteNoAcceptBinding.inflate(LayoutInflater.from(context))
        setWindowAttributes()
        setContentView(binding.root)
        // Back key and outside touches do not close the dialog, so the OK button is the only exit
        // this class provides.
        setCancelable(false)
        binding.okButton.setOnClickListener {
            dismiss()
        }
    }

    override fun show() {
        tryCatchInvoke {
            super.show()
            // The press effect is added only after super.show() returns. If show throws, this line
            // is never reached.
            PressEffectUtil.addPressEffect(binding.okButton)
        }
    }

    override fun dismiss() {
        tryCatchInvoke {
            super.dismiss()
            PressEffectUtil.removePressEffect(binding.okButton)
        }
    }

    private fun setWindowAttributes() {
        window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The decor view gets 20dp of horizontal padding on each side, which keeps the
            // wrap-content dialog away from the screen edges.
            window.decorView.setPadding(20.dpToPx(), 0, 20.dpToPx(), 0)
            // The attributes are read, changed inside also, and then reassigned, so the window
            // applies the new width and height.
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

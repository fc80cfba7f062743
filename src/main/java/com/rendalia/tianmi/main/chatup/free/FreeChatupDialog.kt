/*
 * Full-width, bottom-anchored dialog that hosts the free chat-up layout and closes when that
 * layout reports it is done. Window setup runs before the content view is set. The layout's
 * onDismissed callback is the path from its view model back to dismiss.
 */
package com.rendalia.tianmi.main.chatup.free

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialog

import com.rendalia.tianmi.R
import com.rendalia.tianmi.databinding.DialogFreeChatupBinding

class FreeChatupDialog(context: Context) : AppCompatDialog(context, 0) {

    private val binding = DialogFreeChatupBinding.inflate(LayoutInflater.from(context))

    init {
        setWindowAttributes()
        setCancelable(false)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)

        binding.layFreeChatup.setCallback(object : FreeChatupLayout.Callback {
            override fun onDismissed() {
                dismiss()
            }
        })
    }

    private fun setWindowAttributes() {
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Zero decor padding together with MATCH_PARENT width lets the content span the whole
            // screen width.
            decorView.setPadding(0, 0, 0, 0)
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params

            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BaseDialog_AnimationStyle)
            // The background behind the sheet is dimmed at 0.8.
            setDimAmount(0.8f)
        }
    }
}

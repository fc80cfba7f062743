/*
 * Shows a centered, non-cancelable prompt dialog with a circular avatar, a nickname, a message and
 * an OK button that dismisses it. The public show(avatar, nickname, content) fills the views and
 * then calls the overridden show(). That override adds a press effect to the OK button, and
 * dismiss() removes it again. Both overrides run inside runCatching, so any exception is discarded
 * rather than thrown.
 */
package com.rendalia.tianmi.main.interactive

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.rendalia.tianmi.R
import com.rendalia.tianmi.databinding.DialogInteractivePromptBinding
import com.rendalia.tianmi.tools.PressEffectUtil
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getTransformCropCircle
import com.rendalia.tianmi.tools.others.loadThumbnails

/**
 * 互动提示弹窗，展示头像、昵称和提示内容
 * [context] : 上下文的
 */
class InteractivePromptDialog(context: Context) : AppCompatDialog(context, 0) {

    private val binding = DialogInteractivePromptBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setWindowAttributes()
        setCancelable(false)

        binding.okButton.setOnClickListener {
            dismiss()
        }

    }

    /**
     * Does nothing if the dialog has no window.
     */
    private fun setWindowAttributes() {
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            with(attributes) {
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                // Assigning the edited params back to the dialog's window applies the wrap-content
                // size.
                window?.attributes = this
            }
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.UniversalDialogAnimationStyle)
            setDimAmount(0.5f)
        }
    }

    fun show(
            avatar: String,
            nickname: String,
            content: String
    ) {
        // Loads a 55dp square thumbnail, cropped to a circle.
        binding.avatar.loadThumbnails(avatar, dpToPx(55), dpToPx(55),
                transformation = getTransformCropCircle())
        binding.nickname.text = nickname
        binding.info.text = content
        show()
    }

    override fun show() {
        // If super.show() throws, the press effect is never added and the error is swallowed.
        kotlin.runCatching {
            super.show()
            PressEffectUtil.addPressEffect(binding.okButton)
        }
    }

    override fun dismiss() {
        kotlin.runCatching {
            super.dismiss()
            // The press effect is removed only after super.dismiss() returns without throwing.
            PressEffectUtil.removePressEffect(binding.okButton)
        }
    }

}

/*
 * Shows a NumberView in a full-width, transparent, undimmed dialog that back presses and outside
 * touches can't close. It passes the view the source type and target id once shown. The view's
 * callback dismisses the dialog when the draw finishes.
 */
package com.rendalia.tianmi.main.game.number

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialog

import com.rendalia.tianmi.R
import com.rendalia.tianmi.databinding.NumberDialogBinding

class NumberDialog(context: Context, private val sourceType: Int, private val targetId: Int) : AppCompatDialog(context, 0) {

    private val binding = NumberDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setWindowAttributes()
        setContentView(binding.root)
        // With cancel disabled, the dialog closes through the dismiss callback handed to
        // NumberView in show().
        setCancelable(false)
    }

    private fun setWindowAttributes() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(0)) // 设置背景全透明
            decorView.setPadding(0, 0, 0, 0) // 根布局的内边距清0
            attributes = attributes.apply {
                // 宽度填满屏幕
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // 高度按照实际布局内容适配
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            setGravity(Gravity.CENTER) // 设置居中对齐
            setWindowAnimations(R.style.BaseDialog_AnimationStyle) // 设置弹出和移除的动画
            setDimAmount(0.0f)            //不变暗
        }
    }

    override fun show() {

        // super.show() attaches the content, which starts NumberView's scrolling in
        // onAttachedToWindow; only after that are the stop timers scheduled.
        super.show()

        binding.numberView.setSourceType(sourceType, targetId) {
            dismiss()
        }
    }
}

/*
 * Shows a cancelable dialog with a remote reward-description image and a close button. The window
 * is styled in init before the content view is set. The image is loaded at its original size each
 * time show is called.
 */
package com.rendalia.tianmi.main.hd.guoqing.home

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.rendalia.tianmi.databinding.DialogNationaldayRewardDescBinding
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback

/**
 * @description : 奖励说明弹框
 */
class NationalDayRewardDescDialog(context: Context, private val contentUrl: String) : AppCompatDialog(context) {
    /**
     * Inflated at construction so init can use its root.
     */
    private val binding = DialogNationaldayRewardDescBinding.inflate(LayoutInflater.from(context))

    init {
        setWindowAttributes()
        setContentView(binding.root)
        setCancelable(true)
        initClick()
    }

    private fun setWindowAttributes() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Zero decor padding lets the MATCH_PARENT width reach the screen edges.
            decorView.setPadding(0, 0, 0, 0)
            val attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            this.attributes = attributes
            setGravity(Gravity.CENTER)
            setWindowAnimations(com.rendalia.tianmi.R.style.UniversalDialogAnimationStyle)
            setDimAmount(0.5f)
        }
    }

    private fun initClick() {
        // The isShowing guard skips dismiss when the dialog is already hidden.
        binding.closeView.setOnClickCallback(callback = { if (isShowing) dismiss() })
    }

    override fun show() {
        super.show()

        // Loading in show means every show fetches again; SIZE_ORIGINAL keeps the image's source
        // dimensions instead of the view's.
        Glide.with(context).load(contentUrl).apply(RequestOptions().override(
            Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)).into(binding.contentImage)
    }
}

/*
 * Shows the grand-prize rules as a single image in a bottom-anchored dialog. The caller opens it
 * with show(contentUrl): the URL is stored, Glide loads the image into the content view, and the
 * dialog is then shown. The back button closes it.
 */
package com.rendalia.tianmi.main.game

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.rendalia.tianmi.R
import com.rendalia.tianmi.databinding.GrandprizeRuleLayoutBinding
import com.rendalia.tianmi.tools.ViewUtil

/**
 * 大奖规则
 */
@SuppressLint("NotifyDataSetChanged")
class GrandPrizeRuleDialog(context: Context) : AppCompatDialog(context) {

    private val binding = GrandprizeRuleLayoutBinding.inflate(LayoutInflater.from(context))
    /**
     * Set only by show(contentUrl). Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contentUrl: String

    init {
        setWindowAttributes()
        setContentView(binding.root)
        setCancelable(true)

        initClick()
    }

    /**
     * Same window setup as the weekly ranking dialog: full width, content height, bottom gravity,
     * transparent background and no dim.
     */
    private fun setWindowAttributes() {
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.decorView.setPadding(0, 0, 0, 0)// 消除边距
            val layoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.BaseDialog_AnimationStyle)
            it.setDimAmount(0f)
        }
    }

    private fun initClick() {
        ViewUtil.setOnClickCallback(binding.backIv) {
            if (isShowing) {
                dismiss()
            }
        }
    }

    /**
     * SIZE_ORIGINAL keeps Glide from scaling the image down to the view's measured size, so a long
     * rules image keeps its full resolution. The load is started before super.show(), so the image
     * may arrive after the dialog is already visible.
     */
    fun show(contentUrl: String) {
        this.contentUrl = contentUrl
        Glide.with(context)
            .load(contentUrl)
            .apply(RequestOptions().override(SIZE_ORIGINAL, SIZE_ORIGINAL))
            .into(binding.contentImage)
        super.show()
    }

}

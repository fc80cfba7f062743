/*
 * Displays a game rule image loaded from a URL in a centred, content-sized dialog with no dimming.
 * The dialog closes through its close button or by being cancelled. Nothing is loaded until show
 * is called with the image address.
 */
package com.rendalia.tianmi.main.game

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
import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.R
import com.rendalia.tianmi.databinding.GameRuleImageDialogBinding

class GameRuleImageDialog(context: Context) : AppCompatDialog(context, 0) {

    private val binding: GameRuleImageDialogBinding =
        GameRuleImageDialogBinding.inflate(LayoutInflater.from(context))
    private var contentUrl: String? = null

    init {
        setWindowAttributes()
        setContentView(binding.root)
        setCancelable(true)
    }

    private fun setWindowAttributes() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Removing the decor padding lets the dialog wrap the image closely.
            decorView.setPadding(0, 0, 0, 0)

            val layoutParams = attributes

            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT

            attributes = layoutParams

            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.UniversalDialogAnimationStyle)

            setDimAmount(0f)
        }
    }

    fun show(contentUrl: String) {
        this.contentUrl = contentUrl
        // Loads the image at its original size rather than scaling it to the view's bounds.
        Glide.with(context)
            .load(contentUrl)
            .apply(
                RequestOptions()
                    .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL))
            .into(binding.contentImage)
        // The listener is set again on every show and replaces the previous one; the tap is
        // reported to Tracker before the dialog closes.
        binding.gameClose.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
        super.show()


    }

}

package com.rendalia.tianmi.widgets.dialog.loading

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.rendalia.tianmi.tools.others.dpToPx

/**
 * A small spinner over the screen while a request runs; cancelable by back unless the builder says
 * otherwise.
 */
class LoadingDialog private constructor(context: Context) : Dialog(context) {

    class Builder(private val context: Context) {
        private var cancelable = true

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun create(): LoadingDialog {
            val dialog = LoadingDialog(context)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val holder = FrameLayout(context)
            holder.addView(ProgressBar(context), FrameLayout.LayoutParams(dpToPx(48), dpToPx(48), Gravity.CENTER))
            dialog.setContentView(holder)
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(false)
            return dialog
        }
    }
}

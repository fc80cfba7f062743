/*
 * Shows the guessing-fist view in a full-width, undimmed dialog that cannot be cancelled, and
 * closes it once the view's sequence finishes. The constructor styles the window before the
 * content is set. The view's animation starts only from show(), which passes dismiss() as the
 * callback the view runs at the end.
 */
package com.rendalia.tianmi.main.game.fist

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.databinding.GuessfistDialogBinding
import androidx.appcompat.app.AppCompatDialog

class GuessFistDialog(context: Context, private val sourceType: Int, private val targetId: Int) : AppCompatDialog(context) {

    private val binding = GuessfistDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setWindowAttributes()
        setContentView(binding.root)
        setCancelable(false)
    }

    private fun setWindowAttributes() {
        // The attributes are written back so the full-width, wrap-height size takes effect. The
        // padding reset lets the content reach the screen edges.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                this@GuessFistDialog.window?.attributes = this
            }
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.AnimationAlpha)
            setDimAmount(0f)
        }
    }

    override fun show() {
        super.show()
        binding.guessFistView.setSourceType(sourceType, targetId) {
            dismiss()
        }
    }
}

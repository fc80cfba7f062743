/*
 * Shows the ranking rule text in a cancelable dialog. The Builder stores the text, and each show()
 * call runs create() to build and display a new dialog. create() applies the theme, pads the
 * window horizontally, makes it full-width and wrap-height, and inflates the layout with the text.
 */
package com.rendalia.tianmi.main.closefriend.rank

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.databinding.DialogBestFriendRankRuleBinding

class BestFriendRankRuleDialog private constructor(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    class Builder(private val context: Context) {
        private var text: String? = null

        fun setRuleText(text: String): Builder {
            this.text = text
            return this
        }

        fun show() {
            create().show()
        }

        private fun create(): BestFriendRankRuleDialog {
            val p = 40

            val dialog = BestFriendRankRuleDialog(context, R.style.Theme_Light_NoTitle_Dialog)
            val scale: Float = context.resources.displayMetrics.density
            // The density is rounded before scaling, e.g. density 2.75 gives (3.25).toInt() = 3,
            // so the padding is 40 * 3 = 120 px rather than 110.
            val unit = (scale + 0.5f).toInt()
            val window = dialog.window
            // With no window, the sizing and padding are skipped and only the content and cancel
            // settings apply.
            if (window != null) {
                val padding = unit * p
                window.decorView.setPadding(padding, 0, padding, 0)
                val layoutParams = window.attributes
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = layoutParams
            }
            val binding = DialogBestFriendRankRuleBinding.inflate(LayoutInflater.from(context)).apply {
                // If setRuleText was never called, the text is null and the view shows nothing.
                this.text.text = this@Builder.text
            }
            dialog.setContentView(binding.root)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            return dialog
        }
    }
}

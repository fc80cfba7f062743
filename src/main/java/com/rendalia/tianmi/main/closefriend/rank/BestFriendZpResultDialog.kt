/*
 * Builds and shows a dialog that displays one result string and closes when its confirm button is
 * tapped. The caller sets the text with setResultText, then calls show(), which creates the
 * dialog, sizes its window and shows it. The text is read only inside create(), so it must be set
 * before show(). If it was never set, the text view receives null.
 */
package com.rendalia.tianmi.main.closefriend.rank

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.rendalia.tianmi.R
import com.rendalia.tianmi.databinding.DialogBestFriendZpResultBinding
import com.rendalia.tianmi.tools.ViewUtil

class BestFriendZpResultDialog private constructor(
    context: Context,
    themeResId: Int
) : Dialog(context, themeResId) {
    class Builder(
        private val context: Context
    ) {
        private var resultText: String? = null

        fun setResultText(text: String) = apply {
            this.resultText = text
        }

        fun show(): Unit = create().show()

        private fun create() = BestFriendZpResultDialog(context, R.style.Theme_Light_NoTitle_Dialog).apply {
            val dialog = this

            val scale: Float = this@Builder.context.resources.displayMetrics.density
            // The density is rounded first and then multiplied, so the padding moves in steps of
            // 40 px: a density of 2.75 gives (3.25).toInt() = 3, which is 120 px, and 1.0 gives 40
            // px.
            val padding = (scale + 0.5f).toInt() * 40

            // If the window is null, the padding and the full-width sizing are both skipped.
            window?.apply {
                decorView.setPadding(padding, 0, padding, 0)

                attributes = attributes.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }

            val binding = DialogBestFriendZpResultBinding.inflate(LayoutInflater.from(this@Builder.context))
            binding.text.text = resultText
            ViewUtil.setOnClickCallback(binding.confirm) {
                dialog.dismiss()
            }

            setContentView(binding.root)
            // Both tapping outside the dialog and pressing back dismiss it, just as the confirm
            // button does.
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }
}

package com.rendalia.tianmi.main.see.video.menus

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.rendalia.tianmi.R
import com.rendalia.tianmi.databinding.DialogFirstChargeBinding

/**
 * 首充提示：标题、说明、去充值。
 */
object LiveFirstCharge3Dialog {

    interface Callback {
        fun onClick()
    }

    class Builder(private val context: Context) {
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var callback: Callback? = null

        fun setTitle(title: CharSequence) = apply { this.title = title }
        fun setMessage(message: CharSequence) = apply { this.message = message }
        fun setCallback(callback: Callback) = apply { this.callback = callback }

        fun show(): Dialog {
            val dialog = Dialog(context, R.style.Theme_Light_NoTitle_Dialog)
            val binding = DialogFirstChargeBinding.inflate(LayoutInflater.from(context))
            dialog.setContentView(binding.root)
            binding.title.text = title
            binding.message.text = message
            binding.confirm.setOnClickListener {
                dialog.dismiss()
                callback?.onClick()
            }
            dialog.show()
            return dialog
        }
    }
}

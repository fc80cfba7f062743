/*
 * Builds the quick-gift confirm dialog on a view binding: the gift image, a do-not-remind toggle,
 * and two buttons whose text and callbacks come from the builder. Confirming with the toggle
 * selected writes true under live_fast_send_gift followed by the user's own roomNo. Each button
 * dismisses the dialog first, then runs its callback with the dialog and the matching
 * DialogInterface button constant.
 */
package com.rendalia.tianmi.main.see.video.menus

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.gift.GiftListBean
import com.rendalia.tianmi.databinding.DialogLiveFastGiftRemindBinding
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.spWrite

/**
 * 快捷送礼确认：礼物图、取消/确定，勾选“不再提醒”并确定后不再弹出（记在 live_fast_send_gift + 自己的 roomNo 下，不分房间）。
 */
object LiveFastGiftRemindDialog {

    class Builder(private val context: Context) {
        private var gift: GiftListBean? = null
        private var negative: Pair<String, (DialogInterface, Int) -> Unit>? = null
        private var positive: Pair<String, (DialogInterface, Int) -> Unit>? = null

        fun setGift(gift: GiftListBean) = apply { this.gift = gift }
        fun setNegativeButton(text: String, listener: (DialogInterface, Int) -> Unit) = apply { negative = text to listener }
        fun setPositiveButton(text: String, listener: (DialogInterface, Int) -> Unit) = apply { positive = text to listener }

        fun show(): Dialog {
            val dialog = Dialog(context, R.style.Theme_Light_NoTitle_Dialog)
            val binding = DialogLiveFastGiftRemindBinding.inflate(LayoutInflater.from(context))
            dialog.setContentView(binding.root)
            binding.gift.load(gift?.giftImgUrl)
            // The toggle's selected state is its only state, and it is read only when confirm is
            // tapped.
            binding.imgSelelectFastSend.setOnClickListener { it.isSelected = !it.isSelected }
            // When a button was not set, the layout's own text stays.
            negative?.let { binding.cancel.text = it.first }
            positive?.let { binding.confirm.text = it.first }
            binding.cancel.setOnClickListener {
                dialog.dismiss()
                // Closing the dialog by back or by tapping outside runs neither callback.
                negative?.second?.invoke(dialog, DialogInterface.BUTTON_NEGATIVE)
            }
            binding.confirm.setOnClickListener {
                if (binding.imgSelelectFastSend.isSelected) spWrite("live_fast_send_gift${self().roomNo}", true)
                dialog.dismiss()
                positive?.second?.invoke(dialog, DialogInterface.BUTTON_POSITIVE)
            }
            dialog.show()
            return dialog
        }
    }
}

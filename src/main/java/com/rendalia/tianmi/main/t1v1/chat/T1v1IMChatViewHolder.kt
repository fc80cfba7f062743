/*
 * Draws one chat message into a single text view as styled spans and picks the layout by
 * contentType. Type 1 is a text line with a gender and age badge, a coloured name and emoticons
 * turned into images. Type 2 announces a gift with its name and amount, and type 3 is a coloured
 * tip line. The message is stored as the row's tag, so a click passes whichever message was last
 * bound to the callback under "adapter_item_clicked".
 */
package com.rendalia.tianmi.main.t1v1.chat

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.bean.t1v1.im.T1v1IMGiftInfo
import com.rendalia.tianmi.bean.t1v1.im.T1v1IMMessage
import com.rendalia.tianmi.bean.t1v1.im.T1v1IMTextInfo
import com.rendalia.tianmi.bean.t1v1.im.T1v1IMTipInfo
import com.rendalia.tianmi.databinding.CellT1v1ChatMessageBinding
import com.rendalia.tianmi.main.letter.panel.EmotionHelper
import com.rendalia.tianmi.main.personal.profile.UserInfoSpanHelper
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.widgets.VerticalImageSpan

/**
 * The default binding inflates without attaching to the parent, as RecyclerView requires for item
 * views.
 */
class T1v1IMChatViewHolder(parent: ViewGroup, private val callback: (String, Any) -> Unit, private val binding: CellT1v1ChatMessageBinding = CellT1v1ChatMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickCallback {
            // The tag is read when the click happens, so a recycled row reports its current
            // message.
            callback("adapter_item_clicked", itemView.tag)
        }
    }

    fun bind(data: T1v1IMMessage) {
        itemView.tag = data
        val user = data.user
        // Any other contentType sets no text, so the view keeps whatever it showed before.
        when (data.contentType()) {
            1 -> {
                (data as T1v1IMTextInfo).apply {
                    binding.text.run {
                        when {
                            // Text messages cache the built span on the message object, and later
                            // binds reuse it instead of building it again.
                            spannable != null -> {
                                setText(spannable)
                            }
                            else -> {
                                val spanny = Spanny()
                                // The badge is added only when the helper returns a drawable, and
                                // the image span covers the bracketed placeholder text.
                                UserInfoSpanHelper.provideGenderAgeSpan2(user?.gender, user?.age)?.also {
                                    spanny.append("[gender:${user?.gender}#age:${user?.age}]", VerticalImageSpan(binding.text.context, it))
                                    spanny.append(" ")
                                }
                                spanny.append("${user?.nickName}：", ForegroundColorSpan(getColor("#8BE7FF")))
                                // The cast assumes the helper returns the same kind of builder it
                                // was given.
                                spanny.append(EmotionHelper.replaceEmotionToDrawable(SpannableStringBuilder(data.text), binding.text.context) as SpannableStringBuilder, ForegroundColorSpan(getColor("#EDEDED")))
                                setText(spanny)
                                spannable = spanny
                            }
                        }
                    }
                }
            }
            2 -> {
                val spanny = Spanny()
                UserInfoSpanHelper.provideGenderAgeSpan2(user?.gender, user?.age)?.also {
                    spanny.append("[gender:${user?.gender}#age:${user?.age}]", VerticalImageSpan(binding.text.context, it))
                }
                // Unlike text messages, gift lines add this space even when there is no badge.
                spanny.append(" ")
                spanny.append("${user?.nickName}", ForegroundColorSpan(getColor("#8BE7FF")))
                spanny.append(" 送出 ")
                (data as T1v1IMGiftInfo).gift.apply {
                    spanny.append(giftName, ForegroundColorSpan(getColor("#FFBB33")))
                    spanny.append(" x ")
                    spanny.append(giftAmount.toString(), ForegroundColorSpan(getColor("#FFBB33")))
                }
                binding.text.setText(spanny)
            }
            3 -> {
                val spanny = Spanny()
                (data as T1v1IMTipInfo).tip.apply {
                    spanny.append(this, ForegroundColorSpan(getColor("#8CE7FF")))
                }
                binding.text.setText(spanny)
            }
        }
        // Every message type gets the same background once its text is set.
        binding.text.setBackgroundResource(com.rendalia.tianmi.R.drawable.shape_21000000_8)
    }

}

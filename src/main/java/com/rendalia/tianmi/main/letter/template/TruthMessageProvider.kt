package com.rendalia.tianmi.main.letter.template

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.rendalia.tianmi.R
import com.rendalia.tianmi.databinding.ItemTruthMessageBinding
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.screenWidth
import com.rendalia.tianmi.tools.others.self

import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider

@ProviderTag(
    messageContent = TruthMessage::class
)
class TruthMessageProvider : IContainerItemProvider.MessageProvider<TruthMessage>() {
    private inner class ViewHolder(val binding: ItemTruthMessageBinding)

    override fun newView(context: Context, parent: ViewGroup): View {
        val binding = ItemTruthMessageBinding.inflate(LayoutInflater.from(context), parent, false)
        /**
         * Bubble width is capped at screen width minus 144dp, leaving room for avatars and
         * margins.
         */
        binding.root.maxWidth = screenWidth - dpToPx(144)
        binding.root.tag = ViewHolder(binding)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun bindView(v: View, position: Int, msg: TruthMessage, uiMessage: UIMessage) {
        val holder = v.tag as ViewHolder
        val binding = holder.binding

        binding.root.text = msg.content
        // Own messages get a sender background, others a receiver background; both pick the colour
        // set by the local user's gender, with 2 selecting the opposite set.
        if (uiMessage.senderUserId == self().id.toString()) {
            binding.root.setBackgroundResource(if (self().gender == 2) R.drawable.truth_msg_girl_sender_bg else R.drawable.truth_msg_boy_sender_bg)
        } else {
            binding.root.setBackgroundResource(if (self().gender == 2) R.drawable.truth_msg_boy_receiver_bg else R.drawable.truth_msg_girl_receiver_bg)
        }
    }

    override fun getContentSummary(data: TruthMessage): Spannable {
        // Same "[真心话]" prefix as MessageContentFormatUtil.parse, so previews match.
        val spannable = SpannableString("[真心话]" + data.content)
        val color = ForegroundColorSpan(0xFFFF5475.toInt())
        // Colours only the first 5 chars, exactly the "[真心话]" prefix (brackets included), never
        // the content.
        spannable.setSpan(color, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    override fun onItemClick(view: View, position: Int, content: TruthMessage, message: UIMessage) {
    }
}

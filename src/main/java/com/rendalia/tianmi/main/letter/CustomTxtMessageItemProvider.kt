/*
 * Renders incoming and outgoing text message bubbles for the chat screen and builds their summary
 * text. Emotion codes are turned into drawables once per message and stored on the UIMessage. A
 * price label is filled from the message's extra JSON. The superclass then binds the view. After
 * that, reflection reaches its private text view to restyle the bubble by message direction.
 */
package com.rendalia.tianmi.main.letter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.letter.panel.EmotionHelper
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.self
import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.TextMessageItemProvider
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.json.JSONObject
import java.text.DecimalFormat

@ProviderTag(
    messageContent = TextMessage::class,
    showReadState = true
)
class CustomTxtMessageItemProvider : TextMessageItemProvider() {
    companion object {
        /**
         * The nested ViewHolder class and its message field are looked up once, when the companion
         * is first used. If either is absent, that first use throws.
         */
        @SuppressLint("PrivateApi")
        @Suppress("DEPRECATION")
        private val messageField = Class.forName(
            "io.rong.imkit.widget.provider.TextMessageItemProvider\$ViewHolder"
        ).getDeclaredField("message").apply {
            this.isAccessible = true
        }
    }

    override fun bindView(v: View, position: Int, content: TextMessage, data: UIMessage) {
        // The converted text is kept on the UIMessage, so rebinding the same message skips the
        // emotion replacement.
        if (data.contentSpannable == null) {
            data.contentSpannable = EmotionHelper.replaceEmotionToDrawable(SpannableStringBuilder(content.content), v.context) as SpannableStringBuilder
        }
        // The label is hidden first so a recycled view never keeps an earlier message's price. It
        // stays hidden when extra is null or fails to parse.
        v.findViewById<View>(R.id.rc_messagePriceTv).setVisibility(View.GONE)
        try {
            if (content.extra != null) {
                val mobj = JSONObject(content.extra)
                // A missing key yields NaN, which fails the > 0 test below. A price of 1.5 is
                // formatted as "1.50".
                val optDouble = mobj.optDouble("messagePrice")
                val newPrice = DecimalFormat("0.00").format(optDouble)
                v.findViewById<TextView>(R.id.rc_messagePriceTv).setText("+${newPrice}魅力")
                // Only messages from other users show the price, and only when it is positive.
                if (self().id.toString() != data.message.senderUserId) {
                    v.findViewById<View>(R.id.rc_messagePriceTv)
                        .setVisibility(if (optDouble > 0) View.VISIBLE else View.GONE)
                } else {
                    v.findViewById<View>(R.id.rc_messagePriceTv)
                        .setVisibility(View.GONE)
                }
            }
        } catch (e: Throwable) {
        }
        // The custom styling follows super.bindView, so it is the last styling applied to the text
        // view.
        super.bindView(v, position, content, data)

        (messageField.get(v.tag) as TextView).apply {
            setLineSpacing(0F, 1.3F)
            textSize = 13F
            minHeight = 35.dpToPx()
            setPadding(11.dpToPx(), 9.dpToPx(), 11.dpToPx(), 9.dpToPx())
            // Sent bubbles use white text on the right-side shape, and received bubbles use dark
            // text on the left-side shape.
            if (data.messageDirection == Message.MessageDirection.SEND) {
                setTextColor(Color.parseColor("#FFFFFF"))
                setBackgroundResource(R.drawable.shape_message_border_right)
            } else {
                setTextColor(Color.parseColor("#373D49"))
                setBackgroundResource(R.drawable.shape_message_border_left)
            }
        }
    }

    override fun getContentSummary(context: Context?, data: TextMessage?): Spannable {
        // Emotions are drawn at 0.8 scale here. A null context throws.
        return EmotionHelper.replaceEmotionToDrawable(SpannableString(data?.content), context!!, scale = 0.8F)
    }
}

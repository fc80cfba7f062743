/*
 * Renders PrivateGiftMessage items in an io.rong.imkit conversation and gives them the fixed
 * summary "[礼物]". Each row's layout holds a receiver block and a sender block. newView looks up
 * both blocks into a ViewHolder kept in the view's tag, and bindView shows exactly one block and
 * hides the other. The choice depends only on whether the message's receiverId equals the current
 * user's id from self(). The receiving side shows charms gained, and every other message shows
 * diamonds spent.
 */
package com.rendalia.tianmi.main.yole.custom.gift

import com.rendalia.tianmi.main.letter.template.PrivateGiftMessage
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.self
import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider

@ProviderTag(
    messageContent = PrivateGiftMessage::class
)
class PrivateGiftMsgItemProvider : IContainerItemProvider.MessageProvider<PrivateGiftMessage>() {
    /**
     * 初始化view
     */
    override fun newView(context: Context, group: ViewGroup): View {
        // Inflated with a null parent, so layout_ attributes on the root element are ignored.
        val view = LayoutInflater.from(context).inflate(R.layout.item_private_gift_msg, null)
        val holder = ViewHolder()
        holder.tv_sender = view.findViewById<View>(R.id.tv_sender) as TextView
        holder.tv_sender_consume = view.findViewById<View>(R.id.tv_sender_consume) as TextView
        holder.imgv_gift_sender = view.findViewById<View>(R.id.imgv_gift_sender) as ImageView
        holder.layout_sender = view.findViewById<View>(R.id.layout_sender) as ConstraintLayout

        holder.tv_receiver = view.findViewById<View>(R.id.tv_receiver) as TextView
        holder.tv_receiver_consume = view.findViewById<View>(R.id.tv_receiver_consume) as TextView
        holder.imgv_gift_receiver = view.findViewById<View>(R.id.imgv_gift_receiver) as ImageView
        holder.layout_receiver = view.findViewById<View>(R.id.layout_receiver) as ConstraintLayout
        view.tag = holder
        return view
    }

    /**
     * 绑定view
     */
    override fun bindView(
        view: View,
        i: Int,
        privateGiftMessage: PrivateGiftMessage,
        uiMessage: UIMessage
    ) {
        // Works only on views built by newView; any other tag makes this cast throw.
        val holder = view.tag as ViewHolder
        DebugLog.d("礼物接收新消息 $privateGiftMessage")
        // Any message where the current user is not the receiver takes the sender branch,
        // including messages the user sent.
        if (privateGiftMessage.receiverId == self().id) { // 接收者是自己
            // The prefix and the gift name each get their own foreground color span.
            val sb = Spanny()
                .append("对方送出 ", ForegroundColorSpan("#FFFF5475".getColor()))
                .append("${privateGiftMessage.giftName}", ForegroundColorSpan("#F4781D".getColor()))
            holder.tv_receiver?.text = sb
            holder.imgv_gift_receiver?.load(privateGiftMessage.giftImgUrl)
            // For example, incCharmsNum 10 shows "+10魅力".
            holder.tv_receiver_consume?.text = "+" + privateGiftMessage.incCharmsNum + "魅力"
            // Both blocks are set on every bind because a recycled row may still show the other
            // branch.
            holder.layout_receiver?.visibility = View.VISIBLE
            holder.layout_sender?.visibility = View.GONE
        } else {
            // Unlike the receiver text, this one has no color spans and uses the view's default
            // color.
            val sb = Spanny()
                .append("送出 ")
                .append("${privateGiftMessage.giftName}")
            holder.tv_sender?.text = sb
            holder.imgv_gift_sender?.load(privateGiftMessage.giftImgUrl)
            // For example, deductDiamondNum 20 shows "-20甜豆".
            holder.tv_sender_consume?.text =
                "-" + privateGiftMessage.deductDiamondNum + "甜豆"
            holder.layout_sender?.visibility = View.VISIBLE
            holder.layout_receiver?.visibility = View.GONE
        }
    }

    /**
     * 触发消息点击
     */
    override fun onItemClick(
        view: View?,
        i: Int,
        privateGiftMessage: PrivateGiftMessage?,
        message: UIMessage?
    ) {
    }

    /**
     * Returns the same text for every gift message, whatever its content.
     */
    override fun getContentSummary(
        data: PrivateGiftMessage
    ): Spannable? {
        // 显示消息摘要
        return SpannableString("[礼物]")
    }

    /**
     * 自定义View 类
     */
    inner class ViewHolder {
        /**
         * Sender-side views, shown when the current user is not the receiver.
         */
        var tv_sender: TextView? = null
        var tv_sender_consume: TextView? = null
        var imgv_gift_sender: ImageView? = null
        var layout_sender: ConstraintLayout? = null

        /**
         * Receiver-side views, shown when receiverId matches the current user.
         */
        var tv_receiver: TextView? = null
        var tv_receiver_consume: TextView? = null
        var imgv_gift_receiver: ImageView? = null
        var layout_receiver: ConstraintLayout? = null
    }
}

/*
 * Renders NormalNotificationMessage items in an io.rong.imkit conversation as one centered line of
 * text, with no portrait, progress or sender name, and supplies that same text as the conversation
 * summary. newView inflates the row and stores a ViewHolder in the view's tag. bindView reads that
 * tag back, so it only works on views that newView created. Null or empty content hides the text
 * instead of showing a blank row.
 */
package com.rendalia.tianmi.main.yole.custom.envelopes

import com.rendalia.tianmi.main.letter.template.NormalNotificationMessage
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.logger.DebugLog

import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider

@ProviderTag(
    centerInHorizontal = true,
    messageContent = NormalNotificationMessage::class,
    showPortrait = false,
    showProgress = false,
    showSummaryWithName = false
)
class NormalNotificationMessageItemProvider : IContainerItemProvider.MessageProvider<NormalNotificationMessage>() {
    /**
     * 初始化view
     */
    override fun newView(context: Context, group: ViewGroup): View {
        // Inflated with a null parent, so layout_ attributes on the layout's root element are
        // ignored.
        val view = LayoutInflater.from(context).inflate(R.layout.item_notification_message, null)
        val holder = ViewHolder()
        holder.rcMsg = view.findViewById<View>(R.id.rc_msg) as TextView

        view.tag = holder
        return view
    }

    /**
     * 绑定view
     */
    override fun bindView(
        view: View,
        i: Int,
        normalNotificationMessage: NormalNotificationMessage,
        uiMessage: UIMessage
    ) {
        // Throws ClassCastException if the view's tag is not a ViewHolder.
        val holder = view.tag as ViewHolder
        // 默认消息格式
        if (normalNotificationMessage.content.isNullOrEmpty())
            holder.rcMsg?.visibility = View.GONE
        else {
            // Visibility is restored on every bind because a recycled row may still be hidden from
            // an earlier empty message.
            holder.rcMsg?.visibility = View.VISIBLE
            holder.rcMsg?.text = normalNotificationMessage.content
        }
    }

    /**
     * 触发消息点击
     */
    override fun onItemClick(
        view: View,
        i: Int,
        normalNotificationMessage: NormalNotificationMessage,
        uiMessage: UIMessage
    ) {

    }

    /**
     * Null or empty content yields an empty summary, never a null one.
     */
    override fun getContentSummary(data: NormalNotificationMessage): Spannable {
        DebugLog.d("通知消息 $data")
        // 显示消息摘要
        return if (data.content.isNullOrEmpty()) SpannableString("") else SpannableString(
            data.content
        )
    }

    /**
     * 自定义View 类
     */
    inner class ViewHolder {
        var rcMsg: TextView? = null// 聊天回话固定消息
    }
}

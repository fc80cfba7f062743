/*
 * Shows a Rong IM conversation screen for one member, swapping in a custom message adapter and
 * logging view and fragment lifecycle events. After the base view is built, the adapter's item
 * handler is replaced. A tap on a failed message's warning icon then resends its content and
 * deletes the failed copy. The adapter's backing list is also handed to RongIMManager2. onDestroy
 * tolerates exceptions thrown by the base teardown.
 */
package com.rendalia.tianmi.main.letter

import android.content.Context
import android.os.Bundle
import android.view.View
import com.rendalia.tianmi.main.yole.custom.image.CustomImageMessage
import com.rendalia.tianmi.main.letter.template.CustomVideoMessage
import com.rendalia.tianmi.main.letter.template.TruthMessage
import com.rendalia.tianmi.sdk.rong.RongIMManager2
import com.rendalia.tianmi.sdk.rong.RongIMMessageSender
import com.rendalia.tianmi.tools.logger.RongLogManager
import io.rong.imkit.fragment.ConversationFragment
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.adapter.MessageListAdapter
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage
import io.rong.message.TextMessage

class TianMiConversationFragment : ConversationFragment() {

    /**
     * Read once, on first use. The !! throws if the fragment has no arguments, so it must be built
     * through newInstance. If the bundle exists but lacks the key, getInt yields 0.
     */
    private val memberId by lazy { arguments?.getInt(EXTRA_MEMBER_ID)!! }

    override fun onResolveAdapter(context: Context): MessageListAdapter = TMMessageListAdapter(context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RongLogManager.record("TianMiConversationFragment onViewCreated $this")

        replaceOnItemHandler()
    }

    private fun replaceOnItemHandler() {
        messageAdapter.setOnItemHandlerListener(object : MessageListAdapter.OnItemHandlerListener {
            // Both of these callbacks are empty, so this listener takes no action on receipt-state
            // or message taps.
            override fun onReadReceiptStateClick(message: Message) {
            }

            override fun onMessageClick(position: Int, clickedMessage: Message, view: View) {
            }

            // Resends a failed message and removes the failed copy
            override fun onWarningViewClick(position: Int, message: Message, view: View): Boolean {
                // Each branch resends through RongIMMessageSender and then deletes the original by
                // messageId, so only the new attempt remains. targetId is parsed with toInt, which
                // throws NumberFormatException for a non-numeric id. Returning true reports the
                // click as handled.
                when (val content = message.content) {
                    is CustomImageMessage -> {
                        RongIMMessageSender.sendImageMessage(message.targetId.toInt(), listOf(content.localPath))
                        RongIMManager2.deleteMessages(message.messageId)
                        return true
                    }
                    is CustomVideoMessage -> {
                        RongIMMessageSender.sendVideoMsg(message.targetId.toInt(), content.url, content.width, content.height, content.duration)
                        RongIMManager2.deleteMessages(message.messageId)
                        return true
                    }
                    is HQVoiceMessage -> {
                        // Passes the local file path and, when present, the remote URL as a
                        // string; with no remote URL it passes null.
                        RongIMMessageSender.sendVoiceMsg(message.targetId.toInt(), content.localPath.path, content.fileUrl?.toString(), content.duration)
                        RongIMManager2.deleteMessages(message.messageId)
                        return true
                    }

                    is TextMessage -> {
                        // Unlike the other branches, the text resend is addressed to the
                        // fragment's memberId rather than the message's targetId.
                        RongIMMessageSender.sendTextMessage(memberId, content.content)
                        RongIMManager2.deleteMessages(message.messageId)
                        return true
                    }

                    is TruthMessage -> {
                        RongIMMessageSender.sendTruthMessage(message.targetId.toInt(), content.truthId, content.content)
                        RongIMManager2.deleteMessages(message.messageId)
                        return true
                    }
                    else -> return false
                }
            }
        })

        // Reads the private mList field declared two classes above the adapter's runtime class and
        // passes that same list object to RongIMManager2. getDeclaredField throws
        // NoSuchFieldException if that class declares no such field.
        val memberFieldForName = messageAdapter.javaClass.superclass.superclass.getDeclaredField("mList")
        memberFieldForName.isAccessible = true
        RongIMManager2.setConversationData(memberFieldForName[messageAdapter] as ArrayList<UIMessage>)
        // Access is switched back off once the reference has been taken.
        memberFieldForName.isAccessible = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RongLogManager.record("TianMiConversationFragment onDestroyView $this")
    }

    override fun onDestroy() {
        // If super.onDestroy throws, the mCalled field four superclasses up is set to true by
        // reflection. The fragment framework checks this flag after onDestroy and would otherwise
        // report that super was not called. catchThrowable records whether this path ran, for the
        // log line.
        var catchThrowable = false
        try {
            super.onDestroy()
        } catch (e: Throwable) {
            catchThrowable = true
            val field = this.javaClass.superclass.superclass.superclass.superclass.getDeclaredField("mCalled")
            field.isAccessible = true
            field[this] = true
            field.isAccessible = false
        }
        RongLogManager.record("TianMiConversationFragment onDestroy [catchThrowable:$catchThrowable] $this")
    }

    companion object {
        private const val EXTRA_MEMBER_ID = "memberId"

        /**
         * Stores memberId in the arguments bundle, which the lazy memberId property reads back.
         */
        fun newInstance(memberId: Int) = TianMiConversationFragment().apply {
            arguments = Bundle().apply {
                putInt(EXTRA_MEMBER_ID, memberId)
            }
        }
    }
}

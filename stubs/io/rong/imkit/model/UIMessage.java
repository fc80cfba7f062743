// Stand-in for RongCloud IMKit's UIMessage (a message as a chat list row holds it).
package io.rong.imkit.model;

import android.text.SpannableStringBuilder;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class UIMessage {
    public Message mMessage;
    private SpannableStringBuilder contentSpannable;

    public static UIMessage obtain(Message message) {
        UIMessage m = new UIMessage();
        m.mMessage = message;
        return m;
    }

    public Message getMessage() { return mMessage; }

    public Message.MessageDirection getMessageDirection() { return mMessage.getMessageDirection(); }

    public String getSenderUserId() { return mMessage.getSenderUserId(); }

    public MessageContent getContent() { return mMessage.getContent(); }

    public SpannableStringBuilder getContentSpannable() { return contentSpannable; }

    public void setContentSpannable(SpannableStringBuilder contentSpannable) { this.contentSpannable = contentSpannable; }
}

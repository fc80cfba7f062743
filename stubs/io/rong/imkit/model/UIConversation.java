// Stand-in for RongCloud IMKit's UIConversation (a conversation as the conversation list row holds it).
package io.rong.imkit.model;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spannable;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class UIConversation {
    private Conversation conversation;
    private Spannable content;
    private String title;

    /** The summary comes from the message type's registered item provider, the title from the user info cache. */
    public static UIConversation obtain(Context context, Conversation conversation) {
        UIConversation c = new UIConversation();
        c.conversation = conversation;
        Message last = conversation.getLatestMessage();
        IContainerItemProvider.MessageProvider provider = last == null ? null : RongIM.getMessageTemplate(last.getContent());
        Spannable summary = provider == null ? null : provider.getContentSummary(context, last.getContent());
        c.content = summary == null ? new SpannableString("") : summary;
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
        c.title = info == null || info.getName() == null ? conversation.getTargetId() : info.getName();
        return c;
    }

    public String getConversationTargetId() { return conversation.getTargetId(); }

    public Conversation.ConversationType getConversationType() { return conversation.getConversationType(); }

    public Spannable getConversationContent() { return content; }

    public int getUnReadMessageCount() { return conversation.getUnreadMessageCount(); }

    public String getConversationTitle() { return title; }

    public long getUIConversationTime() { return conversation.getSentTime(); }
}

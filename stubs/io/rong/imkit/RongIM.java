// Stand-in for RongCloud IMKit's RongIM: the kit's settings (providers, templates, listeners) over the
// in-process RongIMClient stand-in; sending runs the app's send listener around RongIMClient's send.
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.HQVoiceMessageItemProvider;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.PrivateConversationProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.HQVoiceMessage;
import io.rong.message.TextMessage;

public class RongIM {
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public enum SentMessageErrorCode { UNKNOWN }

    public interface OnSendMessageListener {
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, ConversationType type, UserInfo user, String targetId);

        boolean onUserPortraitLongClick(Context context, ConversationType type, UserInfo user, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface ConversationListBehaviorListener {
        boolean onConversationClick(Context context, View view, UIConversation conversation);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);
    }

    private static final RongIM INSTANCE = new RongIM();
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider<?>> MESSAGE_TEMPLATES = new HashMap<>();
    private static final Map<String, IContainerItemProvider.ConversationProvider<UIConversation>> CONVERSATION_TEMPLATES = new HashMap<>();
    private static Context appContext;
    private static ConversationListBehaviorListener conversationListBehaviorListener;
    private OnSendMessageListener sendMessageListener;

    public static RongIM getInstance() { return INSTANCE; }

    public static void init(Context context, String appKey, boolean enablePush) {
        // Only the application context is kept; the app key and push flag are ignored here, while
        // the real kit sets up the IM client with the app key.
        appContext = context.getApplicationContext();
    }

    public static void connect(String token, RongIMClient.ConnectCallbackEx callback) {
        RongIMClient.connect(token, callback);
    }

    /**
     * Registers nothing here; the real kit registers the content type with the IM client so that
     * messages of it can be decoded.
     */
    public static void registerMessageType(Class<? extends MessageContent> type) {
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag != null) MESSAGE_TEMPLATES.put(tag.messageContent(), provider);
    }

    /** The provider registered for the content's type (text and voice have the kit's own), or null. */
    public static IContainerItemProvider.MessageProvider getMessageTemplate(MessageContent content) {
        if (content == null) return null;
        IContainerItemProvider.MessageProvider<?> p = MESSAGE_TEMPLATES.get(content.getClass());
        if (p == null && content instanceof TextMessage) registerMessageTemplate(p = new TextMessageItemProvider());
        if (p == null && content instanceof HQVoiceMessage && appContext != null) {
            registerMessageTemplate(p = new HQVoiceMessageItemProvider(appContext));
        }
        return p;
    }

    public static IContainerItemProvider.ConversationProvider<UIConversation> getConversationTemplate(String conversationType) {
        IContainerItemProvider.ConversationProvider<UIConversation> p = CONVERSATION_TEMPLATES.get(conversationType);
        if (p == null) CONVERSATION_TEMPLATES.put(conversationType, p = new PrivateConversationProvider());
        return p;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    /**
     * Drops the provider and flag here; the real kit asks the provider for group names and
     * portraits.
     */
    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        conversationListBehaviorListener = listener;
    }

    public static ConversationListBehaviorListener getConversationListBehaviorListener() {
        return conversationListBehaviorListener;
    }

    /**
     * Does nothing here; the real kit then attaches the sender's user info to the messages it
     * sends.
     */
    public void setMessageAttachedUserInfo(boolean state) {
    }

    public void registerConversationTemplate(IContainerItemProvider.ConversationProvider<UIConversation> provider) {
        ConversationProviderTag tag = provider.getClass().getAnnotation(ConversationProviderTag.class);
        CONVERSATION_TEMPLATES.put(tag == null ? "private" : tag.conversationType(), provider);
    }

    /** The observer hears the current count now and each new count after a change. */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, ConversationType... types) {
        int[] last = {-1};
        Runnable check = () -> {
            int count = RongIMClient.getUnreadCount(types);
            if (count != last[0]) observer.onCountChanged(last[0] = count);
        };
        RongIMClient.STORE_OBSERVERS.add(check);
        check.run();
    }

    /** The lists show the new name or portrait; the same info again changes nothing. */
    public void refreshUserInfoCache(UserInfo userInfo) {
        UserInfo old = userInfo == null ? null : RongUserInfoManager.getInstance().getCachedUserInfo(userInfo.getUserId());
        if (old != null && Objects.equals(old.getName(), userInfo.getName()) && Objects.equals(old.getPortraitUri(), userInfo.getPortraitUri())) return;
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Runnable r : RongIMClient.STORE_OBSERVERS) r.run();
        });
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        OnSendMessageListener listener = sendMessageListener;
        Message toSend = listener == null ? message : listener.onSend(message);
        if (toSend == null) return;
        RongIMClient.getInstance().sendMessage(toSend, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                if (callback != null) callback.onAttached(m);
            }

            @Override
            public void onSuccess(Message m) {
                if (callback != null) callback.onSuccess(m);
                if (listener != null) listener.onSent(m, null);
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                if (callback != null) callback.onError(m, errorCode);
                // Every failure reports UNKNOWN here, while the kit maps the send error to its
                // own, more specific code.
                if (listener != null) listener.onSent(m, SentMessageErrorCode.UNKNOWN);
            }
        });
    }

    public void insertOutgoingMessage(ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, RongIMClient.ResultCallback<Message> callback) {
        insertOutgoingMessage(type, targetId, sentStatus, content, System.currentTimeMillis(), callback);
    }

    public void insertOutgoingMessage(ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, RongIMClient.ResultCallback<Message> callback) {
        RongIMClient.getInstance().insertOutgoingMessage(type, targetId, sentStatus, content, sentTime, callback);
    }

    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus status, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setMessageReceivedStatus(messageId, status, callback);
    }

    public void setMessageSentStatus(Message message, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setMessageSentStatus(message, callback);
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback, ConversationType... types) {
        RongIMClient.getInstance().getConversationList(callback, types);
    }

    public void clearMessagesUnreadStatus(ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, callback);
    }

    public void clearConversations(RongIMClient.ResultCallback<Boolean> callback, ConversationType... types) {
        RongIMClient.getInstance().clearConversations(callback, types);
    }
}

// Stand-in for RongCloud IMLib's RongIMClient: no network. Connect and chat-room joins succeed; what the
// app sends is kept in an in-process conversation store, and what reaches it goes to its receive listeners.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {
    public enum ErrorCode {
        /**
         * Only these two codes exist here; RongCloud's ErrorCode enum defines many more.
         */
        NOT_IN_CHATROOM(23406, "not in chat room"), APP_NOT_CONNECT(33001, "not connected");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() { return value; }

        public String getMessage() { return message; }
    }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    public abstract static class ConnectCallbackEx extends ConnectCallback {
        public abstract void OnDatabaseOpened(DatabaseOpenStatus code);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus { CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT }

        void onChanged(ConnectionStatus status);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public boolean onReceived(Message message, int left) {
            return onReceived(message, left, false, false);
        }

        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Object LOCK = new Object();
    private static final Map<String, Conversation> CONVERSATIONS = new LinkedHashMap<>();
    private static final Map<String, List<Message>> MESSAGES = new LinkedHashMap<>();
    private static final List<OnReceiveMessageWrapperListener> RECEIVERS = new CopyOnWriteArrayList<>();
    /** Stand-in hook: the IM kit's lists and unread observers run these on the main thread after each change. */
    public static final List<Runnable> STORE_OBSERVERS = new CopyOnWriteArrayList<>();
    private static final java.util.concurrent.Executor RECEIVE_THREAD = java.util.concurrent.Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "rong-receive");
        t.setDaemon(true);
        return t;
    });
    private static ConnectionStatusListener statusListener;
    private static String currentUserId = "";
    private static int lastMessageId;

    public static RongIMClient getInstance() { return INSTANCE; }

    /** The token stands for the user id here. */
    public static RongIMClient connect(String token, ConnectCallback callback) {
        // Any token connects here, and onError and onTokenIncorrect are never called; RongCloud's
        // connect checks the token with its server and can fail.
        currentUserId = token == null ? "" : token;
        post(() -> {
            if (callback instanceof ConnectCallbackEx) {
                ((ConnectCallbackEx) callback).OnDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            }
            if (callback != null) callback.onSuccess(currentUserId);
            if (statusListener != null) statusListener.onChanged(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        });
        return INSTANCE;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) { statusListener = listener; }

    public static void setOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        // Every listener passed in is kept, and all of them receive each message, unlike
        // RongIMClient, where a newly set listener replaces the one set before.
        if (listener != null && !RECEIVERS.contains(listener)) RECEIVERS.add(listener);
    }

    public void logout() {
        currentUserId = "";
        if (statusListener != null) post(() -> statusListener.onChanged(ConnectionStatusListener.ConnectionStatus.DISCONNECTED));
    }

    public void joinChatRoom(String chatRoomId, int defMessageCount, OperationCallback callback) {
        // The join always succeeds and defMessageCount is ignored, so no earlier chat room
        // messages arrive; RongCloud hands up to that many recent messages to the receive listener
        // after a join.
        if (callback != null) post(callback::onSuccess);
    }

    public void joinExistChatRoom(String chatRoomId, int defMessageCount, OperationCallback callback) {
        joinChatRoom(chatRoomId, defMessageCount, callback);
    }

    public void quitChatRoom(String chatRoomId, OperationCallback callback) {
        if (callback != null) post(callback::onSuccess);
    }

    /**
     * pushContent and pushData are ignored, and the send always succeeds without reaching any
     * other user; RongCloud sends through its server and reports a failed send through onError.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        message.setMessageDirection(Message.MessageDirection.SEND);
        save(message, Message.SentStatus.SENDING);
        post(() -> {
            if (callback != null) callback.onAttached(message);
            message.setSentStatus(Message.SentStatus.SENT);
            if (callback != null) callback.onSuccess(message);
        });
    }

    public void insertOutgoingMessage(ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, content);
        message.setSentTime(sentTime);
        save(message, sentStatus);
        post(() -> {
            if (callback != null) callback.onSuccess(message);
        });
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback, ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        synchronized (LOCK) {
            for (Conversation c : CONVERSATIONS.values()) if (matches(c, types)) list.add(c);
        }
        list.sort((a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        answer(callback, list);
    }

    /** Newest first: up to count messages older than oldestMessageId (-1 or 0: from the newest). */
    public void getHistoryMessages(ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        List<Message> list = new ArrayList<>();
        synchronized (LOCK) {
            List<Message> all = MESSAGES.get(key(type, targetId));
            for (int i = all == null ? -1 : all.size() - 1; i >= 0 && list.size() < count; i--) {
                if (oldestMessageId <= 0 || all.get(i).getMessageId() < oldestMessageId) list.add(all.get(i));
            }
        }
        answer(callback, list);
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        answer(callback, getUnreadCount());
    }

    /** Unread messages of the given types (all types if none given). */
    public static int getUnreadCount(ConversationType... types) {
        int count = 0;
        synchronized (LOCK) {
            for (Conversation c : CONVERSATIONS.values()) if (matches(c, types)) count += c.getUnreadMessageCount();
        }
        return count;
    }

    public void removeConversation(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed;
        synchronized (LOCK) {
            removed = CONVERSATIONS.remove(key(type, targetId)) != null;
            MESSAGES.remove(key(type, targetId));
        }
        changed();
        answer(callback, removed);
    }

    public void clearConversations(ResultCallback<Boolean> callback, ConversationType... types) {
        synchronized (LOCK) {
            Iterator<Map.Entry<String, Conversation>> it = CONVERSATIONS.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Conversation> e = it.next();
                if (matches(e.getValue(), types)) {
                    MESSAGES.remove(e.getKey());
                    it.remove();
                }
            }
        }
        changed();
        answer(callback, true);
    }

    public void clearMessagesUnreadStatus(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (LOCK) {
            Conversation c = CONVERSATIONS.get(key(type, targetId));
            if (c != null) c.setUnreadMessageCount(0);
            List<Message> all = MESSAGES.get(key(type, targetId));
            if (all != null) for (Message m : all) {
                m.setReceivedStatus(new Message.ReceivedStatus(m.getReceivedStatus().getFlag() | 1));
            }
        }
        changed();
        answer(callback, true);
    }

    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus status, ResultCallback<Boolean> callback) {
        Message m = find(messageId);
        if (m != null) m.setReceivedStatus(status);
        answer(callback, m != null);
    }

    public void setMessageSentStatus(Message message, ResultCallback<Boolean> callback) {
        Message m = find(message.getMessageId());
        if (m != null) m.setSentStatus(message.getSentStatus());
        changed();
        answer(callback, m != null);
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        synchronized (LOCK) {
            for (Map.Entry<String, List<Message>> e : MESSAGES.entrySet()) {
                List<Message> all = e.getValue();
                for (int id : messageIds) all.removeIf(m -> m.getMessageId() == id);
                CONVERSATIONS.get(e.getKey()).setLatestMessage(all.isEmpty() ? null : all.get(all.size() - 1));
            }
        }
        changed();
        answer(callback, true);
    }

    public void deleteMessages(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (LOCK) {
            List<Message> all = MESSAGES.get(key(type, targetId));
            if (all != null) all.clear();
            Conversation c = CONVERSATIONS.get(key(type, targetId));
            if (c != null) {
                c.setLatestMessage(null);
                c.setUnreadMessageCount(0);
            }
        }
        changed();
        answer(callback, true);
    }

    /**
     * Stand-in hook for the stand-in server and tests: a message from another user arrives. It is kept
     * in its conversation as unread and handed to the receive listeners.
     */
    public static void receive(Message message) {
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        save(message, Message.SentStatus.SENT);
        // the SDK hands what it receives to the listeners on its own receive thread, not the main one
        RECEIVE_THREAD.execute(() -> {
            for (OnReceiveMessageWrapperListener l : RECEIVERS) l.onReceived(message, 0, false, false);
        });
    }

    /** Gives the message an id, sender and time, and keeps it in its conversation (chat rooms keep none). */
    private static void save(Message message, Message.SentStatus status) {
        boolean incoming = message.getMessageDirection() == Message.MessageDirection.RECEIVE;
        synchronized (LOCK) {
            message.setMessageId(++lastMessageId);
            if (message.getSentTime() <= 0) message.setSentTime(System.currentTimeMillis());
            if (message.getSenderUserId() == null) message.setSenderUserId(incoming ? message.getTargetId() : currentUserId);
            message.setSentStatus(status);
            if (message.getConversationType() != ConversationType.CHATROOM) {
                String key = key(message.getConversationType(), message.getTargetId());
                Conversation c = CONVERSATIONS.get(key);
                if (c == null) {
                    c = Conversation.obtain(message.getConversationType(), message.getTargetId());
                    CONVERSATIONS.put(key, c);
                    MESSAGES.put(key, new ArrayList<>());
                }
                MESSAGES.get(key).add(message);
                c.setLatestMessage(message);
                if (incoming) c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
            }
        }
        changed();
    }

    private static Message find(int messageId) {
        synchronized (LOCK) {
            for (List<Message> all : MESSAGES.values()) for (Message m : all) if (m.getMessageId() == messageId) return m;
        }
        return null;
    }

    private static boolean matches(Conversation c, ConversationType[] types) {
        return types == null || types.length == 0 || Arrays.asList(types).contains(c.getConversationType());
    }

    private static String key(ConversationType type, String targetId) { return type + ":" + targetId; }

    private static void changed() {
        post(() -> {
            for (Runnable r : STORE_OBSERVERS) r.run();
        });
    }

    private static <T> void answer(ResultCallback<T> callback, T value) {
        if (callback != null) post(() -> callback.onSuccess(value));
    }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}

// Stand-in for RongCloud IMLib's Conversation (one chat: its type, target, last message, unread count).
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        PRIVATE(1, "private"), GROUP(3, "group"), CHATROOM(4, "chatroom"), SYSTEM(6, "system"),
        APP_PUBLIC_SERVICE(7, "app_public_service"), PUBLIC_SERVICE(8, "public_service");

        private final int value;
        private final String name;

        ConversationType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() { return value; }

        public String getName() { return name; }
    }

    private ConversationType conversationType;
    private String targetId;
    private Message latestMessage;
    private int unreadMessageCount;

    public static Conversation obtain(ConversationType type, String targetId) {
        Conversation c = new Conversation();
        c.conversationType = type;
        c.targetId = targetId;
        return c;
    }

    public ConversationType getConversationType() { return conversationType; }

    public String getTargetId() { return targetId; }

    public Message getLatestMessage() { return latestMessage; }

    public void setLatestMessage(Message latestMessage) { this.latestMessage = latestMessage; }

    /**
     * The SDK keeps sent time as its own settable field; this stub reads it from the latest
     * message, 0 when none is set.
     */
    public long getSentTime() { return latestMessage == null ? 0 : latestMessage.getSentTime(); }

    public int getUnreadMessageCount() { return unreadMessageCount; }

    public void setUnreadMessageCount(int unreadMessageCount) { this.unreadMessageCount = unreadMessageCount; }
}

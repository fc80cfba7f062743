// Stand-in for RongCloud Push's RongPushClient (only its conversation type names are used).
package io.rong.push;

public class RongPushClient {
    public enum ConversationType {
        /**
         * Only four of the SDK's types.
         */
        PRIVATE("private"), GROUP("group"), CHATROOM("chatroom"), SYSTEM("system");

        private final String name;

        ConversationType(String name) { this.name = name; }

        public String getName() { return name; }
    }
}

// Stand-in for Aliyun push (com.alibaba.sdk.android.push, not served by Maven Central): a push message.
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {
    /**
     * Nothing sets these, so every getter gives null; the SDK's message carries real values.
     */
    private String messageId;
    private String title;
    private String content;

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

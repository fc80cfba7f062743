/*
 * Defines the checks that RongIMManager2 runs, in its fixed order, on each received message.
 */
package com.rendalia.tianmi.sdk.rong;

import java.util.ArrayList;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.Message;

/**
 * A check run on each received message before the app's listeners see it (true consumes it), and
 * told of the open conversation's message list.
 */
public interface IMessageInterceptor {
    boolean onIntercept(Message message);

    /**
     * Every interceptor gets the same list object.
     */
    void onConversationDataChanged(ArrayList<UIMessage> datas);
}

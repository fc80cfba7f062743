// Stand-in for RongCloud IMKit's ConversationFragment: the messages of the conversation its uri names
// (rong://.../conversation/<type>?targetId=...), oldest first, kept up to date with the message store.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.List;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utils.ViewIds;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;

public class ConversationFragment extends UriFragment {
    private MessageListAdapter messageAdapter;
    private final Runnable reload = this::loadMessages;

    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    public MessageListAdapter getMessageAdapter() {
        return messageAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A bare list with no input bar, while the kit's conversation fragment also holds the
        // RongExtension input area.
        ListView list = ViewIds.named(new ListView(requireContext()), "rc_list");
        list.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        messageAdapter = onResolveAdapter(requireContext());
        list.setAdapter(messageAdapter);
        RongIMClient.STORE_OBSERVERS.add(reload);
        loadMessages();
        return list;
    }

    @Override
    public void onDestroyView() {
        RongIMClient.STORE_OBSERVERS.remove(reload);
        super.onDestroyView();
    }

    private void loadMessages() {
        Uri uri = getUri();
        String targetId = uri == null ? null : uri.getQueryParameter("targetId");
        if (targetId == null) return;
        ConversationType type = ConversationType.PRIVATE;
        for (ConversationType t : ConversationType.values()) if (t.getName().equalsIgnoreCase(uri.getLastPathSegment())) type = t;
        // At most the latest 100 messages are shown, with no loading of older ones on scroll as
        // the kit's fragment does.
        RongIMClient.getInstance().getHistoryMessages(type, targetId, -1, 100, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (getView() == null) return;
                messageAdapter.removeAll();
                for (int i = messages.size() - 1; i >= 0; i--) messageAdapter.add(UIMessage.obtain(messages.get(i)));
                messageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }
}

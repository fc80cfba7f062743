// Stand-in for RongCloud IMKit's ConversationListFragment: the conversations of the types its uri names,
// shown through the adapter the app supplies, reloaded when the message store changes; a tap or long
// tap on a row goes to the app's conversation list behaviour listener.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.utils.ViewIds;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;

public class ConversationListFragment extends UriFragment {
    private ConversationListAdapter adapter;
    private final Runnable reload = this::onLoad;

    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = ViewIds.named(new ListView(requireContext()), "rc_list");
        adapter = onResolveAdapter(requireContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            RongIM.ConversationListBehaviorListener l = RongIM.getConversationListBehaviorListener();
            if (l != null) l.onConversationClick(view.getContext(), view, adapter.getItem(position));
        });
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            RongIM.ConversationListBehaviorListener l = RongIM.getConversationListBehaviorListener();
            return l != null && l.onConversationLongClick(view.getContext(), view, adapter.getItem(position));
        });
        RongIMClient.STORE_OBSERVERS.add(reload);
        // the kit's layout holds the list inside its root (a <fragment> tag gives the root its own id)
        FrameLayout root = new FrameLayout(requireContext());
        root.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onLoad();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.STORE_OBSERVERS.remove(reload);
        super.onDestroyView();
    }

    @Override
    public void setUri(Uri uri) {
        super.setUri(uri);
        onLoad();
    }

    public void onLoad() {
        if (getView() == null) return;
        List<ConversationType> types = new ArrayList<>();
        Uri uri = getUri();
        for (ConversationType t : ConversationType.values()) {
            if (uri != null && uri.getQueryParameter(t.getName()) != null) types.add(t);
        }
        getConversationList(types.toArray(new ConversationType[0]), new IHistoryDataResultCallback<List<Conversation>>() {
            @Override
            public void onResult(List<Conversation> data) {
                if (getView() == null || data == null) return;
                adapter.removeAll();
                for (Conversation c : data) adapter.add(UIConversation.obtain(requireContext(), c));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError() {
            }
        }, false);
    }

    public void getConversationList(ConversationType[] conversationTypes,
                                    IHistoryDataResultCallback<List<Conversation>> callback, boolean isLoadMore) {
        // isLoadMore is ignored here, so every call reloads the whole list, while the kit uses it
        // to append a further page.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                callback.onResult(conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                callback.onError();
            }
        }, conversationTypes);
    }
}

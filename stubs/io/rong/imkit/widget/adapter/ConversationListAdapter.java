// Stand-in for RongCloud IMKit's ConversationListAdapter: conversation rows built in code, the content
// drawn by the conversation type's provider, with an unread count.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.IContainerItemProvider;

public class ConversationListAdapter extends BaseAdapter<UIConversation> {
    public static class ViewHolder {
        public ImageView unReadMsgCountIcon;
        public TextView unReadMsgCount;
        LinearLayout content;
        IContainerItemProvider.ConversationProvider<UIConversation> provider;
    }

    public ConversationListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        // Rows here have no portrait view, unlike IMKit's conversation list, which shows each
        // conversation's portrait.
        LinearLayout row = new LinearLayout(context);
        ViewHolder h = new ViewHolder();
        h.content = new LinearLayout(context);
        h.unReadMsgCountIcon = new ImageView(context);
        h.unReadMsgCount = new TextView(context);
        row.addView(h.content, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(h.unReadMsgCountIcon);
        row.addView(h.unReadMsgCount);
        row.setTag(h);
        return row;
    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {
        ViewHolder h = (ViewHolder) v.getTag();
        IContainerItemProvider.ConversationProvider<UIConversation> provider =
                RongIM.getConversationTemplate(data.getConversationType().getName());
        if (provider != h.provider) {
            h.content.removeAllViews();
            h.content.addView(provider.newView(mContext, h.content), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            h.provider = provider;
        }
        provider.bindView(h.content.getChildAt(0), position, data);
        int unread = data.getUnReadMessageCount();
        h.unReadMsgCount.setText(unread > 99 ? "99+" : String.valueOf(unread));
        h.unReadMsgCount.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        h.unReadMsgCountIcon.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }
}

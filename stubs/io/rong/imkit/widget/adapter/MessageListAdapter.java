// Stand-in for RongCloud IMKit's MessageListAdapter: chat rows built in code (avatars rc_left/rc_right,
// a warning mark for a failed send, the content drawn by the message type's provider).
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utils.ViewIds;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

public class MessageListAdapter extends BaseAdapter<UIMessage> {
    public interface OnItemHandlerListener {
        /**
         * This stub never calls onReadReceiptStateClick; IMKit's adapter calls it when the
         * read-receipt state of a sent message is tapped.
         */
        void onReadReceiptStateClick(Message message);

        void onMessageClick(int position, Message message, View view);

        boolean onWarningViewClick(int position, Message message, View view);
    }

    private static class ViewHolder {
        AsyncImageView left;
        AsyncImageView right;
        ImageView warning;
        LinearLayout content;
        IContainerItemProvider.MessageProvider<?> provider;
    }

    private OnItemHandlerListener onItemHandlerListener;

    public MessageListAdapter(Context context) {
        super(context);
    }

    public void setOnItemHandlerListener(OnItemHandlerListener listener) {
        onItemHandlerListener = listener;
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        LinearLayout row = ViewIds.named(new LinearLayout(context), "rc_layout_item_message");
        ViewHolder h = new ViewHolder();
        h.left = ViewIds.named(new AsyncImageView(context), "rc_left");
        h.warning = new ImageView(context);
        h.warning.setImageResource(android.R.drawable.stat_notify_error);
        h.content = new LinearLayout(context);
        h.right = ViewIds.named(new AsyncImageView(context), "rc_right");
        // the portraits: 40dp, a grey shape until a picture is set
        int portrait = Math.round(40 * context.getResources().getDisplayMetrics().density);
        // setAvatar is never called on these views, so the portraits stay grey; IMKit's adapter
        // shows the sender's portrait from the user info.
        h.left.setBackgroundColor(0xFFCCCCCC);
        h.right.setBackgroundColor(0xFFCCCCCC);
        row.addView(h.left, new LinearLayout.LayoutParams(portrait, portrait));
        row.addView(h.warning);
        row.addView(h.content, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(h.right, new LinearLayout.LayoutParams(portrait, portrait));
        row.setTag(h);
        return row;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void bindView(View v, int position, UIMessage data) {
        ViewHolder h = (ViewHolder) v.getTag();
        Message message = data.getMessage();
        IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(data.getContent());
        ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
        boolean send = data.getMessageDirection() == Message.MessageDirection.SEND;
        boolean portrait = tag == null || tag.showPortrait();
        h.left.setVisibility(portrait && !send ? View.VISIBLE : View.GONE);
        h.right.setVisibility(portrait && send ? View.VISIBLE : View.GONE);
        h.content.setGravity(tag != null && tag.centerInHorizontal() ? Gravity.CENTER_HORIZONTAL : send ? Gravity.END : Gravity.START);
        h.warning.setVisibility(send && message.getSentStatus() == Message.SentStatus.FAILED ? View.VISIBLE : View.GONE);
        h.warning.setOnClickListener(w -> {
            if (onItemHandlerListener != null) onItemHandlerListener.onWarningViewClick(position, message, w);
        });
        if (provider != h.provider) {
            h.content.removeAllViews();
            if (provider != null) h.content.addView(provider.newView(mContext, h.content));
            h.provider = provider;
        }
        if (provider == null) return;
        View child = h.content.getChildAt(0);
        provider.bindView(child, position, data);
        child.setOnClickListener(c -> {
            provider.onItemClick(c, position, data.getContent(), data);
            if (onItemHandlerListener != null) onItemHandlerListener.onMessageClick(position, message, c);
        });
    }
}

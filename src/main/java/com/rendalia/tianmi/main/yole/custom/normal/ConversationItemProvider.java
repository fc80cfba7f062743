/*
 * Customizes how a private conversation row is shown in the IM conversation list. newView inflates
 * the app's own row layout and caches its views in a ViewHolder stored as the view's tag. bindView
 * lets the parent class bind the row first, then reads that holder back from the tag to set the
 * unread badge. Titles come from cached user info and summaries from the conversation's content
 * text.
 */
package com.rendalia.tianmi.main.yole.custom.normal;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendalia.tianmi.R;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.PrivateConversationProvider;
import io.rong.imlib.model.UserInfo;

@ConversationProviderTag
public class ConversationItemProvider extends PrivateConversationProvider {


    @Override
    public Spannable getSummary(UIConversation data) {
        return new SpannableString(data.getConversationContent());
    }

    @Override
    public String getTitle(String userId) {
        String title;
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(userId);
        // A user who is missing from the cache gets an empty title rather than null.
        title = userInfo == null ? "" : userInfo.getName();
        return title;
    }

    @Override
    public Uri getPortraitUri(String s) {
        return super.getPortraitUri(s);
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // bindView casts the tag set below back to this ViewHolder, so only views created here can
        // be passed to bindView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_private_conversation_provider, null);
        ViewHolder holder = new ViewHolder();
        holder.title = view.findViewById(R.id.rc_conversation_title);
        holder.time = view.findViewById(R.id.rc_conversation_time);
        holder.content = view.findViewById(R.id.rc_conversation_content);
        holder.notificationBlockImage = view.findViewById(R.id.rc_conversation_msg_block);
        holder.readStatus = view.findViewById(R.id.rc_conversation_status);
        holder.unreadView = view.findViewById(R.id.rc_conversation_unread);
        holder.imgv_custome_service = view.findViewById(R.id.imgv_custome_service);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, UIConversation data) {
        super.bindView(view, i, data);
        ViewHolder mViewHolder = (ViewHolder) view.getTag();
        int count = data.getUnReadMessageCount();
        // Counts above 99 are capped for display: 7 shows as "7" and 150 shows as "99+".
        String countString = count > 99 ? "99+" : String.valueOf(count);
        mViewHolder.unreadView.setText(countString);
        // A zero count hides the badge, so the "0" set just above is never shown.
        if (data.getUnReadMessageCount() == 0) {
            mViewHolder.unreadView.setVisibility(View.GONE);
        } else {
            mViewHolder.unreadView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Adds the unread badge and an extra image view to the holder fields inherited from the
     * parent.
     */
    class ViewHolder extends PrivateConversationProvider.ViewHolder {
        TextView unreadView;
        ImageView imgv_custome_service;
    }
}

// Stand-in for RongCloud IMKit's PrivateConversationProvider (draws a one-to-one conversation row).
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imlib.model.UserInfo;

@ConversationProviderTag(conversationType = "private", portraitPosition = 1)
public class PrivateConversationProvider implements IContainerItemProvider.ConversationProvider<UIConversation> {
    public static class ViewHolder {
        public TextView title;
        public TextView time;
        public TextView content;
        public ImageView notificationBlockImage;
        public ImageView readStatus;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // notificationBlockImage and readStatus are never created or set here, so no
        // do-not-disturb mark or read state shows; IMKit's provider fills both.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        ViewHolder holder = new ViewHolder();
        layout.addView(holder.title = new TextView(context));
        layout.addView(holder.content = new TextView(context));
        layout.addView(holder.time = new TextView(context));
        layout.setTag(holder);
        return layout;
    }

    @Override
    public void bindView(View view, int position, UIConversation data) {
        ViewHolder holder = (ViewHolder) view.getTag();
        String title = getTitle(data.getConversationTargetId());
        if (holder.title != null) holder.title.setText(title == null || title.isEmpty() ? data.getConversationTitle() : title);
        if (holder.content != null) holder.content.setText(getSummary(data));
        if (holder.time != null) {
            holder.time.setText(RongDateUtils.getConversationListFormatDate(data.getUIConversationTime(), view.getContext()));
        }
    }

    @Override
    public Spannable getSummary(UIConversation data) {
        return data.getConversationContent();
    }

    @Override
    public String getTitle(String targetId) {
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(targetId);
        return info == null ? null : info.getName();
    }

    @Override
    public Uri getPortraitUri(String targetId) {
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(targetId);
        return info == null ? null : info.getPortraitUri();
    }
}

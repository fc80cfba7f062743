// Stand-in for RongCloud IMKit's TextMessageItemProvider (draws a text message; views built in code).
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utils.ViewIds;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class)
public class TextMessageItemProvider extends IContainerItemProvider.MessageProvider<TextMessage> {
    private static class ViewHolder {
        TextView message;
    }

    /** The text, and below it the price line that the app's text row layout adds (rc_messagePriceTv, hidden). */
    @Override
    public View newView(Context context, ViewGroup group) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        ViewHolder holder = new ViewHolder();
        holder.message = new TextView(context);
        layout.addView(holder.message);
        TextView price = ViewIds.named(new TextView(context), "rc_messagePriceTv");
        price.setVisibility(View.GONE);
        layout.addView(price);
        layout.setTag(holder);
        return layout;
    }

    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // Sets only the text; IMKit's provider also picks the left or right bubble by the
        // message's direction and makes links clickable.
        holder.message.setText(message.getContentSpannable() != null ? message.getContentSpannable() : content.getContent());
    }

    @Override
    public Spannable getContentSummary(TextMessage data) {
        return new SpannableString(data == null || data.getContent() == null ? "" : data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {
    }
}

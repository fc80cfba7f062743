// Stand-in for RongCloud IMKit's HQVoiceMessageItemProvider (draws a voice message; nothing is played).
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utils.ViewIds;
import io.rong.message.HQVoiceMessage;

@ProviderTag(messageContent = HQVoiceMessage.class)
public class HQVoiceMessageItemProvider extends IContainerItemProvider.MessageProvider<HQVoiceMessage> {
    public HQVoiceMessageItemProvider(Context context) {
    }

    /** The duration, a download progress (rc_download_progress) and a download error mark (rc_voice_download_error). */
    @Override
    public View newView(Context context, ViewGroup group) {
        LinearLayout layout = new LinearLayout(context);
        layout.addView(new TextView(context));
        View progress = ViewIds.named(new ProgressBar(context), "rc_download_progress");
        View error = ViewIds.named(new ImageView(context), "rc_voice_download_error");
        progress.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        layout.addView(progress);
        layout.addView(error);
        return layout;
    }

    /**
     * The download progress and the download error mark always stay hidden here; IMKit's provider
     * shows them while the voice file downloads or fails to.
     */
    @Override
    public void bindView(View v, int position, HQVoiceMessage content, UIMessage message) {
        ((TextView) ((ViewGroup) v).getChildAt(0)).setText(content.getDuration() + "\"");
    }

    @Override
    public Spannable getContentSummary(HQVoiceMessage data) {
        return new SpannableString("[语音]");
    }

    @Override
    public void onItemClick(View view, int position, HQVoiceMessage content, UIMessage message) {
    }
}

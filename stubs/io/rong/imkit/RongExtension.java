// Stand-in for RongCloud IMKit's RongExtension (the chat input bar that plugins are handed).
package io.rong.imkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RongExtension extends LinearLayout {
    public RongExtension(Context context) {
        super(context);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The conversation the IM kit opened it for; none here (the stand-in IM opens no extension). */
    public String getTargetId() { return null; }
}

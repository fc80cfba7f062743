// Stand-in for RongCloud IMKit's AsyncImageView (an avatar view; nothing is downloaded here).
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AsyncImageView extends ImageView {
    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the default picture: no image is fetched from the url. */
    public void setAvatar(String imageUri, int defaultResId) {
        if (defaultResId != 0) setImageResource(defaultResId);
    }
}

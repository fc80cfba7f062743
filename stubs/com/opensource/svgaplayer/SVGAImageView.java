// Stand-in for SVGAPlayer (com.opensource.svgaplayer, JitPack only): the player view; it draws nothing, and a started animation reports itself finished on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGACallback callback;
    private boolean animating;

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) { }

    public void startAnimation() {
        animating = true;
        post(() -> {
            if (!animating) return;
            animating = false;
            if (callback != null) callback.onFinished();
        });
    }

    public void stopAnimation() {
        stopAnimation(false);
    }

    /**
     * clear is ignored here; in SVGAPlayer, passing true also clears the frame the view shows.
     */
    public void stopAnimation(boolean clear) {
        animating = false;
    }
}

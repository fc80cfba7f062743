// Stand-in for PLDroidPlayer (com.pili.pldroid.player, not served by Maven Central): the video view; it decodes and shows nothing, and keeps only whether it was started.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;

public class PLVideoTextureView extends FrameLayout {
    private volatile boolean playing;

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public void setAVOptions(AVOptions options) { }

    public void setLooping(boolean looping) { }

    public void setVolume(float left, float right) { }

    public void setDisplayOrientation(int degree) { }

    public void setDisplayAspectRatio(int ratio) { }

    /**
     * No listener set on this view is ever called, so completion, error and info events never
     * arrive.
     */
    public void setOnInfoListener(PLOnInfoListener listener) { }

    public void setOnCompletionListener(PLOnCompletionListener listener) { }

    public void setOnErrorListener(PLOnErrorListener listener) { }

    public void setVideoPath(String path) { }

    public void start() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void stopPlayback() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}

// Stand-in for SVGAPlayer (com.opensource.svgaplayer, JitPack only): playback callbacks.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}

// Stand-in for SVGAPlayer (com.opensource.svgaplayer, JitPack only): the parser; it reads nothing and reports an empty animation as parsed, on the main thread.
package com.opensource.svgaplayer;

import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {
    private static final SVGAParser INSTANCE = new SVGAParser();

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static SVGAParser shareParser() {
        return INSTANCE;
    }

    /**
     * onError is never called here, whatever the URL, so no failure path runs.
     */
    public void decodeFromURL(URL url, ParseCompletion callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(new SVGAVideoEntity()));
    }
}

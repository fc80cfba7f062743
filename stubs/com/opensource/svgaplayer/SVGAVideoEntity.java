// Stand-in for SVGAPlayer (com.opensource.svgaplayer, JitPack only): a parsed animation, here without frames.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}

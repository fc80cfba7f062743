// Stand-in for the ZEGO Express SDK's ZegoVideoConfig (im.zego.zegoexpress, not served by Maven Central).
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoConfigPreset;

public class ZegoVideoConfig {
    public int captureWidth, captureHeight, encodeWidth, encodeHeight, bitrate, fps;

    public ZegoVideoConfig() {
        // Defaults to the 180p preset here, where the SDK's no-argument config gives 360p.
        this(ZegoVideoConfigPreset.PRESET_180P);
    }

    public ZegoVideoConfig(ZegoVideoConfigPreset preset) {
        captureWidth = encodeWidth = preset.width;
        captureHeight = encodeHeight = preset.height;
        bitrate = preset.bitrate;
        fps = preset.fps;
    }
}
